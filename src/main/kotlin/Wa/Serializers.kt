package Wa

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's built-in serializers: Long, String, Boolean, Float. */
object S_2 : KSerializer<Long> by Long.serializer()

object s0_2 : KSerializer<String> by String.serializer()

object g_2 : KSerializer<Boolean> by Boolean.serializer()

object E_2 : KSerializer<Float> by Float.serializer()

/** kotlinx.serialization's list serializer (ArrayListSerializer) of the element serializer. */
@Suppress("UNUSED_PARAMETER")
fun <E> d_2(element: KSerializer<E>, kind: Int): KSerializer<List<E>> = ListSerializer(element)
