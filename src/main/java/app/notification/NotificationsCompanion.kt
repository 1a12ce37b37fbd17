/*
 * Builds the serializer for the Notifications interface from the four notification subclasses and
 * their serializers, listed in matching order. NumericNotification and TextNotification repeat
 * this same construction inline for their notifications lists, wrapped in Wa.d_2.
 */
package app.notification

object NotificationsCompanion {
        fun serializer(): Sa.a_2<Notifications>
        {
            return Sa.e_2(
                "com.example.mqttclient.domain.model.notification.INotifications",
                Notifications::class,
                arrayOf(
                    NotificationByAction::class,
                    NotificationByBlink::class,
                    NotificationByPush::class,
                    NotificationBySound::class
                ),
                arrayOf(
                    NotificationByActionSerializer,
                    NotificationByBlinkSerializer,
                    NotificationByPushSerializer,
                    NotificationBySoundSerializer
                )
            )
        }

    }
