// Joins the obfuscated name of Compose's resource statics: H is stringResource, read from the
// composer's current context; u is Room's CursorUtil.getColumnIndexOrThrow (the Java DAO files).
package d3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

object a_2 {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun H(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)

    @JvmStatic
    fun u(cursor: android.database.Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
