package app.color

/** A colour text ("#RRGGBB", "#AARRGGBB" or a colour name) as an ARGB int, or null when it is none. */
object ColorParsers {
    @JvmField val stringToColor: (String) -> Int? = { text ->
        if (text.isEmpty()) null else try {
            android.graphics.Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
