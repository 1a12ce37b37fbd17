package app.data.entity

/** A row of `settings`: one value by key. */
data class WidgetRecord(@JvmField val settingKey: String, @JvmField val value: String)
