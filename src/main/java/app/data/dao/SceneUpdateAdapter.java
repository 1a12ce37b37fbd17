/*
 * Supplies the update SQL and parameter binding for one scene row, with kind 0 giving UPDATE OR
 * ABORT and any other kind a plain UPDATE. Both forms bind nine values in the same order: eight
 * SET columns, then the WHERE id. The dao is used to encode the two icons as text.
 */
package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.data.entity.SceneEntity;

public final class SceneUpdateAdapter extends j2.k_2 {
    public final int kind;
    /**
     * Passed to widgetTypeToString when binding both icon columns.
     */
    public final WidgetRelationLoader dao;

    public SceneUpdateAdapter(WidgetRelationLoader widgetGroupDao, AppDatabase_Impl appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
        this.dao = widgetGroupDao;
    }

    // SQL of the update statement: kind 0 aborts on conflict, any other kind is a plain UPDATE
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `scene` SET `id` = ?,`name` = ?,`enabled_icon` = ?,`disabled_icon` = ?,`argb_enabled_color` = ?,`argb_disabled_color` = ?,`group_id` = ?,`is_active` = ? WHERE `id` = ?";
            default:
                return "UPDATE `scene` SET `id` = ?,`name` = ?,`enabled_icon` = ?,`disabled_icon` = ?,`argb_enabled_color` = ?,`argb_disabled_color` = ?,`group_id` = ?,`is_active` = ? WHERE `id` = ?";
        }
    }

    // binds the entity's columns, then its id for the WHERE clause
    @Override
    public final void d(q2.i_2 supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                SceneEntity sceneEntity = (SceneEntity) obj;
                // Positions 1 and 9 both take id, so the row keeps its key. An entity whose id
                // matches no row changes nothing.
                supportStatement.k(1, sceneEntity.id);
                supportStatement.f(2, sceneEntity.name);
                // Icons are written as text from widgetTypeToString. On reads, SceneQueryCallable
                // decodes these columns with widgetTypeFromString.
                supportStatement.f(3, WidgetRelationLoader.widgetTypeToString(this.dao, sceneEntity.enabledIcon));
                supportStatement.f(4, WidgetRelationLoader.widgetTypeToString(this.dao, sceneEntity.disabledIcon));
                supportStatement.k(5, sceneEntity.argbEnabledColor);
                supportStatement.k(6, sceneEntity.argbDisabledColor);
                supportStatement.k(7, sceneEntity.groupId);
                // is_active is stored as an integer: true binds 1 and false binds 0. The nonzero
                // test on read turns 1 back into true.
                supportStatement.k(8, sceneEntity.isActive ? 1L : 0L);
                supportStatement.k(9, sceneEntity.id);
                return;
            default:
                SceneEntity sceneEntity2 = (SceneEntity) obj;
                supportStatement.k(1, sceneEntity2.id);
                supportStatement.f(2, sceneEntity2.name);
                supportStatement.f(3, WidgetRelationLoader.widgetTypeToString(this.dao, sceneEntity2.enabledIcon));
                supportStatement.f(4, WidgetRelationLoader.widgetTypeToString(this.dao, sceneEntity2.disabledIcon));
                supportStatement.k(5, sceneEntity2.argbEnabledColor);
                supportStatement.k(6, sceneEntity2.argbDisabledColor);
                supportStatement.k(7, sceneEntity2.groupId);
                supportStatement.k(8, sceneEntity2.isActive ? 1L : 0L);
                supportStatement.k(9, sceneEntity2.id);
                return;
        }
    }
}
