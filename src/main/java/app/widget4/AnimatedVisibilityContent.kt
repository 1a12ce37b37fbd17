/*
 * Shows a content placeholder, passing null, as the body of an animated-visibility scope.
 */
package app.widget4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.ContentPlaceholder

// ── UI ───────────────────────────────────────────────────────────────────────────
@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
  ContentPlaceholder(null)
}
