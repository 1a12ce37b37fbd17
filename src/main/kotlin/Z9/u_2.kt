package Z9

/** Long.hashCode under its obfuscated name, for Java callers. */
object u_2 {
    @JvmStatic
    fun a(value: Long): Int = value.hashCode()
}
