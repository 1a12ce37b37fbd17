package image

import android.net.Uri

/** Image URI checks that UriMapper calls. */
object ImageUtils {
    fun isAssetUri(uri: Uri): Boolean = uri.isAndroidAssetUri()
}
