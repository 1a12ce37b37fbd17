/*
 * Abstract Hilt singleton component that combines, in one type, the entry points read by the
 * application, by the fragment context fix, and by the activity-retained and service component
 * builders. Because it implements GeneratedComponent, Dagger supplies the concrete class,
 * including the analytics setup provider declared here.
 */
package com.solderen.mqttclient;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.di.SingletonEntryPoint;

public abstract class AppComponent implements app.di.AppEntryPoint,
        App.AppEntryPoint,
        SingletonEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
    /** The analytics setup binding that App reads when it starts. */
    public abstract dagger.internal.Provider<Object> getAnalyticsSetupProvider();
}
