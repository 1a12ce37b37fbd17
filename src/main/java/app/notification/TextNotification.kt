package app.notification

import app.common.CommonHelpers

/**
 * Represents a text notification implementation.
 *
 */
@Sa.f_2
data class TextNotification(override val id: Long = 0,
                            override val widgetPropertyId: Long,
                            val equalsValue: String? = null,
                            val notEqualsValue: String? = null,
                            override val notifications: List<Notifications>) : NotificationExecutionConditions {

    // Checks if the given source matches the constraints of the TextNotification
    override fun matches(source: String,function: Function1<*,*>): Boolean {
        // Uses the same helper as NumericNotification, so both condition types are checked by one
        // rule set.
        return CommonHelpers.matchesConstraint(this,source,function)
    }

    // Returns the displayed value based on the equalsValue or notEqualsValue
    override val displayValue: String
        get() = equalsValue ?: notEqualsValue ?: ""  // Return the equalsValue, notEqualsValue, or an empty string if both are null

    /**
     * Five slots matching descriptor indices 0 to 4; only notifications at index 4 needs an entry,
     * and the serializer reads it with !!. Keep the four subclasses in the same order as
     * NotificationsCompanion and NumericNotification.
     */
    companion object{

        val childSerializers: Array<Sa.a_2<*>?> = arrayOf(
                null,
                null,
                null,
                null,
                Wa.d_2(
                    Sa.e_2(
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
                    ), 0
                )
            )

    }
}
