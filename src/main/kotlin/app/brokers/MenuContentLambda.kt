package app.brokers

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.appbar.AppBarModel

/** The items of an app bar's overflow menu (kind 1): its one item closes the menu and shows the question dialog. */
class MenuContentLambda(
    private val model: AppBarModel,
    private val menuExpanded: MutableState<Boolean>,
    private val showDialog: () -> Unit,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val item: @Composable () -> Unit = {
            DropdownMenuItem({ Text(model.menuLabel) }, {
                menuExpanded.value = false
                showDialog()
            })
        }
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
