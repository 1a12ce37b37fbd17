package app.notification

import app.common.CommonHelpers

/**
 * NumericNotification is a serializable data class that represents the conditions under which a notification should be executed based on numeric values.
 *
 */
@Sa.f_2
data class NumericNotification(override val id: Long = 0,
                               override val widgetPropertyId: Long,
                               val lessValue: Float? = null,
                               val moreValue: Float? = null,
                               val equalsValue: String? = null,
                               val notEqualsValue: String? = null,
                               override val notifications: List<Notifications>) : NotificationExecutionConditions {

    // Returns the first non-null value from lessValue, moreValue, equalsValue, notEqualsValue or an empty string
    override val displayValue: String
        get() = lessValue?.toString() ?: moreValue?.toString() ?: equalsValue ?: notEqualsValue ?: ""

    // Checks if the given source satisfies the condition
    override fun matches(source: String,function: Function1<*,*>): Boolean = CommonHelpers.matchesConstraint(this,source,function);

    /**
     * Slots follow the descriptor indices 0 to 6; only notifications at index 6 needs an entry,
     * and both serializer methods read slot 6 with !!. The element serializer lists the same four
     * subclasses as NotificationsCompanion, in the same order. displayValue prefers lessValue, so
     * lessValue 2f with moreValue 5f shows "2.0".
     */
    companion object {

        /**
         * Companion object containing a set of child serializers for the NumericNotification class.
         */
        val childSerializers: Array<Sa.a_2<*>?> = arrayOf(
                null,
                null,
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
