package Y6

/** The merged Compose geometry helpers the decompiled code calls. */
object UiUtils {
    /** Packs two floats in one Long (x in the high 32 bits), as Compose packs an Offset or a Size. */
    @JvmStatic
    fun packFloatsToLong(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
