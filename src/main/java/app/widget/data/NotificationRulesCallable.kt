/*
 * Runs a Room query inside a transaction and turns each row of notification-condition columns into
 * either ExecutionConditionItem objects (kinds 0 and 1) or NotificationRule objects (every other
 * kind). The cursor is read twice. The first pass places an empty list per condition id in maps,
 * one map for each related table. The dao loaders then receive those maps, the cursor is rewound,
 * and the second pass builds each condition and attaches the lists looked up by its id. Kinds 0
 * and 1 use sound, blink, event and action maps, the other kind only events. finalize releases the
 * query.
 */
package app.widget.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.widget.entity.NotificationByActionDB as NotificationExecutionActionDB
import app.widget.entity.BlinkNotification as NotificationExecutionBlinkDB
import app.widget.entity.NotificationExecutionConditionsDB
import app.widget.entity.EventNotification as NotificationExecutionEventDB
import app.widget.entity.NotificationBySoundDB as NotificationExecutionSoundDB
import app.widget.item.ExecutionConditionItem
import app.widget.relation.NotificationRule
import app.util.collections.LongSparseArray2 as o_2
import java.util.concurrent.Callable

/**
 * kind chooses both the element type of the result and which dao loaders run. dao supplies the
 * database and the loaders, and query is executed on every call but released only in finalize.
 */
