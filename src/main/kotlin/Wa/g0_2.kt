/*
 * Serial descriptor filled element by element: elementsCount sizes it and each k call takes the
 * next index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package Wa

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** kotlinx.serialization PluginGeneratedSerialDescriptor; `k` adds an element. */
@OptIn(InternalSerializationApi::class)
class g0_2(serialName: String, generatedSerializer: GeneratedSerializer<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) {
    /**
     * Indices follow call order, so k runs in field order; isOptional marks a field that may be
     * absent.
     */
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}
