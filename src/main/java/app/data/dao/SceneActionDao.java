/*
 * Data access for scene_action rows. It keeps the Room database, a shared statement of kind 28,
 * and an upsert adapter whose update half is SceneActionUpdateAdapter kind 1, the plain UPDATE
 * form. stateToString turns an ActivateState into the text stored in activate_state.
 */
package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.core.DatabaseHelperAdapter;
import adapters.SharedStatement;

import app.factory.WidgetEntityFactory;

import scene.model.ActivateState;

public final class SceneActionDao {
    public final AppDatabase_Impl database;
    public final SharedStatement sceneActionAdapter;
    public final app.data.upsert.UpsertAdapter sceneActionUpdater;

    public SceneActionDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        new DatabaseHelperAdapter(appDatabase_Impl, 7);
        new SceneActionUpdateAdapter(this, appDatabase_Impl, 0);
        new SharedStatement(appDatabase_Impl, 27);
        this.sceneActionAdapter = new SharedStatement(appDatabase_Impl, 28);
        this.sceneActionUpdater = new app.data.upsert.UpsertAdapter(new WidgetEntityFactory(this, appDatabase_Impl, 3), 18, new SceneActionUpdateAdapter(this, appDatabase_Impl, 1));
    }

    /**
     * Maps by ordinal: 0 becomes "ON", 1 becomes "OFF", and any later constant throws. Reordering
     * the enum's constants would swap the stored text.
     */
    public static String stateToString(SceneActionDao sceneActionDao, ActivateState activateState) {
        int ordinal = activateState.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return "OFF";
            }
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + activateState);
        }
        return "ON";
    }
}
