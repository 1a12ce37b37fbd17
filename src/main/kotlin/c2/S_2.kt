package c2

/** A paging lambda picked by [kind] (internal in paging-common). */
class S_2(@JvmField val kind: Int, @JvmField val continuation: Any?)
