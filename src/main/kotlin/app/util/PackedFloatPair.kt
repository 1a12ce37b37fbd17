package app.util

/**
 * Two floats packed into one Long: the first in the high 32 bits, the second in the low 32 bits.
 */
data class PackedFloatPair(val packedValue: Long)
