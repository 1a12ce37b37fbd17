/*
 * Supplies the SQL and parameter binding for updating one scene_action row, in two forms picked by
 * kind: 0 gives UPDATE OR ABORT and any other value gives a plain UPDATE. Both forms bind the same
 * six values in the same order. owner is used only to turn activate_state into text.
 */
package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.data.entity.SceneActionValue;

public final class SceneActionUpdateAdapter extends j2.k_2 {
    public final int kind;
    public final SceneActionDao owner;

    public SceneActionUpdateAdapter(SceneActionDao sceneActionDao, AppDatabase_Impl appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
        this.owner = sceneActionDao;
    }

    // SQL of the update statement: kind 0 aborts on conflict, any other kind is a plain UPDATE
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `scene_action` SET `id` = ?,`scene_id` = ?,`widget_property_id` = ?,`activate_state` = ?,`value` = ? WHERE `id` = ?";
            default:
                return "UPDATE `scene_action` SET `id` = ?,`scene_id` = ?,`widget_property_id` = ?,`activate_state` = ?,`value` = ? WHERE `id` = ?";
        }
    }

    // binds the entity's columns, then its id for the WHERE clause
    @Override
    public final void d(q2.i_2 supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                SceneActionValue sceneActionValue = (SceneActionValue) obj;
                // Positions 1 and 6 both take id, so the SET cannot change the key. The row whose
                // id matches is rewritten with that same id, and an id that matches no row updates
                // nothing.
                supportStatement.k(1, sceneActionValue.id);
                supportStatement.k(2, sceneActionValue.sceneId);
                supportStatement.k(3, sceneActionValue.widgetPropertyId);
                // activate_state goes through stateToString, so ordinal 1 binds "OFF". An unknown
                // ordinal throws here, before positions 5 and 6 are bound.
                supportStatement.f(4, SceneActionDao.stateToString(this.owner, sceneActionValue.activateState));
                supportStatement.f(5, sceneActionValue.value);
                supportStatement.k(6, sceneActionValue.id);
                return;
            default:
                SceneActionValue sceneActionValue2 = (SceneActionValue) obj;
                supportStatement.k(1, sceneActionValue2.id);
                supportStatement.k(2, sceneActionValue2.sceneId);
                supportStatement.k(3, sceneActionValue2.widgetPropertyId);
                supportStatement.f(4, SceneActionDao.stateToString(this.owner, sceneActionValue2.activateState));
                supportStatement.f(5, sceneActionValue2.value);
                supportStatement.k(6, sceneActionValue2.id);
                return;
        }
    }
}
