package app.widget3

import androidx.room.CoroutinesRoom
import app.data.entity.WidgetGroup
import app.storage.GroupOfWidgetRepository
import app.storage.WidgetRepository
import app.widget.model.WidgetModel
import java.util.concurrent.Callable
import app.storage.save as saveWidget

/** The group repository's dispatcher under the name WidgetFetcher uses. */
val GroupOfWidgetRepository.dispatcher get() = context

/** Every widget group, by position. */
suspend fun GroupOfWidgetRepository.list(): List<WidgetGroup> = CoroutinesRoom.execute(groupOfWidgetDao.database, false, Callable {
    groupOfWidgetDao.database.query("SELECT position, id, name FROM widget_group ORDER BY position", null).use { c ->
        buildList { while (c.moveToNext()) add(WidgetGroup(c.getInt(0), c.getLong(1), c.getString(2))) }
    }
})

/** Inserts or updates the widget (app.storage's save); returns its id. */
suspend fun WidgetRepository.save(widget: WidgetModel): Long = saveWidget(widget)
