/*
 * Writes a BrokerRecord back to its data_of_widget row, matched by id. The kind chosen at
 * construction selects the SQL text. bind then fills the eleven placeholders from the record in
 * column order, ending with the id again for the WHERE clause. WidgetDao2 supplies the conversion
 * of the record's direction to text.
 */
package app.data.dao;

import app.data.entity.BrokerRecord;
import app.room.EntityUpdateAdapter;
import com.solderen.mqttclient.data.db.AppDatabase_Impl;
import database.sqlite.BindableStatement;

public final class DataOfWidgetUpdateAdapter extends EntityUpdateAdapter {
    /**
     * Zero selects the UPDATE OR ABORT statement, and any other value selects the plain UPDATE.
     */
    public final int kind;
    public final WidgetDao2 owner;

    public DataOfWidgetUpdateAdapter(WidgetDao2 owner, AppDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // app.room.EntityUpdateAdapter
    public final String createQuery() {
        // Both statements list the same ten columns plus the WHERE id, so bind works unchanged for
        // either text.
        return this.kind != 0 ? "UPDATE `data_of_widget` SET `id` = ?,`sub_id` = ?,`state_of_connect_id` = ?,`raw_topic` = ?,`data` = ?,`type_sub` = ?,`time` = ?,`time_of_data` = ?,`broker_id` = ?,`widget_property_id` = ? WHERE `id` = ?" : "UPDATE OR ABORT `data_of_widget` SET `id` = ?,`sub_id` = ?,`state_of_connect_id` = ?,`raw_topic` = ?,`data` = ?,`type_sub` = ?,`time` = ?,`time_of_data` = ?,`broker_id` = ?,`widget_property_id` = ? WHERE `id` = ?";
    }

    @Override // app.room.EntityUpdateAdapter
    public final void bind(BindableStatement statement, Object value) {
        // The two branches bind identically, and only createQuery reacts to the kind.
        switch (this.kind) {
            case 0:
                BrokerRecord entity = (BrokerRecord) value;
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.subId);
                statement.bindLong(3, entity.stateOfConnectId);
                String str = entity.rawTopic;
                // Only raw_topic gets an explicit null check here, while data goes straight to
                // bindString.
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                statement.bindString(5, entity.data);
                // The direction is stored as RECEIVED or SENT, and an ordinal other than 0 or 1
                // makes directionToString throw, which stops the bind.
                statement.bindString(6, WidgetDao2.directionToString(this.owner, entity.type));
                statement.bindLong(7, entity.time);
                statement.bindLong(8, entity.timeOfData);
                statement.bindLong(9, entity.brokerId);
                statement.bindLong(10, entity.widgetPropertyId);
                // Placeholder 11 is the WHERE key, so a record whose id has no row updates
                // nothing.
                statement.bindLong(11, entity.id);
                return;
            default:
                BrokerRecord entity2 = (BrokerRecord) value;
                statement.bindLong(1, entity2.id);
                statement.bindLong(2, entity2.subId);
                statement.bindLong(3, entity2.stateOfConnectId);
                String str2 = entity2.rawTopic;
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str2);
                }
                statement.bindString(5, entity2.data);
                statement.bindString(6, WidgetDao2.directionToString(this.owner, entity2.type));
                statement.bindLong(7, entity2.time);
                statement.bindLong(8, entity2.timeOfData);
                statement.bindLong(9, entity2.brokerId);
                statement.bindLong(10, entity2.widgetPropertyId);
                statement.bindLong(11, entity2.id);
                return;
        }
    }
}
