package app.ui.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import components.IsolatedTextField
import app.connection.ConnectionStatus as ConnectionState
import theme.UI

val noOpAction: () -> Unit = {}

/**
 * Pulsing container for connection state indicators.
 *
 * When [colorIfActive] is set, the content sits on a surface whose color fades
 * from full opacity to transparent and restarts every 800 ms.
 * Without a color, the content is shown in a plain box.
 */
@Composable
fun PulsingDot(
    modifier: Modifier = Modifier,
    colorIfActive: Color?,
    content: @Composable BoxScope.() -> Unit
) {
    // The transition exists only inside this branch, so when the color goes back to null it is
    // dropped, and the next non-null color starts again from full opacity.
    if (colorIfActive != null) {
        val infiniteTransition = rememberInfiniteTransition()
        // Fades from 1 to 0 over 800 ms, slow at first and then faster. Restart jumps straight
        // back to 1 instead of reversing, so the surface blinks rather than breathes.
        val alpha by infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 800, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = ""
        )
        // Only the background color carries the animated alpha. The content is drawn on top and
        // does not fade.
        Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            color = colorIfActive.copy(alpha = alpha)
        ) {
            Box {
                content()
            }
        }
    } else {
        Box(modifier) {
            content()
        }
    }
}

/**
 * Selectable chip component with visual feedback.
 *
 * Applies 0.7 alpha to both colors in the selected state.
 *
 * @param selected Whether this chip is currently selected
 * @param enabled Whether interaction is allowed
 * @param containerColor Background color
 * @param contentColor Content color
 * @param onSelect Called on long click
 * @param onClick Called on click
 * @param content Chip content (text, icons, etc.)
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectableChip(
    modifier: Modifier,
    selected: Boolean,
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Selected chips draw both colors at 70% opacity, for example a fully opaque color becomes 0.7
    // alpha.
    val surfaceColor = if (selected) containerColor.copy(alpha = 0.7f) else containerColor
    val surfaceContentColor = if (selected) contentColor.copy(alpha = 0.7f) else contentColor

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = surfaceColor,
        contentColor = surfaceContentColor
    ) {
        // The click handler sits on the inner Box, so clicks and ripples are limited to the
        // content inside the Surface's shape.
        Box(
            modifier = Modifier.combinedClickable(
                enabled = enabled,
                onLongClick = onSelect,
                onClick = onClick
            )
        ) {
            content()
        }
    }
}

/**
 * Clickable card for location items.
 *
 * Selected items are drawn on a primary-container surface; unselected ones in a plain box.
 *
 * @param selected Whether this card is currently selected
 * @param onSelect Called on long click
 * @param onClick Called on click regardless of selection state
 * @param content Card content (title, subtitle, icon, close button)
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableCard(
    selected: Boolean,
    onSelect: (() -> Unit)?,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // One modifier serves both branches, so clicks behave the same whatever the selection state;
    // only the look differs. A null onSelect means a long press has no handler of its own.
    val clickModifier = Modifier.combinedClickable(onLongClick = onSelect, onClick = onClick)
    if (selected) {
        val colorScheme = MaterialTheme.colorScheme
        Surface(
            shape = UI.medium,
            color = colorScheme.primaryContainer,
            contentColor = colorScheme.onPrimaryContainer
        ) {
            Box(clickModifier) {
                content()
            }
        }
    } else {
        Box(clickModifier) {
            content()
        }
    }
}

/**
 * Surface for section items.
 *
 * Uses the surface-variant colors, with 0.7 alpha in the selected state.
 *
 * @param selected Whether this item is currently selected
 * @param enabled Whether interaction is allowed
 * @param onSelect Called on long click
 * @param onClick Called on click regardless of selection state
 * @param content Tile content
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectableTile(
    modifier: Modifier,
    selected: Boolean,
    enabled: Boolean,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Same 70% opacity dimming as SelectableChip, but the colors always come from the theme's
    // surface-variant pair.
    val containerColor = if (selected) {
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = containerColor,
        contentColor = contentColor
    ) {
        Box(
            modifier = Modifier.combinedClickable(
                enabled = enabled,
                onLongClick = onSelect,
                onClick = onClick
            )
        ) {
            content()
        }
    }
}

/**
 * Section header, aligned to the top center of the enclosing box.
 *
 * @param head Section title
 */
@Composable
fun BoxScope.SectionHeader(
    head: String
) {
    // align() needs the BoxScope receiver. The padding comes after it, so the gap lies outside the
    // colored surface.
    Surface(
        modifier = Modifier.align(Alignment.TopCenter).padding(8.dp),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
    ) {
        // Titles are limited to one line. uppercase() does not depend on the device locale.
        Text(
            text = head.uppercase(),
            maxLines = 1
        )
    }
}

/**
 * Lazy list with an overlay that fades in while the list is scrolling.
 *
 * @param reverseLayout Whether the list is laid out in reverse
 * @param showOverlay Decides from the current index whether the overlay may show; shown if null
 * @param overlay Overlay content
 * @param state List state
 * @param content List content
 */
