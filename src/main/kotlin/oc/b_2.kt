// Joins the obfuscated name of lifecycle's viewModelScope.
package oc

import androidx.lifecycle.ViewModel

object b_2 {
    @JvmStatic fun S(viewModel: ViewModel) = ViewModels.viewModelScope(viewModel)
}
