/*
 * Draws a Material 3 card padded 8 dp on every side and filled with the theme's primary container
 * colour, holding the caller's content.
 */
package card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The card a property's label and value stand on. */
@Composable
fun PropertyCard(content: @Composable ColumnScope.() -> Unit) {
    // The content runs in the card's ColumnScope, so its children stack vertically.
    Card(
        modifier = Modifier.padding(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        content = content
    )
}
