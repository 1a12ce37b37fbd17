/*
 * Duplicates stored widgets along with their properties, topics and notification conditions.
 * cloneWidgets saves a renamed copy of each widget, then passes each property to cloneItem.
 * cloneItem re-saves the property's topics through shiftTime, saves the property under the new
 * widget id, and hands its notification conditions to NotificationSetSyncer, pointed at the new
 * property id. Ids are set to 0 before each save, and the id that save returns is put on the copy.
 */
package app.widget3

import app.logging.AppLogger
import app.model.Topic
import app.notification.NotificationByAction
import app.notification.NotificationBySound
import app.notification.NotificationVariant1
import app.notification.NotificationVariant2
import app.notification.Notifications
import app.notification.NumericNotification
import app.notification.TextNotification
import app.storage.NotificationRepository
import app.storage.SubscriptionRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository
import app.storage.*
import app.widget.model.WidgetModel
import app.widget.property.BooleanWidgetProperty
import app.widget.property.ButtonWidgetProperty
import app.widget.property.NumericWidgetProperty2
import app.widget.property.RegulatorWidgetProperty
import app.widget.property.SwitchWidgetProperty
import app.widget.property.TextWidgetProperty
import app.widget.property.UrlImageWidgetProperty
import app.widget.property.WidgetProperty2
import kotlinx.coroutines.withContext

class WidgetCloner (
    private val widgetRepo: WidgetRepository ,
    private val widgetPropertyRepo: WidgetPropertyRepository ,
    private val subRepo: SubscriptionRepository,
    private val widgetNotificationRepo: NotificationRepository,

    ) {


    /**
     * Saves a copy of the topic with id 0 and returns the topic carrying the id that save
     * returned, with every other field unchanged.
     */
    suspend fun shiftTime(l: Topic): Topic {
        val n = withContext(subRepo.dispatcher) {
            subRepo.save(l.copy(id = 0))
        }
        return l.copy(id = n)
    }

    /**
     * Saves a copy of property m under widget id o with freshly saved topics, then rebuilds its
     * notification conditions against the saved id.
     */
    suspend fun cloneItem(m: WidgetProperty2, o: Long): WidgetProperty2 {
        val n = shiftTime(m.topicIn)
        val valuesClone = when (m) {
            is BooleanWidgetProperty -> m.copy(id = 0, widgetId = o, topicIn = n)
            is ButtonWidgetProperty -> m.copy(id = 0, widgetId = o, topicIn = n)
            is SwitchWidgetProperty -> {
                // A switch property also needs its output topic; if it is null, !! throws after
                // topicIn has already been saved but before the property itself is saved.
                val n2 = shiftTime(m.topicOut!!)
                m.copy(id = 0, widgetId = o, topicIn = n, topicOut = n2)
            }
            is NumericWidgetProperty2 -> m.copy(id = 0, widgetId = o, topicIn = n)
            is RegulatorWidgetProperty -> m.copy(id = 0, widgetId = o, topicIn = n)
            is TextWidgetProperty -> m.copy(id = 0, widgetId = o, topicIn = n)
            is UrlImageWidgetProperty -> m.copy(id = 0, widgetId = o, topicIn = n)
        }

        val n1 =   widgetPropertyRepo.saveWidget(valuesClone)

        // The original property with only the saved id replaced
        val valuesClone2 = when (m) {
            is BooleanWidgetProperty -> m.copy(id = n1)
            is ButtonWidgetProperty -> m.copy(id = n1)
            is SwitchWidgetProperty -> m.copy(id = n1)
            is NumericWidgetProperty2 -> m.copy(id = n1)
            is RegulatorWidgetProperty -> m.copy(id = n1)
            is TextWidgetProperty -> m.copy(id = n1)
            is UrlImageWidgetProperty -> m.copy(id = n1)
        }
        // A property without conditions returns here, so no syncer is created for it.
        val nc = m.notificationExecutionConditions ?: return valuesClone2
        val ownerId = valuesClone2.id
        // Each condition is given ownerId as its owner, its notifications pass through
        // zeroEventTimes and its own id becomes 0; the list and the repository go to
        // NotificationSetSyncer, which is invoked at once.
        NotificationSetSyncer(nc.map { nc1 ->
            val ncn = when (nc1) {
                is NumericNotification -> nc1.copy(
                    widgetPropertyId = ownerId,
                    notifications = zeroEventTimes(nc1.notifications),
                )
                is TextNotification -> nc1.copy(
                    widgetPropertyId = ownerId,
                    notifications = zeroEventTimes(nc1.notifications),
                )
            }
            when (ncn) {
                is NumericNotification -> ncn.copy(id = 0)
                is TextNotification -> ncn.copy(id = 0)
            }
        }.toCollection(ArrayList()), widgetNotificationRepo)()

        return valuesClone2
    }

    /**
     * Clones the widgets one at a time and returns the new ids in input order; a missing id makes
     * !! throw, and widgets cloned before it stay saved.
     */
    suspend fun cloneWidgets(ls: Array<Long>): List<Long> {
        return ls.map { id ->
            val widget = withContext(widgetRepo.dispatcher) {
                widgetRepo.byId(id)!!
            }
            val count = withContext(widgetRepo.dispatcher) { widgetRepo.widgetCountByName(widget.name) }

            AppLogger.log("clone widget: $widget")
            // The value from widgetCountByName is appended in brackets, so a widget named Lamp
            // with a count of 2 becomes Lamp(2).
            val newWidget = widget.copy(
                id = 0L,
                name = widget.name + "(" + count + ")",
            )

            val s = withContext(widgetRepo.dispatcher) {
                widgetRepo.save(newWidget)
            }
            // Properties are cloned one after another under the new widget id s, and the values
            // cloneItem returns are discarded.
            widget.properties.forEach { m ->
                cloneItem(m, s)
            }
            s
        }
    }

    companion object {
         /**
          * Builds a new ArrayList in which each notification is copied with id 0 and all other
          * fields kept, so two notifications with ids 5 and 9 both come back with id 0.
          */
         fun zeroEventTimes(l: List<Notifications>): java.util.ArrayList<Notifications>  {
            return l.map { n ->
                when (n) {
                    is NotificationByAction -> {
                        n.copy(id = 0)
                    }

                    is NotificationVariant1 -> {
                        n.copy(id = 0)
                    }

                    is NotificationVariant2 -> {
                        n.copy(id = 0)

                    }

                    is NotificationBySound -> {
                        n.copy(id = 0)

                    }
                }
            }.toCollection(ArrayList())
        }
    }
}
