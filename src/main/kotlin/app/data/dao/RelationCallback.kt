/*
 * Wraps one of WidgetDao's relation loaders as a function over a LongSparseArray2, so a chunked
 * relation load can call it without knowing which relation it fills.
 */
package app.data.dao

import app.util.collections.LongSparseArray2

/** Loads one chunk of a relation map through the WidgetDao loader that [kind] picks. */
class RelationCallback(private val dao: WidgetDao, private val kind: Int) : (LongSparseArray2<*>) -> Unit {
    /**
     * The casts are unchecked: the caller must pass a map whose values match the kind's loader, or
     * a wrong type shows up only when the values are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(map: LongSparseArray2<*>) {
        // Kinds 0 to 8 each name one loader; every other value, including negative ones, goes to
        // the blink-notification loader.
        when (kind) {
            0 -> dao.loadWidgets(map as LongSparseArray2<app.widget.entity2.WidgetDB>)
            1 -> dao.loadSubscriptionValues(map as LongSparseArray2<app.data.entity.Sub>)
            2 -> dao.loadBrokersByIds(map as LongSparseArray2<app.data.entity.BrokerEntity>)
            3 -> dao.loadExecutionConditions(map as LongSparseArray2<ArrayList<app.widget.item.ExecutionConditionItem>>)
            4 -> dao.loadBrokers(map as LongSparseArray2<app.data.entity.BrokerEntity>)
            5 -> dao.loadSubscriptions(map as LongSparseArray2<app.data.entity.Sub>)
            6 -> dao.loadActionNotifications(map as LongSparseArray2<ArrayList<app.widget.entity.NotificationByActionDB>>)
            7 -> dao.loadEventNotifications(map as LongSparseArray2<ArrayList<app.widget.entity.EventNotification>>)
            8 -> dao.loadSoundNotifications(map as LongSparseArray2<ArrayList<app.widget.entity.NotificationBySoundDB>>)
            else -> dao.loadBlinkNotifications(map as LongSparseArray2<ArrayList<app.widget.entity.BlinkNotification>>)
        }
    }
}
