/*
 * Renders the groups screen in Compose. GroupsRoute wires up the view model's one-off events, its
 * messages, back handling and the dialog, then hands off to GroupsContent, which chooses what to
 * draw from the store's uiState. A SceneMapHolder state goes to DraggableGroups, which lays out
 * each map entry as a FlowRow of chips through GroupsPanel and GroupList. DraggableGroups owns one
 * DragState and provides it through LocalDragState, so descendants can reach the same state its
 * floating overlay draws from. The other uiState cases show a loading indicator or a Placeholder.
 */
package app.groups

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.drag.DragState
import app.drag.LocalDragState
import ui.DarkThemeState
import scene.model.Scene
import app.ui.components.GroupsToolbar
import app.ui.components.MessagesEffect
import app.ui.components.TitleField
import app.ui.locals.LocalMessenger
import main.LocalNavController
import app.ui.progress.ProgressMessage
import app.ui.widgets.GroupsDialog
import app.ui.LoadingIndicator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

const val DEFAULT_INDEX = 0

// Sample groups state
private val initialState = Unit.also {

    // Builds a sample map of three groups holding 1, 6 and 4 default scenes. The states created
    // below are not kept, and the block's value is Unit.
    val sceneMapHolder = SceneMapHolder(
        mapOf(
            "group 1" to listOf(DarkThemeState.defaultScene()),
            "group 2" to listOf(
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
            ),
            "group 3" to listOf(
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
                DarkThemeState.defaultScene(),
            ),
        )
    )

    mutableStateOf("Title")
    MutableStateFlow(sceneMapHolder)
    mutableStateOf(emptyList<SceneItem>())

    mutableStateOf("Title")
    MutableStateFlow(sceneMapHolder)
    val state = mutableStateOf(emptyList<SceneItem>())

    // Appends a fresh SceneItem to the still-empty list only if the list does not already contain
    // an equal item.
    val item: SceneItem = SceneItem()
    if (state.value.contains(item).not()) {
        state.value = state.value.toMutableList().also { it.add(item) }
    }
}

@Composable
private fun GroupsContent(
    viewModel: BrokerGroupViewModel
) {
    // Collecting as state recomposes this function on each new uiState, so the branch below
    // follows the store.
    val uiState by viewModel.interactor.screen.store.uiState.collectAsState()

    Column {
        if (!viewModel.hideTitle) {
            TitleField(
                false,
                viewModel.title.value,
                onValueChange = { viewModel.onTitleChange(it) }
            )
        }

        val selection = viewModel.selection
        // hasItems comes from the selected items, while singleItem checks the size of the whole
        // items list. For example, three items with none selected gives false for both.
        val hasItems = selection.selectedItems().isNotEmpty()
        val singleItem = selection.items.value.size == 1

        GroupsToolbar(hasItems, null, singleItem, false, true) { viewModel.onEvent(it) }

        // There are three branches: ComposeEmpty shows a centered spinner, GroupsPlaceholder shows
        // the empty or progress view, and SceneMapHolder shows the draggable groups.
        when (val stateValue = uiState) {
            ComposeEmpty -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
            is GroupsPlaceholder -> Placeholder(stateValue.contentVisible)
            is SceneMapHolder -> DraggableGroups(
                state = stateValue,
                onEvent = { viewModel.onEvent(it) }
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GroupList(
    items: List<Scene>?,
    onEvent: (GroupsEvent) -> Unit
) = FlowRow(
    modifier = Modifier.padding(horizontal = 8.dp / 2),
    horizontalArrangement = Arrangement.spacedBy(8.dp)
) {
    // A null list renders an empty row rather than failing.
    items?.forEach { scene ->
        SceneChip(scene, onEvent)
    }
}

@Composable
private fun GroupsPanel(
    modifier: Modifier,
    state: SceneMapHolder,
    dispatch: (GroupsEvent) -> Unit
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The map keys are ignored. Each entry becomes one lazy item that wraps its scenes in a
        // FlowRow.
        state.scenes.forEach { (_, scenes) ->
            item { GroupList(scenes as List<Scene>?, dispatch) }
        }
    }
}

@Composable
fun GroupsRoute(
    viewModel: BrokerGroupViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    val activity = LocalContext.current as? Activity
    val openDialog = remember { mutableStateOf(false) }
    val messenger = LocalMessenger.current

    val events = viewModel.interactor.events
    // Keyed on the events flow, so collection restarts only if the view model exposes a different
    // flow instance. It runs for as long as this route is in composition.
    LaunchedEffect(events) {
        events.collect { event ->
            handleGroupsEvent(event, viewModel, navController, messenger, openDialog)
        }
    }

    // The flow builder re-collects viewModel.messages each time MessagesEffect collects it.
    MessagesEffect(flow { emitAll(viewModel.messages) }, null, null)

    BackHandler(false) {
        // Pops this screen off the back stack. If nothing is left to pop, it closes the hosting
        // activity instead.
        if (!navController.popBackStack()) {
            activity?.finish()
        }
    }

    // Shown while openDialog is true. Dismissing it sets openDialog back to false.
    GroupsDialog(openDialog.value, { openDialog.value = false }) {
        GroupsDialogContent(viewModel, openDialog)
    }

    GroupsContent(viewModel = viewModel)
}

@Composable
fun DraggableGroups(
    modifier: Modifier = Modifier,
    state: SceneMapHolder,
    onEvent: (GroupsEvent) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {
                // Taps on empty background clear the selection. With indication set to null, no
                // ripple is drawn for these taps.
                onEvent(GroupsEvent.ClearSelection)
            },
        contentAlignment = Alignment.TopCenter
    ) {
        // Remembered here so that the panel, through the composition local, and the overlay below
        // both use one DragState across recompositions.
        val dragState = remember { DragState() }

        CompositionLocalProvider(LocalDragState provides dragState) {
            GroupsPanel(Modifier, state, onEvent)
        }

        // Floating copy of the dragged item
        if (dragState.isDragging.value) {
            // Holds this overlay's position in the root. It is needed to turn the root-based drag
            // position into local translation.
            val bubblePosition = remember { mutableStateOf(Offset.Zero) }

            Timber.d("Draw DragGestures income state ${dragState.dragPosition.value} dragOffset ${dragState.dragOffset}")

            Box(
                modifier = Modifier.onGloballyPositioned { bubblePosition.value = it.positionInRoot() }
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .graphicsLayer {
                            // Root coordinates minus the overlay's own origin give the local
                            // translation. For example, a drag position of (300, 500), a drag
                            // offset of (-20, -10) and an overlay at (0, 100) give a translation
                            // of (280, 390). Because this state is read inside graphicsLayer, only
                            // the layer is updated as the finger moves.
                            val offset = dragState.dragPosition.value + dragState.dragOffset - bubblePosition.value
                            translationX = offset.x
                            translationY = offset.y
                        }
                ) {
                    // Draws whatever content the drag state currently holds. If none is set,
                    // nothing is drawn.
                    dragState.draggedContent.value?.invoke()
                }
            }
        }
    }
}

@Composable
private fun Placeholder(contentVisible: Boolean) {
    // When true, a progress message sits at the bottom end, 56dp above the bottom. Otherwise a
    // centered image and message mark an empty list.
    if (contentVisible) {
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = 56.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            ProgressMessage(stringResource(id = 2131755529))
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = 2131230872), contentDescription = "empty")
                Spacer(modifier = Modifier.height(16.dp))
                val message: String = stringResource(id = R.string.placeholder_message)
                Text(message)
            }
        }
    }
}
