package t0

/** Compose's Painter under the name the decompiled code uses. */
typealias Painter = androidx.compose.ui.graphics.painter.Painter
