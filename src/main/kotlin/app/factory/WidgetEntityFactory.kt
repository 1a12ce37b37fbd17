package app.factory

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Merged Room insertion adapters (upsert's insert side) of broker, data_of_widget, scene_action and widget_property. */
class WidgetEntityFactory(val dao: Any?, database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        1 -> EntityStatements.broker.insert("")
        2 -> EntityStatements.dataOfWidget.insert("")
        3 -> EntityStatements.sceneAction.insert("")
        5 -> EntityStatements.widgetProperty.insert("")
        else -> null
    }
}
