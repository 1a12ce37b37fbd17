package app.apicompat

/** The measurement calls that this build's measurement client doesn't offer. */
object Unsupported {
    fun deletion(): Nothing = throw UnsupportedOperationException("deleteRegistrations is not supported")

    fun webSource(): Nothing = throw UnsupportedOperationException("registerWebSource is not supported")

    fun webTrigger(): Nothing = throw UnsupportedOperationException("registerWebTrigger is not supported")
}
