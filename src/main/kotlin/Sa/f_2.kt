package Sa

/** kotlinx.serialization's @Serializable. */
typealias f_2 = kotlinx.serialization.Serializable
