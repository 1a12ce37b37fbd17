/*
 * Adapts four screen functions to a three-argument form taking a back stack entry, a composer and
 * an int, choosing the function by caseId. The companion holds one shared instance per id.
 */
package app.navigation2

import app.data.dao.StateToggleButton
import app.navigation.NavBackStackEntry
import app.runtime.Composer
import app.shared.ResourceIconText
import app.ui.confirm.ConfirmationDialog
import app.ui.dialog.ConfirmDialog

class ThreeArgDispatcher(val caseId: Int) : Function3<NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * entry and param are ignored: each branch passes only the composer, with null and 0 for its
     * other two arguments. Any id above 2 runs the last branch.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer?, param: Int) {
        when (caseId) {
            0 -> StateToggleButton(null, composer, 0)
            1 -> ResourceIconText(null, composer, 0)
            2 -> ConfirmDialog(null, composer, 0)
            else -> ConfirmationDialog(null, composer, 0)
        }
    }

    companion object {
        @JvmField
        val adapter0: Function3<NavBackStackEntry, Composer?, Int, Unit> = ThreeArgDispatcher(0)

        @JvmField
        val adapter1: Function3<NavBackStackEntry, Composer?, Int, Unit> = ThreeArgDispatcher(1)

        @JvmField
        val adapter2: Function3<NavBackStackEntry, Composer?, Int, Unit> = ThreeArgDispatcher(2)

        @JvmField
        val adapter3: Function3<NavBackStackEntry, Composer?, Int, Unit> = ThreeArgDispatcher(3)
    }
}
