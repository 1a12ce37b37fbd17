package app.ui.actions

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Loads the paged data of the property and publishes it to the view model's state.
suspend fun propertyLoadCoroutine(
  viewModel: WidgetConfigViewModel,
  propertyId: Long
) {
  val loadState = viewModel.titleState
        val flow = viewModel.dataSource.loadFlow(propertyId)
        // cachedIn keeps the loaded pages in viewModelScope so collectors share them. Upstream
        // work runs on Dispatchers.IO.
        loadState.value = flow.flowOn(Dispatchers.IO).cachedIn(viewModel.viewModelScope)
}
