/*
 * Implements a three-argument function whose invoke runs one of eleven composable bodies chosen by
 * variant: 0 through 9 each pick a numbered branch, and any other value runs the last one. The
 * constructors only store variant and the three payload values. invoke later casts each payload to
 * the type the chosen branch expects, so a mismatched payload fails at that cast rather than at
 * construction. Each branch takes the composer from its second argument and change bits from its
 * third. It builds callbacks such as ItemClickAction, MenuItemAction or StateLambda from the
 * payloads and hands them to helpers like ConfirmDialog, Prompts or PropertyViews.
 */
package app.brokers

import A.i0_2
import A.q0_2
import D0.K_2
import Q.U1_2
import Q.Y2_2
import Q.u2_2
import U.Q_2
import U.W_2
import U.c0_2
import android.content.Context
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.actions.ItemActionLambda
import app.components.Components
import app.components.Controls
import app.confirm.ConfirmDialog
import app.controls.ControlLambda
import app.groups.GroupHelpers
import app.home.HomeAction
import app.home.HomeState
import app.items.ItemClickAction
import app.menu.MenuActions
import app.menu.MenuDismissAction
import app.menu.MenuItemAction
import app.messages.Message
import app.outline.ComposeOutlines
import app.paging.PagedList
import app.prompts.Prompts
import app.properties.PropertyViews
import app.screens.ScreenContent
import app.screens.StateLambda
import app.semantics.SemanticsBlock
import app.state.LoadState
import app.state.LoadingState
import app.swipe.SwipeBackground
import app.transfer.TransferAction
import app.widget.WidgetUi
import app.widget.WidgetValueLambda
import app.widgetscreen.WidgetScreenContent
import app.widget4.WidgetViewModel
import kotlin.reflect.KFunction
import app.mqtt.core.b0_2

/**
 * Composable content lambdas shared by several screens; [variant] selects which one runs.
 */
class WidgetLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke; any value outside 0 to 9 falls through to the else branch,
     * which casts scope to androidx.compose.foundation.layout.a_2.
     */
    val variant: Int
    /**
     * first, second and third are untyped payloads whose meaning depends on variant; variant 2
     * reads first as a Context, second as a callback and third as a W_2, while variant 8 reads
     * third as the Message instead.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        // The three constructors fill the same four fields and differ only in the order and types
        // of their parameters, so a caller's positional arguments must match the constructor it
        // picks.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * scope is read only by variants 0, 3, 5 and the else branch; composerArg must cast to both
     * U.l_2 and U.p_2, and changedArg must be a Number whose Int value holds the change bits
     * tested in each branch.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val padding = scope as i0_2
                val composer = composerArg as U.l_2
                var changed = (changedArg as Number).toInt()
                // When neither bit of mask 6 is set yet, the result of impl.f(padding) fills them
                // in: 4 when it returns true, 2 otherwise, so changed = 16 with f returning false
                // becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as U.p_2).f(padding)) 4 else 2
                }
                // Mask 0x13 keeps bits 16, 2 and 1, and only the value 18 lets impl.x() decide on
                // the impl.K() path; changed = 18 with x() true draws nothing, while changed = 20
                // gives 16 after masking and renders.
                if ((changed and 0x13) == 18 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else if (!((first as ItemsState).items as Collection<*>).isEmpty()) {
                    // With items present, the list gets first's items and third's selectedIds, and
                    // only changed and 0xe is forwarded, so bits 0x10 and 0x1 from the check above
                    // are not passed on.
                    val impl = composer as U.p_2
                    impl.Q(-626937553)
                    val ids: Array<Long> = (third as HomeState).selectedIds()
                    ItemsList.content(padding, first as ItemsState, second as Function1<*, *>, ids, impl, changed and 0xe)
                    impl.p(false)
                } else {
                    // Empty state: clickable box with an icon and a message
                    val impl = composer as U.p_2
                    // The empty branch opens a box node and inside it a column node, each time by
                    // capturing impl.P and impl.m(), calling impl.U(), then impl.l(constructor)
                    // when impl.O is true or impl.d0() otherwise, and finally storing policy,
                    // locals, hash and modifier through U.d_2.W.
                    impl.Q(-626670643)
                    val modifier = g0.o_2.a
                    val paddedModifier: g0.r_2 = androidx.compose.foundation.layout.b_2.h(modifier, padding)
                        .k(androidx.compose.foundation.layout.c_2.c)
                    impl.Q(-990040044)
                    // The interaction source is whatever impl.G() returns unless that is the
                    // U.k_2.a marker, in which case ComposeOutlines.newInteractionSource(impl)
                    // supplies one; every later block compares against the same marker.
                    val rememberedSource = impl.G()
                    val emptySlot: Q_2 = U.k_2.a
                    val interactionSource = (if (rememberedSource === emptySlot) ComposeOutlines.newInteractionSource(impl) else rememberedSource) as z.k_2
                    impl.p(false)
                    impl.Q(-990037281)
                    val onClick = second as Function1<*, *>
                    // A new ItemClickAction is built only when impl.f reports second as changed or
                    // the slot holds the marker, and it is handed to impl.a0; otherwise the value
                    // read from impl.G() is cast to Function0 and used as is.
                    val onClickChanged = impl.f(onClick)
                    var clickAction = impl.G()
                    if (onClickChanged || clickAction === emptySlot) {
                        clickAction = ItemClickAction(onClick, 2)
                        impl.a0(clickAction)
                    }
                    val onEmptyClick = clickAction as Function0<*>
                    impl.p(false)
                    // onEmptyClick and the interaction source go to
                    // androidx.compose.foundation.a_2.d together with paddedModifier, and that
                    // result becomes the box's modifier through g0.a_2.d below.
                    val clickableModifier: g0.r_2 = androidx.compose.foundation.a_2.d(paddedModifier, interactionSource, null, false, null, onEmptyClick, 28)
                    val boxPolicy: K_2 = A.n_2.e(g0.b_2.f, false)
                    val boxHash = impl.P
                    val boxLocals: c0_2 = impl.m()
                    val boxModifier: g0.r_2 = g0.a_2.d(impl, clickableModifier)
                    val constructor: F0.i_2 = F0.j.b
                    impl.U()
                    // Both nodes in this branch pass the same F0.j.b constructor to impl.l, so the
                    // box and the column differ only in the policy, locals and modifier written
                    // after this point.
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.d0()
                    }
                    val setMeasurePolicy: F0.h_2 = F0.j.g
                    U.d_2.W(impl, boxPolicy, setMeasurePolicy)
                    val setLocals: F0.h_2 = F0.j.f
                    U.d_2.W(impl, boxLocals, setLocals)
                    val setHash: F0.h_2 = F0.j.j
                    // The key hash is written only when impl.O is true or the value read from
                    // impl.G() differs from impl.P captured before impl.U(); when it equals
                    // boxHash the update is skipped.
                    if (impl.O || impl.G() != boxHash) {
                        ComposeOutlines.updateCompositeKeyHash(boxHash, impl, boxHash, setHash)
                    }
                    val setModifier: F0.h_2 = F0.j.d
                    U.d_2.W(impl, boxModifier, setModifier)
                    impl.Q(-188246955)
                    // SemanticsBlock(23) takes no input from this lambda, so it is built only when
                    // the slot holds the marker and needs no change check.
                    var semantics = impl.G()
                    if (semantics === emptySlot) {
                        semantics = SemanticsBlock(23)
                        impl.a0(semantics)
                    }
                    val semanticsBlock = semantics as Function1<*, *>
                    impl.p(false)
                    // The column's modifier starts again from modifier instead of paddedModifier,
                    // so what was added for the box is not applied a second time to the column.
                    val columnModifier: g0.r_2 = M0.l_2.a(modifier, false, semanticsBlock)
                    val centerHorizontally: g0.g_2 = g0.b_2.o
                    val columnPolicy: A.u_2 = A.s_2.a(A.i_2.c, centerHorizontally, impl, 48)
                    val columnHash = impl.P
                    val columnLocals: c0_2 = impl.m()
                    val columnNodeModifier: g0.r_2 = g0.a_2.d(impl, columnModifier)
                    impl.U()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.d0()
                    }
                    U.d_2.W(impl, columnPolicy, setMeasurePolicy)
                    U.d_2.W(impl, columnLocals, setLocals)
                    if (impl.O || impl.G() != columnHash) {
                        ComposeOutlines.updateCompositeKeyHash(columnHash, impl, columnHash, setHash)
                    }
                    U.d_2.W(impl, columnNodeModifier, setModifier)
                    // The column's children come in order: the image from Components.painter with
                    // the "empty" description, the A.b_2.a element whose modifier gets 16, then
                    // the text looked up through d3.a_2.H.
                    b0_2.a(Components.painter(2131230872, 6, impl), "empty", null, null, null, 0.0f, impl, 48)
                    A.b_2.a(impl, androidx.compose.foundation.layout.c_2.c(modifier, 16))
                    Y2_2.b(d3.a_2.H(2131755078, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, impl, 0, 0, 131070)
                    // These two p(true) calls close the column and then the box opened by the two
                    // impl.U() calls, and the p(false) after them matches impl.Q at the top of
                    // this branch.
                    impl.p(true)
                    impl.p(true)
                    impl.p(false)
                }
            }

            1 -> {
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                // Only mask 0x11 is checked here: 16 with bit 1 clear is the single value that
                // allows the impl.K() path, so changed = 17 always renders the three items.
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else {
                    val firstTitle = d3.a_2.H(2131755151, composer)
                    val impl = composer as U.p_2
                    impl.Q(744356856)
                    val actions = first as MenuActions
                    // Both MenuItemAction instances depend on actions and expanded, but the
                    // rebuild check looks only at impl.h(actions); the trailing 0 and 1 are what
                    // tell the first and second item apart.
                    val actionsChanged = impl.h(actions)
                    var firstAction = impl.G()
                    val emptySlot: Q_2 = U.k_2.a
                    val expanded = second as W_2<*>
                    if (actionsChanged || firstAction === emptySlot) {
                        firstAction = MenuItemAction(actions, expanded, 0)
                        impl.a0(firstAction)
                    }
                    val onFirst = firstAction as Function0<*>
                    impl.p(false)
                    Components.menuItem(firstTitle, onFirst, impl, 0)
                    val secondTitle = d3.a_2.H(2131755489, impl)
                    impl.Q(744363768)
                    val actionsChangedAgain = impl.h(actions)
                    var secondAction = impl.G()
                    if (actionsChangedAgain || secondAction === emptySlot) {
                        secondAction = MenuItemAction(actions, expanded, 1)
                        impl.a0(secondAction)
                    }
                    val onSecond = secondAction as Function0<*>
                    impl.p(false)
                    Components.menuItem(secondTitle, onSecond, impl, 0)
                    val thirdTitle = d3.a_2.H(2131755452, impl)
                    impl.Q(744370617)
                    // The third entry is rebuilt only when the slot holds the marker, so otherwise
                    // whatever impl.G() returns is used even if third has changed; it also passes
                    // 48 instead of 0 to Components.menuItem.
                    var thirdAction = impl.G()
                    if (thirdAction === emptySlot) {
                        thirdAction = MenuDismissAction(third as Function0<*>, expanded, 0)
                        impl.a0(thirdAction)
                    }
                    val onThird = thirdAction as Function0<*>
                    impl.p(false)
                    Components.menuItem(thirdTitle, onThird, impl, 48)
                }
            }

            2 -> {
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else {
                    // Variant 2 builds two callbacks for Prompts.show: HomeAction from third and
                    // first's Context, rebuilt when impl.h(context) reports a change, and
                    // MenuDismissAction from second and third, rebuilt when impl.f reports second
                    // as changed.
                    val impl = composer as U.p_2
                    impl.Q(-1606338598)
                    val context = first as Context
                    val contextChanged = impl.h(context)
                    var confirmAction = impl.G()
                    val emptySlot: Q_2 = U.k_2.a
                    val visible = third as W_2<*>
                    if (contextChanged || confirmAction === emptySlot) {
                        confirmAction = HomeAction(visible, context, 2)
                        impl.a0(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    impl.p(false)
                    impl.Q(-1606327945)
                    val onDismissCallback = second as Function0<*>
                    val dismissChanged = impl.f(onDismissCallback)
                    var dismissAction = impl.G()
                    if (dismissChanged || dismissAction === emptySlot) {
                        dismissAction = MenuDismissAction(onDismissCallback, visible, 3)
                        impl.a0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    impl.p(false)
                    Prompts.show(onConfirm, onDismiss, impl, 0)
                }
            }

            3 -> {
                val rowScope = scope as q0_2
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                // The bit fill and the 0x13 test are folded into one expression with the same
                // numbers as variant 0; here impl.f(rowScope) decides between 4 and 2.
                if (((if ((changed and 6) == 0) changed or (if ((composer as U.p_2).f(rowScope)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as U.p_2).x()
                ) {
                    (composer as U.p_2).K()
                } else {
                    // rowScope.a with 1.0f produces the modifier given to U1_2.b as its third
                    // argument.
                    val weightedModifier: g0.r_2 = rowScope.a(g0.o_2.a, 1.0f)
                    val sliderState = third as ParcelableSnapshotMutableFloatState
                    // position is read from sliderState.i() each time this branch runs and becomes
                    // U1_2.b's first argument.
                    val position = sliderState.i()
                    val impl = composer as U.p_2
                    impl.Q(-2105756431)
                    var finishedAction = impl.G()
                    val emptySlot: Q_2 = U.k_2.a
                    // Neither callback here has a change check: ControlLambda and
                    // WidgetValueLambda are built only when their slot holds the marker, otherwise
                    // the earlier value from impl.G() is used.
                    if (finishedAction === emptySlot) {
                        finishedAction = ControlLambda(second as Function1<*, *>, 5, sliderState)
                        impl.a0(finishedAction)
                    }
                    val onFinished = finishedAction as Function0<*>
                    impl.p(false)
                    // first must be an sa.j; its b and c are the two ends passed to sa.e_2, whose
                    // result is U1_2.b's fifth argument.
                    val bounds: sa.h_2 = first as sa.j
                    val start = bounds.b
                    val end = bounds.c
                    val range = sa.e_2(start, end)
                    impl.Q(-2105758322)
                    var changeAction = impl.G()
                    if (changeAction === emptySlot) {
                        changeAction = WidgetValueLambda(13, sliderState)
                        impl.a0(changeAction)
                    }
                    val onChange = changeAction as Function1<*, *>
                    impl.p(false)
                    U1_2.b(position, onChange, weightedModifier, false, range, 0, onFinished, null, null, impl, 1572912, 424)
                }
            }

            4 -> {
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else {
                    // Variant 4 opens a single box node holding PagedList.content built from first
                    // and then the floating button, and impl.p(true) closes it after both.
                    val modifier = g0.o_2.a
                    val boxPolicy: K_2 = A.n_2.e(g0.b_2.b, false)
                    val impl = composer as U.p_2
                    val boxHash = impl.P
                    val boxLocals: c0_2 = impl.m()
                    val boxModifier: g0.r_2 = g0.a_2.d(composer, modifier)
                    val constructor: F0.i_2 = F0.j.b
                    impl.U()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.d0()
                    }
                    U.d_2.W(composer, boxPolicy, F0.j.g)
                    U.d_2.W(composer, boxLocals, F0.j.f)
                    val setHash: F0.h_2 = F0.j.j
                    if (impl.O || impl.G() != boxHash) {
                        ComposeOutlines.updateCompositeKeyHash(boxHash, impl, boxHash, setHash)
                    }
                    U.d_2.W(composer, boxModifier, F0.j.d)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val itemContent: c0.a_2 = ScreenContent.itemContent
                    PagedList.content(null, first as androidx.paging.compose.c_2, itemContent, composer, 448, 1)
                    // The button's modifier starts from boxScope.a with g0.b_2.d and then goes
                    // through androidx.compose.foundation.layout.b_2.i with 16.
                    val buttonModifier: g0.r_2 = androidx.compose.foundation.layout.b_2.i(boxScope.a(modifier, g0.b_2.d), 16)
                    // third must hold a Boolean; a null value or any other type fails at this
                    // cast, and second must be a Function0 used as the button's action.
                    val buttonVisible = (third as W_2<*>).value as Boolean
                    val buttonContent: c0.a_2 = ScreenContent.buttonContent
                    Controls.floatingButton(buttonModifier, buttonVisible, second as Function0<*>, buttonContent, composer, 3072, 0)
                    impl.p(true)
                }
            }

            5 -> {
                val padding = scope as i0_2
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as U.p_2).f(padding)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as U.p_2).x()
                ) {
                    (composer as U.p_2).K()
                } else {
                    // Variant 5 opens a box from the scope's i0_2 value and draws the boolean
                    // editor only while first's state holds a non-null WidgetUi.
                    val paddedModifier: g0.r_2 = androidx.compose.foundation.layout.b_2.h(g0.o_2.a, padding)
                    val topStart: g0.i_2 = g0.b_2.b
                    val boxPolicy: K_2 = A.n_2.e(topStart, false)
                    val impl = composer as U.p_2
                    val boxHash = impl.P
                    val boxLocals: c0_2 = impl.m()
                    val boxModifier: g0.r_2 = g0.a_2.d(composer, paddedModifier)
                    val constructor: F0.i_2 = F0.j.b
                    impl.U()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.d0()
                    }
                    U.d_2.W(composer, boxPolicy, F0.j.g)
                    U.d_2.W(composer, boxLocals, F0.j.f)
                    val setHash: F0.h_2 = F0.j.j
                    if (impl.O || impl.G() != boxHash) {
                        ComposeOutlines.updateCompositeKeyHash(boxHash, impl, boxHash, setHash)
                    }
                    U.d_2.W(composer, boxModifier, F0.j.d)
                    val selectedState = first as ParcelableSnapshotMutableState
                    val selected = selectedState.value as WidgetUi?
                    impl.Q(-455367663)
                    // When selected is null this block emits nothing, yet impl.Q(-455367663)
                    // before it is still matched by the impl.p(false) after it.
                    if (selected != null) {
                        impl.Q(-748828228)
                        val viewModel = second as WidgetViewModel
                        val viewModelChanged = impl.h(viewModel)
                        var reference = impl.G()
                        // The reference viewModel::onBooleanPropertyStateChange is recreated only
                        // when impl.h reports a new viewModel or the slot holds the marker, then
                        // cast to KFunction and to Function2 for PropertyViews.booleanEditor.
                        if (viewModelChanged || reference === U.k_2.a) {
                            reference = viewModel::onBooleanPropertyStateChange
                            impl.a0(reference)
                        }
                        val onPropertyChange = reference as KFunction<*>
                        impl.p(false)
                        PropertyViews.booleanEditor(selected, viewModel, null, null, onPropertyChange as Function2<*, *, *>, composer, 0)
                    }
                    impl.p(false)
                    // The placeholder is shown while nothing is selected
                    val nothingSelected: Boolean = (selectedState.value as WidgetUi?) == null
                    @Suppress("UNCHECKED_CAST")
                    val placeholderVisible = third as W_2<Any?>
                    // first's value is read again rather than reusing selected, and third is
                    // overwritten with the result, so null gives true; that value is then read
                    // back as the first argument of androidx.compose.animation.a_2.c with
                    // WidgetScreenContent.emptyContent.
                    placeholderVisible.value = nothingSelected
                    androidx.compose.animation.a_2.c(placeholderVisible.value as Boolean, null, t.A_2.c(null, 0.0f, 3),
                        t.A_2.d(null, 3), null, WidgetScreenContent.emptyContent, composer, 200064, 18)
                    impl.p(true)
                }
            }

            6 -> {
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else {
                    val impl = composer as U.p_2
                    // ItemActionLambda is rebuilt when impl.f(second) or impl.h(first) reports a
                    // change; the non-short-circuit or makes both checks run on every pass.
                    impl.Q(-1026088619)
                    val onConfirmCallback = second as Function1<*, *>
                    val callbackChanged = impl.f(onConfirmCallback)
                    val widget = first as WidgetUi
                    val anyChanged = callbackChanged or impl.h(widget)
                    var confirmAction = impl.G()
                    val emptySlot: Q_2 = U.k_2.a
                    val visible = third as W_2<*>
                    if (anyChanged || confirmAction === emptySlot) {
                        confirmAction = ItemActionLambda(onConfirmCallback, widget, visible, 5)
                        impl.a0(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    // GroupHelpers.nextGroupValue receives the key and impl, and its result is
                    // compared with the marker; StateLambda(11, visible) is built only on a match,
                    // and the single impl.p(false) after it precedes ConfirmDialog.show.
                    var dismissAction = GroupHelpers.nextGroupValue(-1026084561, impl, false)
                    if (dismissAction === emptySlot) {
                        dismissAction = StateLambda(11, visible)
                        impl.a0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    impl.p(false)
                    ConfirmDialog.show(onConfirm, onDismiss, impl, 48)
                }
            }

            // Same structure as variant 6, but first is a Message, ItemActionLambda gets 6 instead
            // of 5, and the dismiss callback is StateLambda(18, visible).
            7 -> {
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else {
                    val impl = composer as U.p_2
                    impl.Q(1565829228)
                    val onConfirmCallback = second as Function1<*, *>
                    val callbackChanged = impl.f(onConfirmCallback)
                    val message = first as Message
                    val anyChanged = callbackChanged or impl.h(message)
                    var confirmAction = impl.G()
                    val emptySlot: Q_2 = U.k_2.a
                    val visible = third as W_2<*>
                    if (anyChanged || confirmAction === emptySlot) {
                        confirmAction = ItemActionLambda(onConfirmCallback, message, visible, 6)
                        impl.a0(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    var dismissAction = GroupHelpers.nextGroupValue(1565832611, impl, false)
                    if (dismissAction === emptySlot) {
                        dismissAction = StateLambda(18, visible)
                        impl.a0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    impl.p(false)
                    ConfirmDialog.show(onConfirm, onDismiss, impl, 48)
                }
            }

            // The delete callback depends on second and the Message in third; first is cast to
            // u2_2 and passed to SwipeBackground.content together with that message and onDelete.
            8 -> {
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else {
                    val impl = composer as U.p_2
                    impl.Q(1565852783)
                    val onDeleteCallback = second as Function1<*, *>
                    val callbackChanged = impl.f(onDeleteCallback)
                    val message = third as Message
                    val anyChanged = callbackChanged or impl.h(message)
                    var deleteAction = impl.G()
                    if (anyChanged || deleteAction === U.k_2.a) {
                        deleteAction = ControlLambda(onDeleteCallback, 16, message)
                        impl.a0(deleteAction)
                    }
                    val onDelete = deleteAction as Function0<*>
                    impl.p(false)
                    SwipeBackground.content(first as u2_2, message, onDelete, impl, 0)
                }
            }

            // Both the Context and the e.i_2 launcher feed TransferAction, so the change test
            // combines impl.h on each; the confirm and dismiss callbacks then go to
            // PropertyViews.fileDialog.
            9 -> {
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as U.p_2).x()) {
                    (composer as U.p_2).K()
                } else {
                    val impl = composer as U.p_2
                    impl.Q(1913147765)
                    val context = first as Context
                    val contextChanged = impl.h(context)
                    val launcher = second as e.i_2
                    val anyChanged = contextChanged or impl.h(launcher)
                    var confirmAction = impl.G()
                    val emptySlot: Q_2 = U.k_2.a
                    val visible = third as W_2<*>
                    if (anyChanged || confirmAction === emptySlot) {
                        confirmAction = TransferAction(context, launcher, visible, 1)
                        impl.a0(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    var dismissAction = GroupHelpers.nextGroupValue(1913155225, impl, false)
                    if (dismissAction === emptySlot) {
                        dismissAction = StateLambda(22, visible)
                        impl.a0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    impl.p(false)
                    PropertyViews.fileDialog(onConfirm, onDismiss, impl, 48)
                }
            }

            else -> {
                // The else branch builds a column from modifier with 4 through b_2.i and g0.b_2.o,
                // then inside it a box; second renders inside the box, first after the box closes,
                // and a progress element may follow.
                val boxScope = scope as androidx.compose.foundation.layout.a_2
                val composer = composerArg as U.l_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as U.p_2).f(boxScope)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as U.p_2).x()
                ) {
                    (composer as U.p_2).K()
                } else {
                    val modifier = g0.o_2.a
                    val paddedModifier: g0.r_2 = androidx.compose.foundation.layout.b_2.i(modifier, 4)
                    val centerHorizontally: g0.g_2 = g0.b_2.o
                    val columnPolicy: A.u_2 = A.s_2.a(A.i_2.c, centerHorizontally, composer, 48)
                    val impl = composer as U.p_2
                    val columnHash = impl.P
                    val columnLocals: c0_2 = impl.m()
                    val columnModifier: g0.r_2 = g0.a_2.d(composer, paddedModifier)
                    val constructor: F0.i_2 = F0.j.b
                    impl.U()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.d0()
                    }
                    val setMeasurePolicy: F0.h_2 = F0.j.g
                    U.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: F0.h_2 = F0.j.f
                    U.d_2.W(composer, columnLocals, setLocals)
                    val setHash: F0.h_2 = F0.j.j
                    if (impl.O || impl.G() != columnHash) {
                        ComposeOutlines.updateCompositeKeyHash(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier: F0.h_2 = F0.j.d
                    U.d_2.W(composer, columnModifier, setModifier)
                    // The box's modifier comes from A.o_2.H with A.v_2.a applied to the bare
                    // modifier, and the box reuses the constructor and setter values already read
                    // for the column.
                    val weightedModifier: g0.r_2 = A.o_2.H(A.v_2.a, modifier)
                    val boxPolicy: K_2 = A.n_2.e(g0.b_2.b, false)
                    val boxHash = impl.P
                    val boxLocals: c0_2 = impl.m()
                    val boxModifier: g0.r_2 = g0.a_2.d(composer, weightedModifier)
                    impl.U()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.d0()
                    }
                    U.d_2.W(composer, boxPolicy, setMeasurePolicy)
                    U.d_2.W(composer, boxLocals, setLocals)
                    if (impl.O || impl.G() != boxHash) {
                        ComposeOutlines.updateCompositeKeyHash(boxHash, impl, boxHash, setHash)
                    }
                    U.d_2.W(composer, boxModifier, setModifier)
                    (second as c0.a_2).invoke(composer, 0)
                    // This p(true) closes the inner box, so first's content, invoked next with 0
                    // change bits, lands in the column after the box rather than inside it.
                    impl.p(true)
                    (first as c0.a_2).invoke(composer, 0)
                    // Closes the column; the progress call below runs outside both nodes, and its
                    // modifier comes from the scope's boxScope.a with g0.b_2.d rather than from
                    // either node built here.
                    impl.p(true)
                    // Overlay a progress indicator while the widget is loading
                    if ((third as W_2<*>).value as LoadState? is LoadingState) {
                        // third must hold a LoadState or null; only a LoadingState draws
                        // Controls.progress, so null or any other LoadState adds nothing.
                        Controls.progress(boxScope.a(modifier, g0.b_2.d), composer, 0)
                    }
                }
            }
        }
        // Every branch falls through to here, so invoke returns Unit whenever its casts succeed.
        return Unit
    }

    /**
     * Fills the same fields but types second as Function1 and orders the parameters first, third,
     * second, so positional arguments land in that order.
     */
    constructor(first: Any?, third: Any?, second: Function1<*, *>, variant: Int) {
        this.variant = variant
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Takes second first and requires third to be a W_2, matching branches such as 6 and 7 that
     * cast second to Function1 and third to W_2.
     */
    constructor(second: Function1<*, *>, first: Any?, third: W_2<*>, variant: Int) {
        this.variant = variant
        this.second = second
        this.first = first
        this.third = third
    }
}
