/*
 * Helpers that plugin-style serializers call: a missing-field error and the shared empty array of
 * type-parameter serializers.
 */
package Wa

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** kotlinx.serialization plugin helpers: `h` throwMissingFieldException, `b` no type parameter serializers. */
@OptIn(InternalSerializationApi::class)
object e0_2 {
    /**
     * seen has a bit per decoded element; goldenMask 0b11 with seen 0b01 reports element 1
     * missing.
     */
    @JvmStatic
    fun h(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)

    /**
     * One shared empty array.
     */
    @JvmField
    val b: Array<KSerializer<*>> = emptyArray()
}
