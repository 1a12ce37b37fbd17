/*
 * Single eagerly created instance exposing one shared ValueRegistry.
 */
package app.values;

import app.registry.ValueRegistry;

public final class SharedHolder {

    public static final SharedHolder shared = new SharedHolder();

    public final ValueRegistry helper = new ValueRegistry();
}
