// Stand-in for Firebase components (not served): what a factory gets its dependencies from.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
