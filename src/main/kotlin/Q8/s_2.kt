package Q8

/** kotlinx.serialization's SerializersModule. */
typealias s_2 = kotlinx.serialization.modules.SerializersModule
