/*
 * Draws one of nine pieces of UI content, chosen by the variant fixed at construction, from an
 * untyped target that each branch casts to its own model. Every branch casts p1 to the composer
 * type and p2 to an Int of change bits, and all but the panel branch test those bits together with
 * x() before drawing. The node-emitting branches repeat one sequence: compute a policy, read P and
 * m(), materialize the modifier, call U(), then l or d0 depending on O, write policy, locals, hash
 * and modifier, and close with p(true). The app bar branch shares two Boolean flags between a
 * dialog, a menu and a button through lambdas created once and handed to a0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.brokers

import A.i0_2
import A.n0_2
import A.q0_2
import Q.S_2
import Q.U_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import Q.p2_2
import Q.s1_2
import Q.x0_2
import U.Q_2
import U.W_2
import U.l_2
import U.*
import app.actions.ActionButtonModel
import app.appbar.AppBarDialogContent
import app.appbar.AppBarModel
import app.appbar.AppBarSingletons
import app.components.CommonComposables
import app.components.Painters
import app.dialogs.Dialogs
import app.iconresolver.IconResolver
import app.icons.IconSpec
import app.lambdas.StateSetterLambda
import app.notification.edit.EditNotificationSingletons
import notification.edit.EditNotificationViewModel
import app.notification.form.EditNotificationScreen
import app.event.ScreenState as EditNotificationUiState
import app.options.LabeledOption
import app.panel.PanelContentLambda
import app.panel.PanelState
import app.summary.BrokerSummary
import app.widgets.WidgetItem
import app.widgettext.WidgetText
import kotlin.jvm.functions.Function3

/**
 * variant 0 is the badge, 1 the app bar actions, 2 icon with label, 3 label text, 4 icon, 5 panel,
 * 6 resolved icon and 7 edit notification; any other value, negatives included, falls to the
 * widget surface. target must have the type its branch casts to, otherwise the cast throws
 * ClassCastException.
 */
