/*
 * Immutable screen event carrying a colour packed into a long; equals, hashCode and toString each
 * hand the colour to a helper call instead of working on the raw long.
 */
package app.event;

public final class BlinkColorChange implements ScreenEvent {
    public final long color;

    public BlinkColorChange(long newValue) {
        this.color = newValue;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) return true;
        if (!(otherObj instanceof BlinkColorChange)) return false;
        BlinkColorChange other = (BlinkColorChange)otherObj;
        // Equality comes from the helper call rather than ==, so hashCode must stay consistent
        // with it if either changes.
        if (!n0.t_2.c(this.color, other.color)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Z9.u_2.a(this.color);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("BlinkColorChange(");
        buf.append("color=");
        buf.append(n0.t_2.i(this.color));
        buf.append(')');
        return buf.toString();
    }
}