class NotificationRulesCallable(
    val dao: NotificationConditionDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    /**
     * The result is an ArrayList typed as Any?, so callers must cast it: ExecutionConditionItem
     * elements for kinds 0 and 1, NotificationRule elements for any other kind. An exception from
     * the query, a column lookup or a loader propagates after the cursor is closed and the
     * transaction has ended without being marked successful.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val database = dao.database
                // The main query and all loader calls run inside this one transaction, so the
                // related rows are read against the same database state as the condition rows.
                database.beginTransaction()
                try {
                    // The cursor is closed in the inner finally, which runs before the outer
                    // finally ends the transaction, so the cursor never stays open past the
                    // transaction.
                    val cursor = androidx.room.util.query(database, query, true)
                    return try {
                        // Column positions are resolved once by name, and a missing column throws
                        // before any row is read. Both passes then reuse these indexes for every
                        // row.
                        val idIdx = getColumnIndexOrThrow(cursor, "id")
                        val widgetPropertyIdIdx =
                            getColumnIndexOrThrow(cursor, "widget_property_id")
                        val enabledIdx = getColumnIndexOrThrow(cursor, "enabled")
                        val notEquals =
                            getColumnIndexOrThrow(cursor, "not_equals_notification_value")
                        val equals = getColumnIndexOrThrow(cursor, "equals_notification_value")
                        val less = getColumnIndexOrThrow(cursor, "less_notification_value")
                        val more = getColumnIndexOrThrow(cursor, "more_notification_value")
                        // Each map is keyed by condition id. The first pass gives it an empty list
                        // per id, then it is passed to its dao loader, and the second pass looks
                        // up each row's id in it with e.
                        val sounds = o_2<ArrayList<NotificationExecutionSoundDB>>(null)
                        val blinks = o_2<ArrayList<NotificationExecutionBlinkDB>>(null)
                        val events = o_2<ArrayList<NotificationExecutionEventDB>>(null)
                        val actions = o_2<ArrayList<NotificationExecutionActionDB>>(null)
                        // Collect the condition ids first so the related rows can be loaded in bulk.
                        while (cursor.moveToNext()) {
                            // The id is read again from the same row for each map. All four reads
                            // return the same value, so every map is offered the same ids in the
                            // same order.
                            val item = cursor.getLong(idIdx)
                            // A new empty list is built only when d returns false for the id, so
                            // no list is built for that map on any row where d returns true.
                            if (!sounds.d(item)) {
                                sounds.j(ArrayList(), item)
                            }
                            val item2 = cursor.getLong(idIdx)
                            if (!blinks.d(item2)) {
                                blinks.j(ArrayList(), item2)
                            }
                            val item3 = cursor.getLong(idIdx)
                            if (!events.d(item3)) {
                                events.j(ArrayList(), item3)
                            }
                            val item4 = cursor.getLong(idIdx)
                            if (!actions.d(item4)) {
                                actions.j(ArrayList(), item4)
                            }
                        }
                        // This rewinds to before the first row. The first pass leaves the cursor
                        // past the last row, so without this the second loop would read nothing
                        // and an empty list would be returned.
                        cursor.moveToPosition(-1)
                        // The loaders run only after the first pass has seen every id, and before
                        // any item is built, because the second pass reads the lists out of these
                        // same maps.
                        dao.loadSounds(sounds)
                        dao.loadBlinks(blinks)
                        dao.loadEvents(events)
                        dao.loadActions(actions)
                        // Capacity is the row count, which is the same for both passes. With zero
                        // rows both loops are skipped, the loaders still get empty maps, and an
                        // empty list is committed and returned.
                        val items = ArrayList<ExecutionConditionItem>(cursor.count)
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idIdx)
                            val widgetPropertyId = cursor.getLong(widgetPropertyIdIdx)
                            // enabled is stored as an integer: 0 becomes false, and any other
                            // value, such as 1 or -1, becomes true.
                            val enabled = cursor.getInt(enabledIdx)
                            // Each nullable column is checked for SQL NULL before it is read, so
                            // an unset bound stays null instead of being read as a string or
                            // number. The equals and not-equals values are strings, and the less
                            // and more values are floats.
                            val condition = NotificationExecutionConditionsDB(
                                id = id,
                                widgetPropertyId = widgetPropertyId,
                                enabled = enabled != 0,
                                notEqualsNotificationValue = if (cursor.isNull(notEquals)) {
                                    null
                                } else {
                                    cursor.getString(notEquals)
                                },
                                equalsNotificationValue = if (cursor.isNull(equals)) {
                                    null
                                } else {
                                    cursor.getString(equals)
                                },
                                lessNotificationValue = if (cursor.isNull(less)) {
                                    null
                                } else {
                                    cursor.getFloat(less)
                                },
                                moreNotificationValue = if (cursor.isNull(more)) {
                                    null
                                } else {
                                    cursor.getFloat(more)
                                },
                            )
                            // Each lookup rereads the id from the current row. The casts require e
                            // to give a non-null list of the matching type for that id.
                            items.add(
                                ExecutionConditionItem(
                                    condition = condition,
                                    soundNotifications = sounds.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionSoundDB>,
                                    blinkNotifications = blinks.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionBlinkDB>,
                                    eventNotifications = events.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionEventDB>,
                                    actionNotifications = actions.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionActionDB>,
                                ),
                            )
                        }
                        // This is reached only when every row has been built without an exception,
                        // so any failure above leaves the transaction to end without a commit.
                        database.setTransactionSuccessful()
                        items
                    } finally {
                        cursor.close()
                    }
                } finally {
                    // This ends the transaction on every path and commits only if
                    // setTransactionSuccessful ran first.
                    database.endTransaction()
                }
            }

            // Kind 1 repeats the kind 0 steps and builds the same ExecutionConditionItem list; a
            // change made to one of these two branches does not reach the other.
            1 -> {
                val database = dao.database
                database.beginTransaction()
                try {
                    val cursor = androidx.room.util.query(database, query, true)
                    return try {
                        val idIdx = getColumnIndexOrThrow(cursor, "id")
                        val widgetPropertyIdIdx =
                            getColumnIndexOrThrow(cursor, "widget_property_id")
                        val enabledIdx = getColumnIndexOrThrow(cursor, "enabled")
                        val notEquals =
                            getColumnIndexOrThrow(cursor, "not_equals_notification_value")
                        val equals = getColumnIndexOrThrow(cursor, "equals_notification_value")
                        val less = getColumnIndexOrThrow(cursor, "less_notification_value")
                        val more = getColumnIndexOrThrow(cursor, "more_notification_value")
                        val sounds = o_2<ArrayList<NotificationExecutionSoundDB>>(null)
                        val blinks = o_2<ArrayList<NotificationExecutionBlinkDB>>(null)
                        val events = o_2<ArrayList<NotificationExecutionEventDB>>(null)
                        val actions = o_2<ArrayList<NotificationExecutionActionDB>>(null)
                        // Collect the condition ids first so the related rows can be loaded in bulk.
                        while (cursor.moveToNext()) {
                            val item = cursor.getLong(idIdx)
                            if (!sounds.d(item)) {
                                sounds.j(ArrayList(), item)
                            }
                            val item2 = cursor.getLong(idIdx)
                            if (!blinks.d(item2)) {
                                blinks.j(ArrayList(), item2)
                            }
                            val item3 = cursor.getLong(idIdx)
                            if (!events.d(item3)) {
                                events.j(ArrayList(), item3)
                            }
                            val item4 = cursor.getLong(idIdx)
                            if (!actions.d(item4)) {
                                actions.j(ArrayList(), item4)
                            }
                        }
                        cursor.moveToPosition(-1)
                        dao.loadSounds(sounds)
                        dao.loadBlinks(blinks)
                        dao.loadEvents(events)
                        dao.loadActions(actions)
                        val items = ArrayList<ExecutionConditionItem>(cursor.count)
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idIdx)
                            val widgetPropertyId = cursor.getLong(widgetPropertyIdIdx)
                            val enabled = cursor.getInt(enabledIdx)
                            val condition = NotificationExecutionConditionsDB(
                                id = id,
                                widgetPropertyId = widgetPropertyId,
                                enabled = enabled != 0,
                                notEqualsNotificationValue = if (cursor.isNull(notEquals)) {
                                    null
                                } else {
                                    cursor.getString(notEquals)
                                },
                                equalsNotificationValue = if (cursor.isNull(equals)) {
                                    null
                                } else {
                                    cursor.getString(equals)
                                },
                                lessNotificationValue = if (cursor.isNull(less)) {
                                    null
                                } else {
                                    cursor.getFloat(less)
                                },
                                moreNotificationValue = if (cursor.isNull(more)) {
                                    null
                                } else {
                                    cursor.getFloat(more)
                                },
                            )
                            items.add(
                                ExecutionConditionItem(
                                    condition = condition,
                                    soundNotifications = sounds.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionSoundDB>,
                                    blinkNotifications = blinks.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionBlinkDB>,
                                    eventNotifications = events.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionEventDB>,
                                    actionNotifications = actions.e(cursor.getLong(idIdx))
                                        as ArrayList<NotificationExecutionActionDB>,
                                ),
                            )
                        }
                        database.setTransactionSuccessful()
                        items
                    } finally {
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                // Every kind other than 0 and 1, including negative values, takes this branch. It
                // runs only the events loader and returns NotificationRule objects instead of
                // ExecutionConditionItem.
                val database = dao.database
                database.beginTransaction()
                try {
                    val cursor = androidx.room.util.query(database, query, true)
                    return try {
                        val idIdx = getColumnIndexOrThrow(cursor, "id")
                        val widgetPropertyIdIdx =
                            getColumnIndexOrThrow(cursor, "widget_property_id")
                        val enabledIdx = getColumnIndexOrThrow(cursor, "enabled")
                        val notEquals =
                            getColumnIndexOrThrow(cursor, "not_equals_notification_value")
                        val equals = getColumnIndexOrThrow(cursor, "equals_notification_value")
                        val less = getColumnIndexOrThrow(cursor, "less_notification_value")
                        val more = getColumnIndexOrThrow(cursor, "more_notification_value")
                        // Only the event map is built here, so the sound, blink and action loaders
                        // are never called for this kind.
                        val events = o_2<ArrayList<NotificationExecutionEventDB>>(null)
                        while (cursor.moveToNext()) {
                            val item = cursor.getLong(idIdx)
                            if (!events.d(item)) {
                                events.j(ArrayList(), item)
                            }
                        }
                        // This is the same rewind as in the other branches; it lets the second
                        // loop start again from the first row after the first pass has used up the
                        // cursor.
                        cursor.moveToPosition(-1)
                        dao.loadEvents(events)
                        // Capacity is the row count, as in the other branches; with zero rows an
                        // empty list is committed and returned.
                        val items = ArrayList<NotificationRule>(cursor.count)
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idIdx)
                            val widgetPropertyId = cursor.getLong(widgetPropertyIdIdx)
                            val enabled = cursor.getInt(enabledIdx)
                            val condition = NotificationExecutionConditionsDB(
                                id = id,
                                widgetPropertyId = widgetPropertyId,
                                enabled = enabled != 0,
                                notEqualsNotificationValue = if (cursor.isNull(notEquals)) {
                                    null
                                } else {
                                    cursor.getString(notEquals)
                                },
                                equalsNotificationValue = if (cursor.isNull(equals)) {
                                    null
                                } else {
                                    cursor.getString(equals)
                                },
                                lessNotificationValue = if (cursor.isNull(less)) {
                                    null
                                } else {
                                    cursor.getFloat(less)
                                },
                                moreNotificationValue = if (cursor.isNull(more)) {
                                    null
                                } else {
                                    cursor.getFloat(more)
                                },
                            )
                            // The cast requires e to give a non-null event list for this row's id.
                            val notificationsByEvent = events.e(cursor.getLong(idIdx))
                                as ArrayList<NotificationExecutionEventDB>
                            // Only condition and events are assigned here; any other field of
                            // NotificationRule keeps the value its constructor gives it.
                            val rule = NotificationRule()
                            rule.condition = condition
                            rule.events = notificationsByEvent
                            items.add(rule)
                        }
                        // The same commit rule applies: this runs only after every rule has been
                        // built without an exception.
                        database.setTransactionSuccessful()
                        items
                    } finally {
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * The method has the JVM finalizer signature, so the garbage collector may call it once the
     * callable is unreachable. Every branch releases the query the same way, so call can run any
     * number of times before the release.
     */
    fun finalize() {
        when (kind) {
            0 -> query.release()
            1 -> query.release()
            else -> query.release()
        }
    }
}
