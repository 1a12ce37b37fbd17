package u

/** The string concatenation the compiled code calls. */
object Strings {
    @JvmStatic fun concat(prefix: String, value: Long): String = prefix + value
}
