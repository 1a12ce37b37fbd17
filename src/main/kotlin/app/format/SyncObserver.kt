package app.format

/** Lazily made format that app.time.FormatterHolder reads once. */
object SyncObserver {
    @JvmField
    val lazyInstance: Lazy<Any> = lazy { LogoutObserver() }
}
