/*
 * Immutable screen event carrying one boolean checked flag; equals and hashCode depend only on
 * that flag, so two events with the same flag are interchangeable as set members or map keys.
 */
package app.event;

public final class PushChecked implements ScreenEvent {
    public final boolean checked;

    public PushChecked(boolean newValue) {
        this.checked = newValue;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) return true;
        if (!(otherObj instanceof PushChecked)) return false;
        PushChecked other = (PushChecked)otherObj;
        if (this.checked != other.checked) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two constants as Boolean.hashCode, so the hash agrees with equals on the
        // single flag.
        return this.checked ? 1231 : 1237;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("PushChecked(");
        buf.append("checked=");
        buf.append(this.checked);
        buf.append(')');
        return buf.toString();
    }
}
