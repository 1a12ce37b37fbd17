package app.navigation

/** Appends the lines to the builder and returns the whole text (a string template's build). */
fun appendLines(builder: StringBuilder, vararg lines: String): String {
    for (line in lines) builder.append(line)
    return builder.toString()
}
