/*
 * Stateless event used through its shared INSTANCE; any two instances compare equal and all return
 * one fixed hash code, which keeps hashing consistent with that equality.
 */
package app.event;

public final class UpdateDoneButtonState implements ScreenEvent {
    public static final UpdateDoneButtonState INSTANCE = new UpdateDoneButtonState();

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) return true;
        if (!(otherObj instanceof UpdateDoneButtonState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 212868743;
    }

    @Override
    public String toString() {
        return "UpdateDoneButtonState";
    }
}
