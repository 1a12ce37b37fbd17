package xml

import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

object XmlAttributes {
    /** Whether the parser's current tag declares the attribute of the android namespace. */
    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, name: String): Boolean = TypedArrayUtils.hasAttribute(parser, name)
}
