/*
 * Renders Compose content for several group screens from one three-argument lambda class, and kind
 * picks the body: 0 shows the group list with a sort menu or an empty placeholder, 1 shows two
 * action buttons, 2 lists menu options, and any other value shows a checkable entry with its
 * preview. Each branch casts first, second, third and selection back to the types it expects, so
 * the constructor used must match the kind.
 */
package app.group2

import A.i0_2
import Q.Y2_2
import U.M0_2
import U.*
import U.W_2
import U.c0_2
import android.content.Context
import app.action.EventAction
import app.buttons.ActionButtons
import app.list.GroupsList
import app.menu.MenuOption
import app.model.WidgetEntry
import app.preview.WidgetPreview
import app.sortmenu.SortMenu
import app.ui.EntryContent
import app.ui.EventForwarder
import app.ui.OptionLabel
import app.ui.content.SelectionState
import app.ui.StateAction
import app.widget.ContextAction
import app.widget.OptionAction
import app.mqtt.core.b0_2

// One composable lambda class shared by several screens; kind selects the body.
class GroupsScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val selection: W_2<Any?>,
    val kind: Int
) : ma.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Menu-option form: options go to first, onSelect to second and host to third, matching the
     * casts in kind 2.
     */
    constructor(
        options: List<*>,
        host: l0.h_2,
        onSelect: ma.c_2<*, *>,
        selection: W_2<Any?>
    ) : this(options, onSelect, host, selection, 2)

    /**
     * Checkable-entry form: entry goes to first, onCheckedChange to second, enabled to third and
     * checked to selection; kind 3 has no branch of its own and runs the else body.
     */
    constructor(
        onCheckedChange: ma.c_2<*, *>,
        entry: WidgetEntry,
        checked: W_2<Any?>,
        enabled: W_2<Any?>
    ) : this(entry, onCheckedChange, enabled, checked, 3)

    /**
     * p1 is the branch's scope or padding, p2 the composer and p3 an Int of change bits; each
     * branch first tests those bits to decide whether to call K() instead of building content.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val padding = p1 as i0_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                // If neither bit of 6 is set, bit 4 or 2 is added depending on f(padding); for
                // example, changed 0 with f true gives dirty 4, while changed 2 stays 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as U.p_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                // 0x13 is 19, so the test passes only with bits 2 and 16 set and bit 1 clear:
                // dirty 18 masks to 18 and only K() runs if x() is true, while dirty 20 masks to
                // 16 and the content is built.
                if ((dirty and 0x13) == 18 && (composer as U.p_2).x()) {
                    composer.K()
                } else {
                    val state = this.first as GroupsScreenState
                    val isEmpty = state.groups.isEmpty()
                    val empty = U.k_2.a
                    val modifier = g0.o_2.a
                    val onEvent = this.second as ma.c_2<*, *>
                    if (!isEmpty) {
                        val composer1 = composer as U.p_2
                        // Each Q(...) opens a group that the matching p(false) closes, so the
                        // calls must stay paired and in this order.
                        composer1.Q(-1414279386)
                        val listModifier = androidx.compose.foundation.layout.b_2.h(modifier, padding)
                        val selectedIds = (this.third as SelectionState).getSelectedArray()
                        GroupsList(listModifier, state, onEvent, selectedIds, composer1, 0)
                        composer1.Q(-322704288)
                        var dismissSlot = composer1.G()
                        // No input is compared here, so the dismiss action is built once, while
                        // the slot holds the empty marker, and reused afterwards.
                        if (dismissSlot === empty) {
                            dismissSlot = StateAction(8, this.selection)
                            composer1.a0(dismissSlot)
                        }
                        val onDismiss = dismissSlot as ma.a_2<*>
                        composer1.p(false)
                        composer1.Q(-322702073)
                        // A change in onEvent forces a new EventForwarder, so the sort menu never
                        // keeps a forwarder built on an older handler.
                        val eventChanged = composer1.f(onEvent)
                        var sortSlot = composer1.G()
                        if (eventChanged || sortSlot === empty) {
                            sortSlot = EventForwarder(onEvent, 13)
                            composer1.a0(sortSlot)
                        }
                        val onSortSelected = sortSlot as ma.c_2<*, *>
                        composer1.p(false)
                        SortMenu(state.sortType, this.selection, onDismiss, onSortSelected, composer1, 432)
                        composer1.p(false)
                    } else {
                        val composer1 = composer as U.p_2
                        composer1.Q(-1413714659)
                        val boxModifier = androidx.compose.foundation.layout.b_2.h(modifier, padding)
                            .k(androidx.compose.foundation.layout.c_2.c)
                        composer1.Q(-322690747)
                        val sourceSlot = composer1.G()
                        // o8.h_2.A creates the interaction source only while the slot is empty;
                        // later calls reuse the stored value.
                        val interactionSource =
                            (if (sourceSlot === empty) o8.h_2.A(composer1) else sourceSlot) as z.k_2
                        composer1.p(false)
                        composer1.Q(-322687984)
                        val eventChanged = composer1.f(onEvent)
                        var clickSlot = composer1.G()
                        if (eventChanged || clickSlot === empty) {
                            // The onClick action wraps onEvent in EventAction and is rebuilt
                            // whenever f reports that onEvent changed.
                            clickSlot = EventAction(onEvent, 6)
                            composer1.a0(clickSlot)
                        }
                        val onClick = clickSlot as ma.a_2<*>
                        composer1.p(false)
                        val clickableModifier = androidx.compose.foundation.a_2.d(
                            boxModifier, interactionSource, null, false, null, onClick, 28
                        )
                        // Box layout node
                        val boxPolicy = A.n_2.e(g0.b_2.f, false)
                        val boxKeyHash = composer1.P
                        val boxLocals: c0_2 = composer1.m()
                        val boxMaterialized = g0.a_2.d(composer1, clickableModifier)
                        val constructor = F0.j.b
                        // Each node is set up in a fixed order: U(), then l(constructor) if O is
                        // set or d0() otherwise, then the measure policy, locals, key hash and
                        // modifier setters. The column below repeats the same order.
                        composer1.U()
                        if (composer1.O) {
                            composer1.l(constructor)
                        } else {
                            composer1.d0()
                        }
                        val setMeasurePolicy = F0.j.g
                        U.d_2.W(composer1, boxPolicy, setMeasurePolicy)
                        val setLocals = F0.j.f
                        U.d_2.W(composer1, boxLocals, setLocals)
                        val setKeyHash = F0.j.j
                        // The key hash is written only when O is set or the stored value differs
                        // from boxKeyHash.
                        if (composer1.O || composer1.G() != boxKeyHash) {
                            o8.h_2.C(boxKeyHash, composer1, boxKeyHash, setKeyHash)
                        }
                        val setModifier = F0.j.d
                        U.d_2.W(composer1, boxMaterialized, setModifier)
                        // Column layout node
                        val alignment = g0.b_2.o
                        val columnPolicy = A.s_2.a(A.i_2.c, alignment, composer1, 48)
                        val columnKeyHash = composer1.P
                        val columnLocals: c0_2 = composer1.m()
                        val columnMaterialized = g0.a_2.d(composer1, modifier)
                        composer1.U()
                        if (composer1.O) {
                            composer1.l(constructor)
                        } else {
                            composer1.d0()
                        }
                        U.d_2.W(composer1, columnPolicy, setMeasurePolicy)
                        U.d_2.W(composer1, columnLocals, setLocals)
                        if (composer1.O || composer1.G() != columnKeyHash) {
                            o8.h_2.C(columnKeyHash, composer1, columnKeyHash, setKeyHash)
                        }
                        U.d_2.W(composer1, columnMaterialized, setModifier)
                        // The column gets three children in order: b0_2.a with "empty", A.b_2.a
                        // with c_2.c(modifier, 16), and Y2_2.b with a resource string.
                        b0_2.a(aa.C_2.S(2131230872, 6, composer1), "empty", null, null, null, 0.0f, composer1, 48)
                        A.b_2.a(composer1, androidx.compose.foundation.layout.c_2.c(modifier, 16))
                        Y2_2.b(
                            d3.a_2.H(2131755225, composer1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer1, 0, 0, 131070
                        )
                        // The two p(true) calls close the column and then the box opened by the
                        // two U() calls, and p(false) closes the group opened at the start of this
                        // branch.
                        composer1.p(true)
                        composer1.p(true)
                        composer1.p(false)
                    }
                }
            }
            1 -> {
                val padding = p1 as i0_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                // 0x11 is 17, so K() replaces the body only with bit 16 set, bit 1 clear and x()
                // true; changed 16 qualifies, while changed 17 does not.
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    composer.K()
                } else {
                    val composer1 = composer as U.p_2
                    composer1.Q(-1606358988)
                    val context = this.first as Context
                    val contextChanged = composer1.h(context)
                    val launcher = this.second as e.i_2
                    // `or` evaluates both sides, so h() always runs for both context and launcher,
                    // and a change in either rebuilds the confirm action.
                    val anyChanged = contextChanged or composer1.h(launcher)
                    var confirmSlot = composer1.G()
                    val empty = U.k_2.a
                    val selection = this.selection
                    if (anyChanged || confirmSlot === empty) {
                        confirmSlot = ContextAction(context, launcher, selection, 0)
                        composer1.a0(confirmSlot)
                    }
                    val onConfirm = confirmSlot as ma.a_2<*>
                    composer1.p(false)
                    composer1.Q(-1606351503)
                    val onDismiss = this.third as ma.a_2<*>
                    val dismissChanged = composer1.f(onDismiss)
                    var cancelSlot = composer1.G()
                    if (dismissChanged || cancelSlot === empty) {
                        // The cancel action wraps onDismiss with the selection holder and is
                        // rebuilt when onDismiss changes.
                        cancelSlot = CallbackAction(onDismiss, selection, 2)
                        composer1.a0(cancelSlot)
                    }
                    val onCancel = cancelSlot as ma.a_2<*>
                    composer1.p(false)
                    ActionButtons(onConfirm, onCancel, composer1, 0)
                }
            }
            2 -> {
                val menuScope = p1 as A.v_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    composer.K()
                } else {
                    // An empty option list emits nothing; otherwise each option gets its own label
                    // lambda, onClick slot and Q(...)/p(false) group.
                    for (option in this.first as List<MenuOption>) {
                        val label = c0.f_2.b(1069007363, OptionLabel(7, option), composer)
                        val composer1 = composer as U.p_2
                        composer1.Q(-796186895)
                        val host = this.third as l0.h_2
                        val hostChanged = composer1.h(host)
                        val onSelect = this.second as ma.c_2<*, *>
                        // `or` runs all three checks, and a change in host, onSelect or the option
                        // rebuilds this option's OptionAction.
                        val anyChanged = hostChanged or composer1.f(onSelect) or composer1.h(option)
                        var clickSlot = composer1.G()
                        if (anyChanged || clickSlot === U.k_2.a) {
                            val action = OptionAction(host, onSelect, option, this.selection, 4)
                            composer1.a0(action)
                            clickSlot = action
                        }
                        val onClick = clickSlot as ma.a_2<*>
                        composer1.p(false)
                        Q.n_2.b(label, onClick, null, false, null, null, composer1, 6)
                    }
                }
            }
            else -> {
                val surfaceScope = p1 as androidx.compose.foundation.layout.a_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    composer.K()
                } else {
                    val alignment = g0.b_2.o
                    val modifier = g0.o_2.a
                    // A single column node is set up with the same U(), l or d0, and setter
                    // sequence as in kind 0, and the p(true) at the end closes it.
                    val columnPolicy = A.s_2.a(A.i_2.c, alignment, composer, 48)
                    val composer1 = composer as U.p_2
                    val keyHash = composer1.P
                    val locals: c0_2 = composer1.m()
                    val materialized = g0.a_2.d(composer, modifier)
                    val constructor = F0.j.b
                    composer1.U()
                    if (composer1.O) {
                        composer1.l(constructor)
                    } else {
                        composer1.d0()
                    }
                    U.d_2.W(composer, columnPolicy, F0.j.g)
                    U.d_2.W(composer, locals, F0.j.f)
                    val setKeyHash = F0.j.j
                    if (composer1.O || composer1.G() != keyHash) {
                        o8.h_2.C(keyHash, composer1, keyHash, setKeyHash)
                    }
                    U.d_2.W(composer, materialized, F0.j.d)
                    val rowModifier = modifier
                    val checked: M0_2 = this.selection
                    // The checked state is read from selection and the enabled state from third,
                    // and both values are cast to Boolean.
                    val isChecked = checked.value as Boolean
                    val isEnabled = (this.third as W_2<Any?>).value as Boolean
                    val entry = this.first as WidgetEntry
                    // The content lambda gets the entry and the same checked holder that supplies
                    // isChecked.
                    val content = c0.f_2.b(-439919771, EntryContent(entry, 17, checked), composer)
                    androidx.compose.material3.a_2.a(
                        isChecked, this.second as ma.c_2<*, *>, rowModifier, content, isEnabled, null, composer,
                        3072
                    )
                    WidgetPreview(androidx.compose.foundation.layout.c_2.a, entry.data.value, null, composer, 6)
                    composer1.p(true)
                }
            }
        }
        // Every kind returns the same Z9.z_2.a value, and the branches act only through calls on
        // the composer.
        return Z9.z_2.a
    }
}
