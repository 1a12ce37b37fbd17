/*
 * Stores one notification condition and the notifications attached to it. The condition row is
 * written first and the id returned by that write decides the parent id. Each attached
 * notification is then written as a child row carrying that id, through the DAO that matches its
 * type. The extension at the end maps both condition kinds onto the single condition row shape.
 * Every write is a separate RoomCalls call on that DAO's own database.
 */
package app.storage

import app.data.dao.DaoTask
import database.RoomCalls
import app.widget.entity.BlinkNotification
import app.widget.entity.EventNotification
import app.widget.entity.NotificationByActionDB
import app.widget.entity.NotificationBySoundDB
import app.widget.entity.NotificationExecutionConditionsDB
import app.notification.NotificationBySound as NotificationByAction
import app.notification.NotificationByPush as NotificationBySound
import app.notification.NotificationExecutionConditions
import app.notification.NotificationByAction as NotificationVariant1
import app.notification.NotificationByBlink as NotificationVariant2
import app.notification.NumericNotification
import app.notification.TextNotification

internal class NotificationSyncer(
    private val entity: NotificationExecutionConditions,
    private val repositories: NotificationRepository
) {
    suspend operator fun invoke() {
        val conditionDao = repositories.widgetNotificationDao
        // The insert's result is cast to Number and widened to Long, so a null or non-numeric
        // result throws here before any child row is written.
        val insertedId = (
            RoomCalls.execute(
                conditionDao.database,
                DaoTask(conditionDao, 15, entity.toEntityDB())
            ) as Number
        ).toLong()
        // A negative id from the insert falls back to the entity's own id
        val notificationId = if (insertedId < 0L) entity.id else insertedId

        // The parent id is settled before this loop because every child row links to it. For
        // example, an insert returning -1 with entity.id 7 gives the children parent id 7. A
        // subscriber that matches none of the four branches writes nothing.
        entity.notifications.forEach { subscriber ->
            when (subscriber) {
                is NotificationVariant1 -> {
                    // Subscribers of this type become NotificationByActionDB rows that hold the
                    // id, the parent id, the uri and the enabled flag.
                    val actionDao = repositories.notificationByActionDao
                    RoomCalls.execute(
                        actionDao.database,
                        DaoTask(
                            actionDao,
                            11,
                            NotificationByActionDB(
                                subscriber.id,
                                notificationId,
                                subscriber.uri,
                                subscriber.enabled
                            )
                        )
                    )
                }

                is NotificationVariant2 -> {
                    // Blink-type subscribers carry a color instead of a uri.
                    val blinkDao = repositories.notificationByBlinkDao
                    RoomCalls.execute(
                        blinkDao.database,
                        DaoTask(
                            blinkDao,
                            12,
                            BlinkNotification(
                                subscriber.id,
                                notificationId,
                                subscriber.color,
                                subscriber.enabled
                            )
                        )
                    )
                }

                is NotificationBySound -> {
                    // This branch stores only the id, the parent id and the enabled flag, as an
                    // EventNotification row.
                    val eventDao = repositories.notificationByEventDao
                    RoomCalls.execute(
                        eventDao.database,
                        DaoTask(
                            eventDao,
                            13,
                            EventNotification(
                                subscriber.id,
                                notificationId,
                                subscriber.enabled
                            )
                        )
                    )
                }

                is NotificationByAction -> {
                    // This branch stores the subscriber's soundPath in a NotificationBySoundDB
                    // row.
                    val soundDao = repositories.notificationBySoundDao
                    RoomCalls.execute(
                        soundDao.database,
                        DaoTask(
                            soundDao,
                            14,
                            NotificationBySoundDB(
                                subscriber.id,
                                notificationId,
                                subscriber.soundPath,
                                subscriber.enabled
                            )
                        )
                    )
                }
            }
        }
    }
}

/**
 * Maps both condition kinds into one row shape. Text conditions fill the equals and not-equals
 * pair and leave the two numeric bounds null. Numeric ones fill less and more and leave the text
 * pair null. The third field is always true. Because the when is used as an expression, it must
 * cover every subtype to compile.
 */
fun NotificationExecutionConditions.toEntityDB() =
    when (this) {
        is TextNotification -> NotificationExecutionConditionsDB(
            id,
            widgetPropertyId,
            true,
            notEqualsValue,
            equalsValue,
            null,
            null
        )

        is NumericNotification -> NotificationExecutionConditionsDB(
            id,
            widgetPropertyId,
            true,
            null,
            null,
            lessValue,
            moreValue
        )
    }
