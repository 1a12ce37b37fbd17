package app.combine

/** Combines the latest values of three flows. */
fun interface TripleTransform {
    suspend fun transform(first: Any?, second: Any?, third: Any?): Any?
}
