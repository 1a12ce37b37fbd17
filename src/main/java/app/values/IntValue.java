/*
 * Integer value whose getValue returns the intValue field rather than the constructor argument, so
 * it reads 0 until intValue is set.
 */
package app.values;

public final class IntValue extends AbstractValue {

    public int intValue;

    public IntValue(Object v) {
        super(v);
    }

    @Override
    public final Object getValue() {
        return intValue;
    }

    @Override
    public final int compareValues(AbstractValue other) {
        throw null;
    }

    @Override
    public final int compareTo(Object value) {
        AbstractValue other = (AbstractValue) value;
        if (other instanceof IntValue) {
            IntValue intValue = (IntValue) other;
            // The arguments are swapped for descending order: this 3 against other 5 gives
            // compare(5, 3) = 1, so 5 sorts first.
            return Integer.compare(intValue.intValue, this.intValue);
        } else {
            return super.compareValues(other);
        }
    }
}
