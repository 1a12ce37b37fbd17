/*
 * Holds the app's Room database with two broker write adapters, and converts BrokerProtocol values
 * to and from the text kept in the protocol column. DaoWriteTask and DaoTask use the adapters
 * inside transactions. BrokerQueryTask calls protocolFromString for every row it reads.
 */
package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;
import app.core.DatabaseHelperAdapter;
import app.core.SchemaHelperAdapter;
import app.factory.WidgetEntityFactory;
import app.model.BrokerProtocol;

public final class BrokerDao {
    public final AppDatabase_Impl database;
    /**
     * Built with index 0. DaoWriteTask passes it one BrokerEntity, and DaoTask index 0 passes it
     * an ArrayList.
     */
    public final BrokerEntityAdapter insertAdapter;
    public final app.data.upsert.UpsertAdapter upsertAdapter;

    public BrokerDao(AppDatabase_Impl database) {
        this.database = database;
        new DatabaseHelperAdapter(database, 2);
        insertAdapter = new BrokerEntityAdapter(this, database, 0);
        new SchemaHelperAdapter(database, 22);
        // DaoWriteTask index 0 returns the Long that this adapter gives back for one broker.
        upsertAdapter = new app.data.upsert.UpsertAdapter(new WidgetEntityFactory(this, database, 1), 18, new BrokerEntityAdapter(this, database, 1));
    }

    // Converts the protocol to the text stored in the database.
    public static String protocolToString(BrokerDao brokerDao, BrokerProtocol protocol) {
        // The mapping goes by declaration position: 0 TCP, 1 SSL, 2 WS, 3 WSS. Reordering the
        // BrokerProtocol constants therefore changes the stored text, and any ordinal above 3
        // reaches the throw.
        int ordinal = protocol.ordinal();
        String s;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + protocol);
                    }
                    s = "WSS";
                } else {
                    s = "WS";
                }
            } else {
                s = "SSL";
            }
        } else {
            s = "TCP";
        }
        return s;
    }

    // Converts the stored text back to the protocol.
    public static BrokerProtocol protocolFromString(String value) {
        // The match is exact and case-sensitive against the four strings that protocolToString
        // writes. For example "ssl" throws, and a null value throws NullPointerException from the
        // String switch.
        switch (value) {
            case "WS":
                return BrokerProtocol.WS;
            case "SSL":
                return BrokerProtocol.SSL;
            case "TCP":
                return BrokerProtocol.TCP;
            case "WSS":
                return BrokerProtocol.WSS;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }
}
