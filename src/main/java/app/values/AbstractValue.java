/*
 * Base for comparable value wrappers: subclasses supply getValue, and ordering defaults to the
 * reverse of the values' string forms.
 */
package app.values;

public abstract class AbstractValue implements Comparable {
    public static final NullValue nullValue = new NullValue(null);
    public final Object value;

    public AbstractValue(Object value) {
        this.value = value;
    }

    public abstract Object getValue();

    @Override
    public int compareTo(Object value) {
        return compareValues((AbstractValue) value);
    }

    // Descending order by string form.
    public int compareValues(AbstractValue other) {
        // Example: "b" against "a" gives 1, negated to -1, so "b" sorts first.
        return getValue().toString().compareTo(other.getValue().toString()) * -1;
    }
}
