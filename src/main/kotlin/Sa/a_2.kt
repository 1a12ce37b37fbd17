package Sa

/** kotlinx.serialization KSerializer. */
typealias a_2<T> = kotlinx.serialization.KSerializer<T>
