/*
 * Small standalone helpers used around image loading. Only the two top-level values hold state,
 * and each is created once when the file is first loaded.
 */
package image

import android.graphics.Bitmap.Config
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.webkit.MimeTypeMap
import core.Priority
import kotlin.NoWhenBranchMatchedException
import mapping.PriorityMapper
import priority.FixedPriority
import text.StringTable
import java.io.Closeable
import java.util.ArrayList

/**
 * HARDWARE bitmaps are only available from API 26, so older devices fall back to ARGB_8888.
 */
internal val defaultBitmapConfig: Config = if (SDK_INT >= 26) Config.HARDWARE else Config.ARGB_8888

internal val stringCache = StringTable(ArrayList<String>(20).toTypedArray())

/**
 * Runtime exceptions from close are rethrown; only checked exceptions are swallowed.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    // For example, dir/photo.png?w=2#top is trimmed to photo.png and yields png; a last segment
    // with no dot yields an empty extension.
    val extension = url.substringBefore('#').substringBefore('?').substringAfterLast('/')
        .substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

internal fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

internal fun Priority.toPriorityValue(default: Int): Int {
    return when (this) {
        is FixedPriority -> value
        else -> {
            // A FixedPriority keeps its own value. Otherwise the default's ordinal decides: 0
            // gives Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and any other ordinal throws.
            when (PriorityMapper.ordinalOf(default)) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
