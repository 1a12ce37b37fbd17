// Joins the readable name the decompiled code gives the IntSize that onSizeChanged reports.
package D0

typealias SizeEvent = androidx.compose.ui.unit.IntSize

/** Width in the high 32 bits, height in the low 32 bits. */
val SizeEvent.packedSize: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
