package app.common

/** Kotlin stdlib: "true"/"false" (any case) to a Boolean, else null. */
object StringHelpers {
    @JvmStatic fun toBooleanOrNull(text: String): Boolean? = text.lowercase().toBooleanStrictOrNull()
}
