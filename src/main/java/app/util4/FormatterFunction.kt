/*
 * Function objects selected by kind: 0 formats a Number as hex, and any other kind returns a
 * File's parent.
 */
package app.util4

import java.io.File

class FormatterFunction(private val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val number = p1 as Number
                // Only the low byte counts: 300 becomes 44 and prints "2c", while 255 prints "ff".
                return "%02x".format(number.toByte())
            }
            else -> {
                val file = p1 as File
                return file.parentFile
            }
        }
    }

    companion object {
        val hexFormatter = FormatterFunction(0)
        val parentDirectory = FormatterFunction(1)
    }
}
