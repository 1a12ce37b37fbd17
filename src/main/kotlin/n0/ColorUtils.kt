package n0

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/** The merged Compose graphics helpers the decompiled code calls. */
object ColorUtils {
    /** A new empty Compose path. */
    fun createPath(): Path = Path()
}

/** The platform path behind a Compose path. */
val Path.nativePath: android.graphics.Path get() = asAndroidPath()
