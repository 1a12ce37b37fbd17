/*
 * Builds the serializer for NotificationExecutionConditions values from two arrays that list
 * NumericNotification and TextNotification and their serializers in matching order, so each class
 * sits at the same index as its serializer.
 */
package app.notification

object NotificationExecutionConditionsCompanion {
        fun serializer(): Sa.a_2<NotificationExecutionConditions> {
            return Sa.e_2(
                "com.example.mqttclient.domain.model.notification.INotificationExecutionConditions",
                NotificationExecutionConditions::class,
                arrayOf(
                    NumericNotification::class,
                    TextNotification::class
                ),
                arrayOf(
                    NumericNotificationSerializer,
                    TextNotificationSerializer
                )
            )
        }
    }
