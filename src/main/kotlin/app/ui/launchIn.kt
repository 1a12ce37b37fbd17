package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope. */
fun launchIn(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.viewModelScope.launch(block = block)
