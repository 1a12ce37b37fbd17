package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** lifecycle-viewmodel's viewModelScope under the name the settings code reads. */
object LifecycleScope {
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
