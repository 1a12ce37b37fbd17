// Compose geometry's Offset in the packed form the decompiled code builds and reads (Compose keeps
// its packedValue internal): x in the high 32 bits, y in the low 32 bits.
package m0

@JvmInline
value class Offset(val packedValue: Long) {
    companion object {
        /** The x of an offset packed as [packed]. */
        fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        /** The y of an offset packed as [packed]. */
        fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}
