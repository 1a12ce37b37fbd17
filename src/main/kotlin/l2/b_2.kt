package l2

/** The continuation a compiled suspend function takes last. */
typealias b_2 = kotlin.coroutines.Continuation<Any?>
