package screens

import androidx.compose.runtime.Composer
import app.brokers.BrokerViewModel
import app.brokers.BrokersScreen

/** Recomposes a decompiled screen with its view model (kind 2: the brokers list). */
class ScreenRecompose(private val viewModel: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        if (kind == 2) BrokersScreen(viewModel as BrokerViewModel?, composer, changed or 1)
    }
}
