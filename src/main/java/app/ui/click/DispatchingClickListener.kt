/*
 * Routes every click from the views it is attached to through one listener, choosing a branch by
 * kind and casting target to the type that branch expects. A target of the wrong type for its kind
 * throws ClassCastException from onClick. Any kind other than 0 to 3 runs the list branch. The
 * listener holds no state of its own beyond the two constructor values.
 */
package app.ui.click

import actions.MenuEnvironment
import android.view.View
import app.core.ComponentHelper
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.google.android.gms.internal.measurement.M1_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import content.ErrorContent
import entry.MenuEntry
import list.ListScreenFragment
import menu.MenuBuilder
import menu.MenuPopupHelper
import menuitem.ItemFilter
import menuitem.MenuItemClickAction
import popup.PopupMenuWrapper
import screen.ScreenPresenter
import screen.ScreenState

// Click listener shared by several views; [kind] selects what is done with [target].
class DispatchingClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // builds a popup menu from the target's entries and shows it at the clicked view
            0 -> {
                val pending = target as M1_2
                val popup = PopupMenuWrapper(view.context, view)
                // When this is null, no entries are added, but the popup below is still shown.
                val component = pending.d as ComponentHelper?
                if (component != null) {
                    val env = component.env as MenuEnvironment
                    val actions = env.actions
                    val menu = popup.menu as MenuBuilder
                    (component.entries as List<MenuEntry>).forEach { entry ->
                        val itemId = menu.mItems.size
                        val resolver = entry.resolver
                        val labelContext = env.labelContext
                        menu.a(0, 0, 0, resolver.resolve(labelContext) as CharSequence).p =
                            MenuItemClickAction(actions, entry, labelContext, component.filter as ItemFilter, itemId)
                    }
                }
                val helper = popup.helper as MenuPopupHelper
                // A click while the popup is already open does nothing.
                if (helper.isShowing()) return
                // Without an anchor the exception escapes onClick instead of the popup being
                // shown.
                if (helper.mAnchorView == null) throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                helper.showPopup(0, 0, false, false)
            }
            // requests the activity's pending permissions
            1 -> {
                val activity = target as MainActivity
                // Android delivers the result to the activity's permission result callback with
                // request code 322.
                activity.requestPermissions(activity.pendingPermissions.toTypedArray(), 322)
            }
            // sets the first flag of the screen state, keeping the other values
            2 -> {
                val presenter = target as ScreenPresenter
                val holder = presenter.holder
                // copy changes only expanded, and the holder receives a new state object.
                holder.update((holder.state as ScreenState).copy(expanded = true))
            }
            // integration inspector button
            3 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
            // scrolls the list back to the top and reloads it
            else -> {
                val fragment = target as ListScreenFragment
                // Navigation happens only when a target is set. Scrolling and reloading run either
                // way.
                fragment.navigationTarget?.let { navigation -> ErrorContent.navigate(fragment, navigation) }
                fragment.listSection.apply {
                    // If listView is null, the scroll is skipped but reload still runs.
                    listView?.setSelectionAfterHeaderView()
                    reload()
                }
            }
        }
    }
}
