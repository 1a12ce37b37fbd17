// Stand-in for the byte stream of the I/O library merged into AppUtils (readAllBytes), not served.
package streams

interface ReadableStream {
    /** The next byte, or -1 at the end of the stream. */
    fun read(): Int

    /** Reads up to [length] bytes into [buffer] at [offset]; -1 at the end of the stream. */
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
