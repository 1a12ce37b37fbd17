/*
 * Supplies one of four reusable SQL statements on widget_property or
 * notification_execution_conditions, chosen by index.
 */
package app.data.dao;

public final class WidgetPropertyDeleteStatement extends androidx.room.SharedSQLiteStatement {
    public final int index;

    public WidgetPropertyDeleteStatement(androidx.room.RoomDatabase database, int i) {
        super(database);
        this.index = i;
    }

    @Override
    public final String createQuery() {
        // Index 1 takes type as the first placeholder and id as the second. Any index above 2, or
        // negative, gets the widget_property_id delete.
        switch (this.index) {
            case 0:
                return "\n            DELETE FROM widget_property WHERE id = ?\n        ";
            case 1:
                return "\n            UPDATE widget_property SET type = ?  WHERE id = ?\n        ";
            case 2:
                return "\n        DELETE FROM notification_execution_conditions WHERE id = ?\n    ";
            default:
                return "\n        DELETE FROM notification_execution_conditions WHERE widget_property_id = ?\n    ";
        }
    }
}
