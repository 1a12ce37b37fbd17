package qi

/** Kotlin's empty list as the Java view models name it. */
object EmptyList {
    @JvmField val u: List<Nothing> = emptyList()
}
