package c2

/** Paging's data statics (internal in paging-common): [g] gives no cached page event. */
object w0_2 {
    @JvmField val g: () -> Any? = { null }
}
