package t0

/** Compose's ImageVector under the name the decompiled code uses. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
