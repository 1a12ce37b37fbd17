package Z9

/** kotlin.Result under its obfuscated name, for Java callers: [a] wraps a value as Result's constructor does. */
object m_2 {
    @JvmStatic
    fun a(value: Any?): Any = Result.success(value)
}
