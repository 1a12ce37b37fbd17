package Ya

/** kotlinx.serialization CompositeEncoder (its members are joined in package Va). */
typealias C_2 = kotlinx.serialization.encoding.CompositeEncoder
