/*
 * Encodes and decodes NumericNotification through a seven-entry descriptor: index 0 is id, 1 is
 * widgetPropertyId, 2 and 3 are the optional Float bounds, 4 and 5 are the optional String
 * comparisons, and 6 is the notifications list. The serializer for the list is taken from
 * NumericNotification.childSerializers[6], so childSerializers, deserialize and serialize all use
 * that one instance. Decoding collects fields into locals and a bit mask, then checks bits 0x02
 * and 0x40 against the mask before building the object. Encoding always writes widgetPropertyId
 * and notifications, and writes the rest only when they are not at their defaults or when
 * output.n(descriptor) is true.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.notification

import Wa.E_2
import Wa.F_2
import Wa.S_2
import Wa.e0_2
import Wa.g0_2
import Wa.s0_2
import Ya.C_2
import Va.*
import kotlinx.serialization.UnknownFieldException

object NumericNotificationSerializer: F_2<NumericNotification> {
        /**
         * Only widgetPropertyId and notifications are flagged false, matching the two constructor
         * parameters that have no default.
         */
        override val descriptor: g0_2 = g0_2("com.example.mqttclient.domain.model.notification.INotificationExecutionConditions.NumericNotification", this, 7).apply {
            k("id", true)
            k("widgetPropertyId", false)
            k("lessValue", true)
            k("moreValue", true)
            k("equalsValue", true)
            k("notEqualsValue", true)
            k("notifications", false)
        }

        override fun childSerializers(): Array<Sa.a_2<*>> {
            // Entries 2 to 5, the four nullable properties, are the ones wrapped in ab.f_2.z.
            return arrayOf(
                S_2,
                S_2,
                ab.f_2.z(E_2),
                ab.f_2.z(E_2),
                ab.f_2.z(s0_2),
                ab.f_2.z(s0_2),
                NumericNotification.childSerializers[6]!!
            )
        }

        /**
         * Deserializes an instance of NumericNotification from a serialized format.
         *
         * @param decoder The decoder used to read the serialized data.
         * @return The deserialized NumericNotification instance.
         */
        override fun deserialize(decoder: Va.c_2): NumericNotification {
            val descriptor = descriptor // descriptor for serialization
            val serializers = NumericNotification.childSerializers // array of serializers for the fields

            val dec = decoder.c(descriptor) // decoder for the descriptor
            var seen = 0 // bit mask of the decoded fields
            var id: Long = 0
            var widgetPropertyId: Long = 0
            var lessValue: Float? = null
            var moreValue: Float? = null
            var equalsValue: String? = null
            var notEqualsValue: String? = null
            var notifications: List<Notifications>? = null
            var done = false

            while (!done) {
                when (val index = dec.g(descriptor)) {
                    -1 -> done = true // end of object
                    0 -> { id = dec.w(descriptor, 0); seen = seen or 1 }
                    1 -> { widgetPropertyId = dec.w(descriptor, 1); seen = seen or 2 }
                    2 -> { lessValue = dec.l(descriptor, 2, E_2, lessValue); seen = seen or 4 }
                    3 -> { moreValue = dec.l(descriptor, 3, E_2, moreValue); seen = seen or 8 }
                    4 -> { equalsValue = dec.l(descriptor, 4, s0_2, equalsValue); seen = seen or 0x10 }
                    5 -> { notEqualsValue = dec.l(descriptor, 5, s0_2, notEqualsValue); seen = seen or 0x20 }
                    6 -> { notifications = dec.j(descriptor, 6, serializers[6]!!, notifications); seen = seen or 0x40 }
                    else -> throw UnknownFieldException(index)
                }
            }
            dec.b(descriptor) // end of object

            // Check if all required fields were set
            if ((seen and 0x42) != 0x42) {
                // Mask 0x42 combines bit 0x02 (widgetPropertyId) and bit 0x40 (notifications).
                // Input that gives only id and notifications leaves seen at 0x41, and 0x41 and
                // 0x42 is 0x40, so e0_2.h is reached.
                e0_2.h(seen, 0x42, descriptor)
            }
            // When absent, id stays 0 and the four optional fields stay null, the same values the
            // constructor would give them.
            return NumericNotification(id, widgetPropertyId, lessValue, moreValue, equalsValue, notEqualsValue, notifications!!)
        }

        /**
         * Serializes an instance of NumericNotification to the provided encoder.
         *
         * @param encoder The encoder used for serialization.
         * @param value The NumericNotification instance to be serialized.
         */
        override fun serialize(encoder: Va.d_2, value: NumericNotification) {
            val descriptor: g0_2 = descriptor
            val output: Va.b_2 = encoder.c(descriptor)
            if (output.n(descriptor) || value.id != 0L) {
                (output as C_2).w(descriptor, 0, value.id)
            }
            (output as C_2).w(descriptor, 1, value.widgetPropertyId)
            // Each nullable field is written only when set, unless output.n(descriptor) is true;
            // omitted ones decode back to null.
            if (output.n(descriptor) || value.lessValue != null) {
                output.q(descriptor, 2, E_2, value.lessValue)
            }
            if (output.n(descriptor) || value.moreValue != null) {
                output.q(descriptor, 3, E_2, value.moreValue)
            }
            if (output.n(descriptor) || value.equalsValue != null) {
                output.q(descriptor, 4, s0_2, value.equalsValue)
            }
            if (output.n(descriptor) || value.notEqualsValue != null) {
                output.q(descriptor, 5, s0_2, value.notEqualsValue)
            }
            // notifications has no default, so it is written unconditionally, using the same list
            // serializer the decoder reads with.
            output.x(descriptor, 6, NumericNotification.childSerializers[6], value.notifications)
            output.b(descriptor)
        }

        override fun typeParametersSerializers(): Array<Sa.a_2<*>> {
            return e0_2.b
        }
    }
