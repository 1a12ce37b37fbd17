package app.widget.edit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import kotlinx.coroutines.CoroutineScope

// Animates the swipe state back to its settled position.
@OptIn(ExperimentalMaterial3Api::class)
internal fun settleState(sheetState: SwipeToDismissBoxState): suspend CoroutineScope.() -> Unit = {
    sheetState.reset()
}
