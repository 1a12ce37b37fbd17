package app.util

object FloatParsers {
    /** The number in the text, or null when it is none. */
    fun parseFloatOrNull(text: String): Float? = text.toFloatOrNull()
}
