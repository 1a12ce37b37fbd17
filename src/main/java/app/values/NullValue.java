/*
 * Value whose getValue is null whatever was passed to the constructor.
 */
package app.values;

public final class NullValue extends AbstractValue {

    public NullValue(Object v) {
        super(v);
    }

    @Override
    public final Object getValue() {
        return null;
    }
}
