// Stand-in for Firebase components (not served): a named component and the factory that makes it.
package com.google.firebase.components;

public final class Component<T> {
    private final String name;
    private final ComponentFactory<T> factory;

    public Component(String name, ComponentFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public Component<T> withFactory(ComponentFactory<T> factory) {
        return new Component<>(name, factory);
    }
}
