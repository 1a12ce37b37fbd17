package ni

/** kotlinx.coroutines' Dispatchers as the Java view models name them (b = IO). */
object Dispatchers {
    @JvmField val b = kotlinx.coroutines.Dispatchers.IO
}
