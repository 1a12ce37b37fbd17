/*
 * Value whose getValue returns the stringValue field, which stays null until assigned.
 */
package app.values;

public final class StringValue extends AbstractValue {

    public String stringValue;

    public StringValue(Object v) {
        super(v);
    }

    @Override
    public final Object getValue() {
        return stringValue;
    }
}
