package Wa

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer

/** kotlinx.serialization GeneratedSerializer (what the serialization plugin writes for a class). */
@OptIn(InternalSerializationApi::class)
interface F_2<T> : GeneratedSerializer<T>
