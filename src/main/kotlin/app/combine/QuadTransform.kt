package app.combine

/** Combines the latest values of four flows. */
fun interface QuadTransform {
    suspend fun transform(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?
}
