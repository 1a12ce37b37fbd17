/*
 * A BindingStatement whose SQL text and parameter binding are both chosen by kind: 0 updates
 * notification_by_event, 1 to 3 delete or update notification_by_sound, and 4 onward delete or
 * update notification_execution_conditions. createQuery and bind switch on the same kind, so for
 * each kind the positional parameters of one line up with the values the other binds. Every UPDATE
 * binds the entity's own id once more as its last parameter for the WHERE clause.
 */
package app.widget.data;

import app.widget.entity.EventNotification;
import app.widget.entity.NotificationBySoundDB;
import app.widget.entity.NotificationExecutionConditionsDB;

import persistence.BindingStatement;
import support.SupportDatabase;

import sql.SqlStatement;

public final class NotificationStatement extends BindingStatement {
    /**
     * Fixed at construction; it selects the matching SQL and binder, and values above 5 all share
     * the default branch.
     */
    public final int kind;

    public NotificationStatement(SupportDatabase supportDatabase, int i) {
        super(supportDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT (kinds 2 and 5) aborts the current statement on a constraint conflict;
        // the plain UPDATE variants carry no conflict clause.
        switch (this.kind) {
            case 0: return "UPDATE `notification_by_event` SET `id` = ?,`execution_conditions_id` = ?,`enabled` = ? WHERE `id` = ?";
            case 1: return "DELETE FROM `notification_by_sound` WHERE `id` = ?";
            case 2: return "UPDATE OR ABORT `notification_by_sound` SET `id` = ?,`execution_conditions_id` = ?,`sound_path` = ?,`enabled` = ? WHERE `id` = ?";
            case 3: return "UPDATE `notification_by_sound` SET `id` = ?,`execution_conditions_id` = ?,`sound_path` = ?,`enabled` = ? WHERE `id` = ?";
            case 4: return "DELETE FROM `notification_execution_conditions` WHERE `id` = ?";
            case 5: return "UPDATE OR ABORT `notification_execution_conditions` SET `id` = ?,`widget_property_id` = ?,`enabled` = ?,`not_equals_notification_value` = ?,`equals_notification_value` = ?,`less_notification_value` = ?,`more_notification_value` = ? WHERE `id` = ?";
            default: return "UPDATE `notification_execution_conditions` SET `id` = ?,`widget_property_id` = ?,`enabled` = ?,`not_equals_notification_value` = ?,`equals_notification_value` = ?,`less_notification_value` = ?,`more_notification_value` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        NotificationExecutionConditionsDB notificationExecutionConditionsDB;
        // The obj cast must match the kind: EventNotification for 0, NotificationBySoundDB for 1
        // to 3, NotificationExecutionConditionsDB otherwise. Any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                EventNotification eventNotification = (EventNotification) obj;
                statement.bindLong(1, eventNotification.id);
                statement.bindLong(2, eventNotification.executionConditionsId);
                // Booleans are written as 1 or 0 because the column stores them as integers.
                statement.bindLong(3, eventNotification.enabled ? 1L : 0L);
                // The WHERE id = ? receives the same id as the SET, so a row is updated in place
                // and matched by its current id.
                statement.bindLong(4, eventNotification.id);
                return;
            case 1:
                // Delete statements take only the id, bound as the single parameter.
                statement.bindLong(1, ((NotificationBySoundDB) obj).id);
                return;
            case 2:
                NotificationBySoundDB notificationBySoundDB = (NotificationBySoundDB) obj;
                statement.bindLong(1, notificationBySoundDB.id);
                statement.bindLong(2, notificationBySoundDB.executionConditionsId);
                statement.bindString(3, notificationBySoundDB.soundPath);
                statement.bindLong(4, notificationBySoundDB.enabled ? 1L : 0L);
                statement.bindLong(5, notificationBySoundDB.id);
                return;
            case 3:
                NotificationBySoundDB notificationBySoundDB2 = (NotificationBySoundDB) obj;
                statement.bindLong(1, notificationBySoundDB2.id);
                statement.bindLong(2, notificationBySoundDB2.executionConditionsId);
                statement.bindString(3, notificationBySoundDB2.soundPath);
                statement.bindLong(4, notificationBySoundDB2.enabled ? 1L : 0L);
                statement.bindLong(5, notificationBySoundDB2.id);
                return;
            case 4:
                statement.bindLong(1, ((NotificationExecutionConditionsDB) obj).id);
                return;
            case 5:
                // Eight parameters: id, widget property id, enabled, two optional strings, two
                // optional floats, then the id again for WHERE.
                notificationExecutionConditionsDB = (NotificationExecutionConditionsDB) obj;
                statement.bindLong(1, notificationExecutionConditionsDB.id);
                statement.bindLong(2, notificationExecutionConditionsDB.widgetPropertyId);
                statement.bindLong(3, notificationExecutionConditionsDB.enabled ? 1L : 0L);
                // Nullable values are written as SQL NULL instead of being skipped, so every one
                // of the eight positions is always bound.
                String str = notificationExecutionConditionsDB.notEqualsNotificationValue;
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                String str2 = notificationExecutionConditionsDB.equalsNotificationValue;
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                // Floats go through bindReal. For example, lessNotificationValue 2.5 with
                // moreNotificationValue null on an entity with id 7 binds 6 = 2.5, 7 = NULL and 8
                // = 7.
                Float lessThan = notificationExecutionConditionsDB.lessNotificationValue;
                if (lessThan == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindReal(6, lessThan.floatValue());
                }
                Float moreThan = notificationExecutionConditionsDB.moreNotificationValue;
                if (moreThan == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindReal(7, moreThan.floatValue());
                }
                statement.bindLong(8, notificationExecutionConditionsDB.id);
                return;
            default:
                // Binds the same values as kind 5, but for the UPDATE that has no OR ABORT clause.
                notificationExecutionConditionsDB = (NotificationExecutionConditionsDB) obj;
                statement.bindLong(1, notificationExecutionConditionsDB.id);
                statement.bindLong(2, notificationExecutionConditionsDB.widgetPropertyId);
                statement.bindLong(3, notificationExecutionConditionsDB.enabled ? 1L : 0L);
                String str3 = notificationExecutionConditionsDB.notEqualsNotificationValue;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str3);
                }
                String str4 = notificationExecutionConditionsDB.equalsNotificationValue;
                if (str4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str4);
                }
                Float lessThan2 = notificationExecutionConditionsDB.lessNotificationValue;
                if (lessThan2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindReal(6, lessThan2.floatValue());
                }
                Float moreThan2 = notificationExecutionConditionsDB.moreNotificationValue;
                if (moreThan2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindReal(7, moreThan2.floatValue());
                }
                statement.bindLong(8, notificationExecutionConditionsDB.id);
                return;
        }
    }
}