@Composable
fun SuggestionPopup(
    modifier: Modifier = Modifier,
    reverseLayout: Boolean,
    showOverlay: (@Composable BoxScope.(Int) -> Boolean)?,
    overlay: @Composable (Boolean, LazyListState) -> Unit,
    state: LazyListState,
    content: LazyListScope.() -> Unit
) {
    // The caller's modifier goes to the list, not to this Box, so the Box takes the list's size
    // and the overlay is centered over the list.
    Box(Modifier) {
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = state,
            reverseLayout = reverseLayout
        ) {
            content()
        }

        // Evaluated on every composition with the current index. A null callback leaves the
        // overlay permitted.
        val overlayAllowed = showOverlay?.invoke(this, getSelectedIndex(reverseLayout, state))
        // The overlay shows only while a scroll is in progress. The 500 ms fade-out keeps it
        // visible briefly after scrolling stops.
        AnimatedVisibility(
            visible = (overlayAllowed ?: true) && state.isScrollInProgress,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut(tween(500))
        ) {
            overlay(reverseLayout, state)
        }
    }
}

/**
 * Index of the item the overlay refers to.
 *
 * - Reversed layout: first visible index plus the last visible item's index, minus one
 * - Otherwise: first visible index
 */
fun getSelectedIndex(
    reverseLayout: Boolean,
    state: LazyListState
): Int = if (reverseLayout) {
    state.firstVisibleItemIndex + state.layoutInfo.visibleItemsInfo.lastIndex - 1
} else {
    state.firstVisibleItemIndex
}

/**
 * Text field with a dropdown of suggestions.
 *
 * The dropdown shows while the field is focused and suggestions exist; unless
 * [ignoreKeyboard] is set, the software keyboard must be visible too.
 */
@Composable
fun AutoCompleteTextField(
    modifier: Modifier = Modifier,
    textState: SearchTextState,
    suggestions: List<String>,
    minLines: Int,
    description: String = "",
    singleLine: Boolean = true,
    maxLines: Int = 1,
    onSearch: (() -> Unit)? = null,
    ignoreKeyboard: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    // True while the IME bottom inset is above zero.
    val keyboardVisible = rememberKeyboardVisible()
    val expanded = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    val fieldSize = remember { mutableStateOf(Size(0f, 0f)) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Recomputed on every composition, so a dismissal that sets this to false lasts only until the
    // next recomposition while the conditions still hold.
    expanded.value = if (ignoreKeyboard) {
        suggestions.isNotEmpty() && isFocused.value
    } else {
        suggestions.isNotEmpty() && isFocused.value && keyboardVisible.value
    }

    Column(modifier) {
        // A non-focusable popup leaves focus and typing with the text field. The list is capped at
        // 150 dp in height. Its width matches the field's measured width and is 0 until the field
        // has been laid out.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .heightIn(max = 150.dp)
                .width(with(LocalDensity.current) { fieldSize.value.width.toDp() }),
            properties = PopupProperties(focusable = false)
        ) {
            // The chosen text is passed on first, then the menu closes, then the search callback
            // runs.
            suggestions.forEach { suggestion ->
                DropdownMenuItem(
                    text = { Text(suggestion) },
                    onClick = {
                        onValueChange(suggestion)
                        expanded.value = false
                        onSearch?.invoke()
                    }
                )
            }
        }

        // Focus and measured size feed the state above that decides whether the dropdown opens and
        // how wide it is.
        IsolatedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused.value = it.isFocused }
                .onGloballyPositioned { fieldSize.value = it.size.toSize() }
                .semantics(mergeDescendants = false) { contentDescription = description },
            state = textState,
            minLines = minLines,
            maxLines = maxLines,
            singleLine = singleLine,
            onValueChange = onValueChange,
            keyboardActions = KeyboardActions(onDone = {
                onSearch?.invoke()
                keyboardController?.hide()
            }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
        )
    }
}

/** Whether the software keyboard is currently shown. */
@Composable
fun rememberKeyboardVisible(): State<Boolean> {
    // rememberUpdatedState keeps the value current on each recomposition. Reading the IME inset
    // here makes the caller recompose when the keyboard shows or hides.
    return rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
}

/**
 * The dialog is shown only while popupState is true. Tapping outside and pressing OK both reset
 * it, so the caller reopens it by setting the state to true again.
 */
@Composable
fun ShowPopup(
    popupState: MutableState<Boolean>
) {
    val context = LocalContext.current
    if (popupState.value) {
        AlertDialog(
            onDismissRequest = { popupState.value = false },
            confirmButton = {
                TextButton(onClick = { popupState.value = false }) {
                    // Uses the platform's localized OK label.
                    Text(context.getString(android.R.string.ok))
                }
            },
            title = { Text("Notice") },
            text = { Text("Please confirm to continue.") }
        )
    }
}

/**
 * Same contract as ShowPopup: the dialog lives only while popupState is true, and both dismissal
 * paths reset it.
 */
@Composable
fun ShowAlternatePopup(
    popupState: MutableState<Boolean>
) {
    val context = LocalContext.current
    if (popupState.value) {
        AlertDialog(
            onDismissRequest = { popupState.value = false },
            confirmButton = {
                TextButton(onClick = { popupState.value = false }) {
                    Text(context.getString(android.R.string.ok))
                }
            },
            title = { Text("Notice") },
            text = { Text("Please confirm to continue.") }
        )
    }
}

/**
 * Surface for a connection entry with selectable content.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ConnectionBadge(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    badgeSize: Int? = null,
    connectionState: ConnectionState,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The colors default to the theme's surface-variant pair. Click and long-click handling sit on
    // the inner Box, as in SelectableChip.
    Surface(
        modifier = modifier,
        shape = UI.medium,
        color = containerColor,
        contentColor = contentColor
    ) {
        Box(
            modifier = Modifier.combinedClickable(
                enabled = enabled,
                onLongClick = onSelect,
                onClick = onClick
            )
        ) {
            content()
        }
    }
}
