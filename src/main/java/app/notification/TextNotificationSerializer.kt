/*
 * Encodes and decodes TextNotification through a five-entry descriptor: index 0 is id, 1 is
 * widgetPropertyId, 2 is equalsValue, 3 is notEqualsValue and 4 is the notifications list, whose
 * serializer comes from TextNotification.childSerializers[4]. It follows the same pattern as
 * NumericNotificationSerializer without the two Float bounds. Decoding fills locals and a bit mask
 * until -1, and encoding skips id and the nullable strings when they hold their defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.notification

import Wa.F_2
import Wa.S_2
import Wa.e0_2
import Wa.g0_2
import Wa.s0_2
import Ya.C_2
import Va.*
import kotlinx.serialization.UnknownFieldException

object TextNotificationSerializer: F_2<TextNotification> {
        /**
         * The false flags on widgetPropertyId and notifications line up with the required mask
         * 0x12 checked after decoding.
         */
        override val descriptor: g0_2 = g0_2("com.example.mqttclient.domain.model.notification.INotificationExecutionConditions.TextNotification", this, 5).apply {
            k("id", true)
            k("widgetPropertyId", false)
            k("equalsValue", true)
            k("notEqualsValue", true)
            k("notifications", false)
        }

        override fun childSerializers(): Array<Sa.a_2<*>> {
            return arrayOf(
                S_2,
                S_2,
                ab.f_2.z(s0_2),
                ab.f_2.z(s0_2),
                TextNotification.childSerializers[4]!!
            )
        }

        override fun deserialize(decoder: Va.c_2): TextNotification {
            val descriptor = descriptor // descriptor for serialization
            val serializers = TextNotification.childSerializers // array of serializers for the fields

            val dec = decoder.c(descriptor) // decoder for the descriptor
            var seen = 0 // bit mask of the decoded fields
            var id: Long = 0
            var widgetPropertyId: Long = 0
            var equalsValue: String? = null
            var notEqualsValue: String? = null
            var notifications: List<Notifications>? = null
            var done = false

            while (!done) {
                when (val index = dec.g(descriptor)) {
                    -1 -> done = true // end of object
                    0 -> { id = dec.w(descriptor, 0); seen = seen or 1 }
                    1 -> { widgetPropertyId = dec.w(descriptor, 1); seen = seen or 2 }
                    2 -> { equalsValue = dec.l(descriptor, 2, s0_2, equalsValue); seen = seen or 4 }
                    3 -> { notEqualsValue = dec.l(descriptor, 3, s0_2, notEqualsValue); seen = seen or 8 }
                    4 -> { notifications = dec.j(descriptor, 4, serializers[4]!!, notifications); seen = seen or 0x10 }
                    else -> throw UnknownFieldException(index)
                }
            }
            dec.b(descriptor) // end of object

            // Check if all required fields were set
            if ((seen and 0x12) != 0x12) {
                // 0x12 is bit 0x02 for widgetPropertyId plus bit 0x10 for notifications. A payload
                // with widgetPropertyId, equalsValue and notifications gives seen 0x16, whose
                // masked value equals 0x12, so this branch is skipped.
                e0_2.h(seen, 0x12, descriptor)
            }
            // notifications!! relies on bit 0x10 having passed the check above; id and the two
            // strings fall back to 0 and null.
            return TextNotification(id, widgetPropertyId, equalsValue, notEqualsValue, notifications!!)
        }

        override fun serialize(encoder: Va.d_2, value: TextNotification) {
            val descriptor: g0_2 = descriptor
            val output: Va.b_2 = encoder.c(descriptor)
            // Because decoding defaults id to 0, leaving out an id of 0 loses nothing on a round
            // trip.
            if (output.n(descriptor) || value.id != 0L) {
                (output as C_2).w(descriptor, 0, value.id)
            }
            (output as C_2).w(descriptor, 1, value.widgetPropertyId)
            if (output.n(descriptor) || value.equalsValue != null) {
                output.q(descriptor, 2, s0_2, value.equalsValue)
            }
            if (output.n(descriptor) || value.notEqualsValue != null) {
                output.q(descriptor, 3, s0_2, value.notEqualsValue)
            }
            // The list is always written with the shared serializer from
            // TextNotification.childSerializers, so both directions agree on the element types.
            output.x(descriptor, 4, TextNotification.childSerializers[4], value.notifications)
            output.b(descriptor)
        }

        override fun typeParametersSerializers(): Array<Sa.a_2<*>> {
            return e0_2.b
        }
    }
