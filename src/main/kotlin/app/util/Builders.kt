package app.util

/** Starts the SQL text of a relation query. */
object Builders {
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)
}
