package app.core

/** [text] (a number's string form) cut to [chars] digits after the point; no point for 0 or fewer. */
fun truncateVersion(chars: Int, text: String): String {
    val point = text.indexOf('.')
    if (point < 0) return text
    return if (chars <= 0) text.substring(0, point) else text.take(point + 1 + chars)
}
