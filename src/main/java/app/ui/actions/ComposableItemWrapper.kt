package app.ui.actions

import androidx.compose.runtime.Composable
import ui.DarkThemeState
import app.model.PropertyModel

// Renders a single property item.
internal val ComposableItemWrapper: @Composable (PropertyModel) -> Unit = { item ->
  DarkThemeState.PropertyItem(item)
}
