/*
 * Connects the page helper and stores its flow in the view model's content state, cached in
 * viewModelScope and run upstream on the IO dispatcher.
 */
package app.publish

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.core.ComponentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun loadState(
    viewModel: ScreenViewModel,
    page: ComponentHelper,
) {
    val state = viewModel.contentState
    val key = page.connect()
    state.value = key.cachedIn(viewModel.viewModelScope).flowOn(Dispatchers.IO)
}
