/*
 * Empty entry point installed in the singleton component, declaring no accessors.
 */
package app.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface SingletonEntryPoint {
}
