package app.convert

/** An integer flag as a Boolean: 0 is false, 1 is true, anything else is refused. */
object IntConversions {
    @JvmStatic fun toBoolean(value: Int): Boolean = when (value) {
        0 -> false
        1 -> true
        else -> throw IllegalArgumentException("Unable to convert $value to boolean")
    }
}
