/*
 * Reads float attributes through an XML resource parser and collects the configuration-change mask
 * reported by each TypedArray read. Equality and hashing use the parser and that mask.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import graphics.PathBuffer
import xml.XmlAttributes

internal class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    var configChanges: Int = 0

    val pathBuffer = PathBuffer(21, false).apply { values = FloatArray(64) }

    fun getNamedFloat(a: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // If the attribute is present, the value is read from the TypedArray at index; if it is
        // absent, the default is returned without a read. The mask is merged in both cases.
        val value = if (XmlAttributes.hasAttribute(xmlParser, name)) {
            a.getFloat(index, defaultValue)
        } else {
            defaultValue
        }

        addChangingConfigurations(a.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(configs: Int) {
        // Bitwise OR only adds bits: a mask of 4 merged with 2 gives 6.
        configChanges = configChanges or configs
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AndroidVectorParser -> false
        xmlParser != other.xmlParser -> false
        else -> configChanges == other.configChanges
    }

    override fun hashCode() = xmlParser.hashCode() * 31 + configChanges

    override fun toString() = "AndroidVectorParser(xmlParser=$xmlParser, config=$configChanges)"
}
