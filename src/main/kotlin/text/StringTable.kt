package text

/** Header names and values, kept in pairs. */
class StringTable(val namesAndValues: Array<String>)
