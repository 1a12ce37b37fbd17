package app.format

/** The value that app.time.ZoneRulesHolder makes when it loads (kotlinx-datetime internals; nothing reads it). */
class ThemeValue
