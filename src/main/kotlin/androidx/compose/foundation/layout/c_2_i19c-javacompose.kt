// Compose foundation layout size modifiers for Java callers (sizes in dp as plain numbers).
@file:JvmName("c_2_java")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.size */
fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
