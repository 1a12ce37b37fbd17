// A widget tile's corner badge, as another version's widget surface (ComposableContents) calls it.
package app.brokers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.CommonComposables

/** A small dot in the primary colour, placed by [modifier]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun CommonComposables.cornerBadge(modifier: Modifier, composer: Composer, changed: Int) {
    val badge: @Composable () -> Unit = { Box(modifier.size(8.dp).background(MaterialTheme.colorScheme.primary, CircleShape)) }
    (badge as (Composer, Int) -> Unit)(composer, 0)
}
