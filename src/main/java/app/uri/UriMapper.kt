/*
 * Converts a data value into another form, chosen by the kind fixed at construction. Kind 0 wraps
 * bytes, 1 turns a local path Uri into a File, 2 unwraps a SourceHolder, 3 turns a resource id
 * into an android.resource Uri, and 4 rewrites a name-based android.resource Uri into an id-based
 * one. Any other kind parses a string. A data type that does not match the kind fails at the cast,
 * and input that does not qualify maps to null.
 */
package app.uri

import android.content.res.Resources
import android.net.Uri
import image.ImageUtils
import java.io.File
import java.nio.ByteBuffer
import app.source.SourceHolder
import app.mapper.MapperOptions

class UriMapper(val kind: Int) {
    fun map(data: Any, options: MapperOptions): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> (data as Uri).takeIf { uri ->
                !ImageUtils.isAssetUri(uri) &&
                    uri.scheme.let { it == null || it == "file" } &&
                    (uri.path ?: "").startsWith('/') &&
                    uri.pathSegments.firstOrNull() != null
            }?.let {
                // File Uris take their path, and schemeless ones use the whole Uri string.
                if (it.scheme == "file") it.path?.let(::File) else File(data.toString())
            }
            2 -> (data as SourceHolder).value
            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    // An id with no resource entry, whether reported as null or by exception, maps
                    // to null.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 for an unknown name, which makes check throw
                        // IllegalStateException.
                        check(identifier != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://$packageName/$identifier")
                    }
                }
                // Other schemes, blank authorities and other segment counts map to null.
                null
            }
            else -> Uri.parse(data as String)
        }
    }
}
