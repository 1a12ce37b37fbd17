package r

import app.util.collections.LongSparseArray2

/** androidx.collection.LongSparseArray under its obfuscated name (members in [LongSparseArray2]). */
open class o_2<E>(unused: Any? = null) : LongSparseArray2<E>(unused)