class ComposableContents(val variant: Int, val target: Any) : Function3<Any, Any, Any, Unit> {
    override fun invoke(p0: Any, p1: Any, p2: Any) {
        when (this.variant) {
            0 -> {
                // p2 is cast through Number, so any boxed numeric value is accepted and truncated
                // by toInt.
                badgeContent(p0 as q0_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            1 -> {
                appBarActions(p0 as q0_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            2 -> {
                iconLabelButtonContent(p0 as q0_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            3 -> {
                textButtonContent(p0 as q0_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            4 -> {
                iconCellContent(p0 as q0_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            5 -> {
                animatedPanel(p0 as t.s_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            6 -> {
                resolvedIconCellContent(p0 as q0_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            7 -> {
                editNotificationContent(p0 as i0_2, p1 as l_2, (p2 as Number).toInt())
                return
            }
            else -> {
                widgetSurfaceContent(p0 as androidx.compose.foundation.layout.BoxScope, p1 as l_2, (p2 as Number).toInt())
                return
            }
        }
    }

    private fun badgeContent(scope: q0_2, composer: l_2, changed: Int) {
        // The 0x11 mask keeps bits 0 and 4; only a result of 16 reaches the x() check, e.g.
        // changed 16 gives 16 and may take K(), while 17 or 0 always draw.
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.K()
        } else {
            // The count becomes decimal text, e.g. 3 becomes "3".
            val text = (target as BrokerSummary).widgetCount.toString()
            val typography = h3_2.a
            Y2_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                ((composer as p_2).k(typography) as g3_2).o, composer, 0, 0, 65534)
        }
    }

    private fun appBarActions(scope: q0_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.K()
        } else {
            // Both flags start false and are independent: dialogVisible feeds the dialog,
            // menuExpanded feeds the menu and the row button.
            val impl = composer as p_2
            impl.Q(-782540801)
            var dialogStateSlot = impl.G()
            val empty = U.k_2.a
            val policy = Q_2.g
            // The slot is replaced only when G() returns the marker U.k_2.a; the new value is
            // passed to a0 and later cast to W_2<Boolean>.
            if (dialogStateSlot === empty) {
                dialogStateSlot = U.d_2.O(false, policy)
                impl.a0(dialogStateSlot)
            }
            val dialogVisible = dialogStateSlot as W_2<Boolean>
            var dismissDialogSlot = a2.G_2.r(-782538106, impl, false)
            if (dismissDialogSlot === empty) {
                // Variants 9 and 10 both wrap dialogVisible, 11 and 12 wrap menuExpanded; the
                // companion setFlag writes such a flag directly.
                dismissDialogSlot = StateSetterLambda(9, dialogVisible)
                impl.a0(dismissDialogSlot)
            }
            val dismissDialog = dismissDialogSlot as () -> Unit
            var showDialogSlot = a2.G_2.r(-782535195, impl, false)
            if (showDialogSlot === empty) {
                showDialogSlot = StateSetterLambda(10, dialogVisible)
                impl.a0(showDialogSlot)
            }
            val showDialog = showDialogSlot as () -> Unit
            // Each Q(key) in this method is followed by p(false) before other content; keep them
            // paired when moving code.
            impl.p(false)
            val model = target as AppBarModel
            // The same dismissDialog lambda goes to the dialog and to its content, so both close
            // it the same way.
            Dialogs.dismissibleDialog(dialogVisible.value, dismissDialog,
                c0.f_2.b(1560737310, AppBarDialogContent(model, 1, dismissDialog), impl), impl, 432)

            impl.Q(-782520129)
            var menuStateSlot = impl.G()
            if (menuStateSlot === empty) {
                menuStateSlot = U.d_2.O(false, policy)
                impl.a0(menuStateSlot)
            }
            val menuExpanded = menuStateSlot as W_2<Boolean>
            impl.p(false)
            val expanded = menuExpanded.value
            impl.Q(-782516687)
            var closeMenuSlot = impl.G()
            if (closeMenuSlot === empty) {
                closeMenuSlot = StateSetterLambda(11, menuExpanded)
                impl.a0(closeMenuSlot)
            }
            val closeMenu = closeMenuSlot as () -> Unit
            impl.p(false)
            // The menu content gets showDialog as well as menuExpanded, which is the only link
            // from the menu to the dialog.
            Q.n_2.a(expanded, closeMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                c0.f_2.b(-1305985762, MenuContentLambda(model, menuExpanded, showDialog, 1), impl), impl, 48, 2044)

            // Row node holding the menu button.
            val modifier = g0.o_2.a
            val rowPolicy = n0_2.b(A.i_2.a, g0.b_2.k, impl, 0)
            val compositeKeyHash = impl.P
            val locals = impl.m()
            val materialized = g0.a_2.d(impl, modifier)
            val constructor = F0.j.b
            impl.U()
            // O picks l(constructor) over d0(); every write after this runs in both cases.
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            U.d_2.W(impl, rowPolicy, F0.j.g)
            U.d_2.W(impl, locals, F0.j.f)
            val setHash = F0.j.j
            // The hash is written when O holds or when G() returns a value other than
            // compositeKeyHash.
            if (impl.O || impl.G() != compositeKeyHash) {
                o8.h_2.C(compositeKeyHash, impl, compositeKeyHash, setHash)
            }
            U.d_2.W(impl, materialized, F0.j.d)
            impl.Q(744377551)
            var openMenuSlot = impl.G()
            if (openMenuSlot === empty) {
                openMenuSlot = StateSetterLambda(12, menuExpanded)
                impl.a0(openMenuSlot)
            }
            val openMenu = openMenuSlot as () -> Unit
            impl.p(false)
            // openMenu, created once under key 744377551, is the only lambda here that the button
            // receives.
            s1_2.f(openMenu, null, false, null, AppBarSingletons.menuButtonContent, impl, 196614, 30)
            // p(true) closes the node opened by U(), so the button is its only child.
            impl.p(true)
        }
    }

    /**
     * Lays out a row from c_2.a with vertical centering: the icon, a 16f spacer, then the label
     * padded 6f and 4f.
     */
    private fun iconLabelButtonContent(scope: q0_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.K()
        } else {
            val modifier = g0.o_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val centerVertically = g0.b_2.l
            val rowPolicy = n0_2.b(A.i_2.a, centerVertically, composer, 48)
            val impl = composer as p_2
            val compositeKeyHash = impl.P
            val locals = impl.m()
            val materialized = g0.a_2.d(composer, fillWidth)
            val constructor = F0.j.b
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            U.d_2.W(composer, rowPolicy, F0.j.g)
            U.d_2.W(composer, locals, F0.j.f)
            val setHash = F0.j.j
            if (impl.O || impl.G() != compositeKeyHash) {
                o8.h_2.C(compositeKeyHash, impl, compositeKeyHash, setHash)
            }
            U.d_2.W(composer, materialized, F0.j.d)
            val action = target as ActionButtonModel
            // action.label is passed both to the icon call and to the text below.
            x0_2.b(action.icon, action.label, null, 0L, composer, 0, 12)
            A.b_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, 16f))
            val typography = h3_2.a
            val labelStyle = ((composer as p_2).k(typography) as g3_2).l
            val horizontal = 6f
            val vertical = 4f
            // horizontal goes in the first and third places, vertical in the second and fourth.
            val padding = androidx.compose.foundation.layout.b_2.l(modifier, horizontal, vertical, horizontal, vertical)
            Y2_2.b(action.label, padding, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65532)
            impl.p(true)
        }
    }

    private fun textButtonContent(scope: q0_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.K()
        } else {
            Y2_2.b((target as LabeledOption).label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        }
    }

    private fun iconCellContent(scope: q0_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.K()
        } else {
            // Flag 48 differs from the 0 used by the text calls in this file.
            x0_2.b(target as t0.f_2, null, null, 0L, composer, 48, 12)
        }
    }

    /**
     * No change-bit check here, so p2_2.a runs on every call; its color is field r of the value k
     * returns for U_2.a.
     */
    private fun animatedPanel(scope: t.s_2, composer: l_2, changed: Int) {
        val colorScheme = U_2.a
        p2_2.a(null, null, ((composer as p_2).k(colorScheme) as S_2).r, 0L, 0.0f, 0.0f,
            c0.f_2.b(-1504859289, PanelContentLambda(target as PanelState, 0), composer), composer, 12582912, 123)
    }

    private fun resolvedIconCellContent(scope: q0_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.K()
        } else {
            val spec = target as IconSpec
            val iconRes = IconResolver.iconRes(spec)
            // A null iconRes draws nothing; otherwise the value is narrowed with toInt before
            // Painters.painterFor.
            if (iconRes != null) {
                x0_2.a(Painters.painterFor(iconRes.toInt(), 0, composer), null, null, IconResolver.tint(spec, composer), composer, 48, 4)
            }
        }
    }

    private fun editNotificationContent(padding: i0_2, composer: l_2, changed: Int) {
        // When bits 1-2 are clear, 4 or 2 is added from f(padding); e.g. changed 0 with f true
        // gives 4, and 4 and 0x13 is 0, so it draws. changed 18 keeps 18, and 18 and 0x13 is 18,
        // so x() decides.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as p_2).f(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as p_2).x()) {
            composer.K()
        } else {
            // The passed padding is applied first, then combined with c_2.c.
            val modifier = androidx.compose.foundation.layout.b_2.h(g0.o_2.a, padding)
                .k(androidx.compose.foundation.layout.c_2.c)
            val boxPolicy = A.n_2.e(g0.b_2.b, false)
            val impl = composer as p_2
            val compositeKeyHash = impl.P
            val locals = impl.m()
            val materialized = g0.a_2.d(composer, modifier)
            val constructor = F0.j.b
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            U.d_2.W(composer, boxPolicy, F0.j.g)
            U.d_2.W(composer, locals, F0.j.f)
            val setHash = F0.j.j
            if (impl.O || impl.G() != compositeKeyHash) {
                o8.h_2.C(compositeKeyHash, impl, compositeKeyHash, setHash)
            }
            U.d_2.W(composer, materialized, F0.j.d)
            val viewModel = target as EditNotificationViewModel
            val stateHolder = U.d_2.x(viewModel.state, composer)
            // The when has no else, so it compiles only while the state type has exactly these two
            // subtypes; the loading state contributes its form.
            val currentState = when (val state = stateHolder.value as EditNotificationUiState) {
                is app.event.EditingState -> state
                is app.event.LoadingState -> state.form
            }
            // The intent handler is re-created only when the view model changes.
            impl.Q(1856719485)
            // h(viewModel) is called before G() on every pass, so the read and the comparison
            // always happen.
            val viewModelChanged = impl.h(viewModel)
            var onIntentSlot = impl.G()
            if (viewModelChanged || onIntentSlot === U.k_2.a) {
                onIntentSlot = viewModel::onIntent
                impl.a0(onIntentSlot)
            }
            val onIntent = onIntentSlot as ta.e_2
            impl.p(false)
            EditNotificationScreen.content(currentState, onIntent, composer, 0)
            // The overlay is shown while stateHolder.value is a LoadingState; this reads the value
            // again rather than reusing state.
            androidx.compose.animation.a_2.c(stateHolder.value is app.event.LoadingState, null,
                t.A_2.c(null, 0.0f, 3), t.A_2.d(null, 3), null, EditNotificationSingletons.progressOverlay, composer, 200064, 18)
            impl.p(true)
        }
    }

    /**
     * A padded, centered column holds a weighted empty box and the widget label; the corner badge
     * is emitted after the column closes and aligned through scope.a.
     */
    private fun widgetSurfaceContent(scope: androidx.compose.foundation.layout.BoxScope, composer: l_2, changed: Int) {
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as p_2).f(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as p_2).x()) {
            composer.K()
        } else {
            val modifier = g0.o_2.a
            val padded = androidx.compose.foundation.layout.b_2.i(modifier, 4f)
            val centerHorizontally = g0.b_2.o
            val columnPolicy = A.s_2.a(A.i_2.c, centerHorizontally, composer, 48)
            val impl = composer as p_2
            val compositeKeyHash = impl.P
            val locals = impl.m()
            val materialized = g0.a_2.d(composer, padded)
            val constructor = F0.j.b
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            // The four setters are kept in locals because the inner box repeats the same writes.
            val setMeasurePolicy = F0.j.g
            U.d_2.W(composer, columnPolicy, setMeasurePolicy)
            val setLocals = F0.j.f
            U.d_2.W(composer, locals, setLocals)
            val setHash = F0.j.j
            if (impl.O || impl.G() != compositeKeyHash) {
                o8.h_2.C(compositeKeyHash, impl, compositeKeyHash, setHash)
            }
            val setModifier = F0.j.d
            U.d_2.W(composer, materialized, setModifier)

            // Empty box taking the remaining height of the column.
            val weighted = A.o_2.H(androidx.compose.foundation.layout.ColumnScopeInstance, modifier)
            val boxPolicy = A.n_2.e(g0.b_2.b, false)
            val boxKeyHash = impl.P
            val boxLocals = impl.m()
            val boxModifier = g0.a_2.d(composer, weighted)
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            U.d_2.W(composer, boxPolicy, setMeasurePolicy)
            U.d_2.W(composer, boxLocals, setLocals)
            if (impl.O || impl.G() != boxKeyHash) {
                o8.h_2.C(boxKeyHash, impl, boxKeyHash, setHash)
            }
            U.d_2.W(composer, boxModifier, setModifier)
            // Closing the box right after its writes leaves it without children.
            impl.p(true)
            WidgetText.show((target as WidgetItem).getLabel(), composer, 0)
            // This closes the column, so cornerBadge lands in the outer box scope, not in the
            // column.
            impl.p(true)
            CommonComposables.cornerBadge(scope.a(modifier, g0.b_2.d), composer, 0)
        }
    }

    companion object {
        @JvmStatic
        fun setFlag(flag: W_2<Boolean>, value: Boolean) {
            flag.value = value
        }
    }
}
