package app.format

/** Lazily made value that app.time.ZoneRulesHolder forces once. */
object ThemeDefaults {
    @JvmField
    val lazyTheme: Lazy<Any> = lazy { ThemeValue() }
}
