package app.startup

import androidx.lifecycle.viewModelScope
import app.ui.content.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches coroutine in the model's viewModelScope with context: the form of BaseViewModel's
 * launchIn that names the model and the coroutine.
 */
fun launchIn(model: BaseViewModel, context: CoroutineContext, coroutine: suspend CoroutineScope.() -> Unit): Job =
    model.viewModelScope.launch(context, block = coroutine)
