package app.ui.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The padding of an item in a widget's list. */
fun itemModifier(modifier: Modifier): Modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp)
