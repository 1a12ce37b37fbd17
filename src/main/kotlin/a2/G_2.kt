// Joins the obfuscated Kotlin string-building helpers that the route keys' toString calls.
package a2

object G_2 {
    @JvmStatic
    fun x(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun t(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
