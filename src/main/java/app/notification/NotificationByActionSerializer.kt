/*
 * Converts NotificationByAction to and from an encoded form field by field, using a three-entry
 * descriptor where index 0 is id, 1 is uri and 2 is enabled. deserialize reads indices until dec.g
 * returns -1 and records each one in a bit mask. If the uri bit is missing, it calls e0_2.h with
 * that mask. serialize always writes uri, but writes id and enabled only when they differ from the
 * constructor defaults or when output.n(descriptor) is true.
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

object NotificationByActionSerializer : F_2<NotificationByAction> {
        /**
         * The true flags on id and enabled match their constructor defaults of 0 and true, so the
         * input may leave those two out; uri has no default and is flagged false.
         */
        override val descriptor: g0_2 = g0_2("com.example.mqttclient.domain.model.notification.INotifications.NotificationByAction", this, 3).apply {
            k("id", true)
            k("uri", false)
            k("enabled", true)
        }

        override fun childSerializers(): Array<Sa.a_2<*>> {
            return arrayOf(
                S_2,    // id
                s0_2,    // uri
                Wa.g_2     // enabled
            )
        }

        override fun deserialize(decoder: Va.c_2): NotificationByAction {
            val dec = decoder.c(descriptor)
            var seen = 0 // bit mask of the decoded fields
            var id = 0L
            var uri: String? = null
            var enabled = true

            loop@ while (true) {
                when (val index = dec.g(descriptor)) {
                    -1 -> break@loop
                    // Bits 1, 2 and 4 stand for indices 0, 1 and 2; input that carries only uri
                    // leaves seen at 2.
                    0 -> { id = dec.w(descriptor, 0); seen = seen or 1 }
                    1 -> { uri = dec.s(descriptor, 1); seen = seen or 2 }
                    2 -> { enabled = dec.y(descriptor, 2); seen = seen or 4 }
                    else -> throw UnknownFieldException(index)
                }
            }
            dec.b(descriptor)

            // The uri is required
            if ((seen and 2) != 2) {
                e0_2.h(seen, 2, descriptor)
            }

            return NotificationByAction(
                id,
                uri!!,
                enabled
            )
        }

        override fun serialize(encoder: Va.d_2, value: NotificationByAction) {
            val output = encoder.c(descriptor)
            // id is skipped when it equals its default 0, so decoding falls back to the same
            // value; enabled below follows the same rule with its default true.
            if (output.n(descriptor) || value.id != 0L) {
                (output as C_2).w(descriptor, 0, value.id)
            }
            (output as C_2).y(descriptor, 1, value.uri)
            if (output.n(descriptor) || !value.enabled) {
                (output as C_2).s(descriptor, 2, value.enabled)
            }
            output.b(descriptor)
        }

        override fun typeParametersSerializers(): Array<Sa.a_2<*>> {
            return e0_2.b
        }
    }
