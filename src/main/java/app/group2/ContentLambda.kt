/*
 * Renders one of nineteen composable bodies, chosen by the constructor's index, from a single
 * Function3 class. Its invoke casts the two captured values and the three call arguments to
 * whatever types the chosen branch needs. Every branch treats p2 as the composer. Most branches
 * read p3 as an Int of change flags, and only branches 2, 8 and 9 read p1. Branches keep lambdas
 * and state objects across passes through a G()/a0 pattern checked against the sentinel U.k_2.a,
 * then pass them to other composables.
 */
package app.group2

import A.i0_2
import A.j0_2
import A.n0_2
import A.q0_2

import G0.v0_2

import K4.StartViewModel

import Q.U_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import Q.o1_2
import Q.s1_2

import U.Q_2
import U.W_2

import Y6.UiUtils

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.ParcelableSnapshotMutableState

import n0.T_2

import app.compose2.AppHelpers

import app.widget5.WidgetsState
import app.widget5.WidgetListViewModel

/**
 * Composable content lambdas; [index] selects which body is run.
 */
class ContentLambda(
    @JvmField val captured1: Any?,
    @JvmField val index: Int,
    @JvmField val captured2: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects a body with the when on index, and any index outside 0 to 17 runs the final else.
     * Nothing checks that captured1, captured2 or p1 to p3 match the branch, so a mismatched value
     * throws ClassCastException at the first `as` that fails.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                // Branch 0 ignores p1. It reads only the composer and the flags, and captured2
                // must be a Function1 that takes an android Context.
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                // Runs the body unless the composer is allowed to skip it.
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    AppHelpers.f(captured1 as D3.b_2, captured2 as Function1<android.content.Context, Unit>, composer, 0)
                } else {
                    (composer as U.p_2).K()
                }
            }
            1 -> {
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                // The body runs when bit 0 of changed is set or bit 4 is clear. For example, 17
                // and 17 is 17, not 16, so the body runs, and 0 and 17 is 0, so it also runs. With
                // 16, 16 and 17 equals 16, so x() decides, and only a true x() leads to the K()
                // call instead of the body.
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    val composerImpl = composer as U.p_2
                    // This Q key is paired with the p(false) below. Every Q in this file is
                    // followed by a matching p(false) before its branch ends.
                    composerImpl.Q(744343577)
                    val it = captured1 as N
                    val changedIt = composerImpl.h(it)
                    var rememberedValue = composerImpl.G()
                    // The lambda E_2(it, 1) is rebuilt and stored through a0 when h(it) reports
                    // true for captured1 or when G() still returns the sentinel. Otherwise the
                    // stored lambda is reused as onDismiss.
                    if (changedIt || rememberedValue === U.k_2.a) {
                        rememberedValue = E_2(it, 1)
                        composerImpl.a0(rememberedValue)
                    }
                    val onDismiss = rememberedValue as Function0<Unit>
                    composerImpl.p(false)
                    // captured2 is passed on directly on every pass. It is not stored in the slot
                    // like onDismiss.
                    d3.a_2.e(onDismiss, captured2 as Function0<Unit>, composerImpl, 48)
                } else {
                    (composer as U.p_2).K()
                }
            }
            2 -> {
                // In branch 2, p1 is the q0_2 scope, and it is used further down to build each
                // element's modifier.
                val it = p1 as q0_2
                val composer = p2 as U.l_2
                var changed = (p3 as Number).toInt()
                // When the two bits under mask 6 are both zero, 4 is ORed in if f(it) is true and
                // 2 otherwise. For example, changed 16 with f false becomes 18, and 18 and 19 is
                // 18, so x() decides. With f true it becomes 20, and 20 and 19 is 16, not 18, so
                // the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as U.p_2).f(it)) 4 else 2)
                }
                if ((changed and 19) != 18 || !(composer as U.p_2).x()) {
                    // Runs one iteration per element of captured1. Each iteration repeats the same
                    // Q keys, so every element gets its own sequence of slots.
                    for (i in (captured1 as List<C4.b_2>)) {
                        val composerImpl = composer as U.p_2
                        composerImpl.Q(165318274)
                        var rememberedValue = composerImpl.G()
                        val empty = U.k_2.a
                        // dateRangeState is created from System.currentTimeMillis() only when the
                        // slot still holds the sentinel. No key is checked, so it keeps the time
                        // of its first creation.
                        if (rememberedValue === empty) {
                            rememberedValue = U.d_2.O(System.currentTimeMillis(), Q_2.g)
                            composerImpl.a0(rememberedValue)
                        }
                        val dateRangeState = rememberedValue as W_2
                        composerImpl.p(false)
                        val navController = captured2 as a2.B_2
                        // Reads navController.D through U.d_2.w with null as the initial value.
                        // destination becomes null whenever that value is null.
                        val rememberedValue2 = U.d_2.w(navController.D, null, null, composerImpl, 48, 2).value as a2.l_2?
                        val destination = if (rememberedValue2 != null) rememberedValue2.c else null
                        // s is true when destination's h equals the element's a. If destination is
                        // null, s is true only when i.a is itself null.
                        val s = destination?.h == i.a

                        val modifier = it.a(g0.o_2.a, 1.0f)
                        composerImpl.Q(165334511)
                        // The three h results are ORed, so a change in any one of destination, i
                        // or navController rebuilds the click lambda. dateRangeState is not a key,
                        // because it comes from its own slot and keeps its identity.
                        val changed4 = composerImpl.h(destination) or composerImpl.h(i) or composerImpl.h(navController)
                        var rememberedValue3 = composerImpl.G()
                        if (changed4 || rememberedValue3 === empty) {
                            // K4.f_2 receives the destination, the element, the controller and
                            // dateRangeState, with selector 1.
                            rememberedValue3 = K4.f_2(destination, i, navController, dateRangeState, 1)
                            composerImpl.a0(rememberedValue3)
                        }
                        composerImpl.p(false)
                        // A new content lambda, K4.k_2(0, it, i, s), is built on each pass and
                        // wrapped by c0.f_2.b under key 1227226238, so it always sees the current
                        // s.
                        s1_2.f(rememberedValue3 as Function0<Unit>, modifier, false, null, c0.f_2.b(1227226238, K4.k_2(0, it, i, s), composerImpl), composerImpl, 196608, 28)
                    }
                } else {
                    (composer as U.p_2).K()
                }
            }
            3 -> {
                val composer = p2 as U.l_2
                val changed4 = (p3 as Number).toInt()
                if ((changed4 and 17) != 16 || !(composer as U.p_2).x()) {
                    // Wraps K4.E_2 under key -411662922. K4.E_2 captures the StartViewModel, the
                    // a2.B_2 controller and selector 1, and the result is passed to K4.L_2.b with
                    // flags 6.
                    K4.L_2.b(c0.f_2.b(-411662922, K4.E_2(captured1 as StartViewModel, captured2 as a2.B_2, 1), composer), composer, 6)
                } else {
                    (composer as U.p_2).K()
                }
            }
            4 -> {
                val composer = p2 as U.l_2
                val changed3 = (p3 as Number).toInt()
                if ((changed3 and 17) != 16 || !(composer as U.p_2).x()) {
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(-1477730360)
                    var rememberedValue = composerImpl.G()
                    val empty = U.k_2.a
                    // captured1 is stored only when the slot holds the sentinel. Later passes read
                    // the stored value and ignore any new captured1.
                    if (rememberedValue === empty) {
                        rememberedValue = captured1 as D4.y_2?
                        composerImpl.a0(rememberedValue)
                    }
                    val it = rememberedValue as D4.y_2?
                    composerImpl.p(false)
                    // When the stored value is null, the branch runs only its Q/p(false) pair and
                    // passes nothing on.
                    if (it != null) {
                        composerImpl.Q(-1381963233)
                        var rememberedValue3 = composerImpl.G()
                        if (rememberedValue3 === empty) {
                            // The D4.F_2(16, captured2) lambda is created once per slot, with no
                            // key check.
                            rememberedValue3 = D4.F_2(16, captured2 as W_2)
                            composerImpl.a0(rememberedValue3)
                        }
                        composerImpl.p(false)
                        android.support.v4.media.session.a_2.j(it, rememberedValue3 as Function0<Unit>, composerImpl, 48)
                    }
                } else {
                    (composer as U.p_2).K()
                }
            }
            5 -> {
                val composer = p2 as U.l_2
                // Branch 5 has no change-flag check and does not read p3. When captured1 is null
                // it emits nothing at all.
                val s = captured1 as L4.f_2?
                if (s != null) {
                    val total = s.b
                    val p: Float
                    // Computes p as a divided by b only when b is positive, and uses 0 otherwise.
                    // For example, a 25 with b 100 gives 0.25. A b of 0 or below skips the
                    // division and gives 0.
                    if (total > 0.0f) {
                        val downloaded = s.a
                        p = downloaded / total
                        // The log string is built and passed to Ob.b_2.a.i only on the division
                        // path, with the raw byte values and the ratio.
                        Ob.b_2.a.i(" bytesDownloaded=" + downloaded + " totalBytesToDownload=" + total + " progress=" + p)
                    } else {
                        p = 0.0f
                    }
                    // Any positive p goes to o1_2.a with a provider that returns p. A p of 0, such
                    // as a 0 with b 100 or any b of 0, goes to o1_2.b without a provider.
                    if (p > 0.0f) {
                        val composerImpl = composer as U.p_2
                        composerImpl.Q(1522356143)
                        val fillModifier = androidx.compose.foundation.layout.c_2.a
                        composerImpl.Q(464753003)
                        // The provider is keyed on c(p), so a new lambda that captures the current
                        // p is stored each time p changes, for example from 0.25 to 0.5.
                        val changed1 = composerImpl.c(p)
                        var rememberedValue2 = composerImpl.G()
                        if (changed1 || rememberedValue2 === U.k_2.a) {
                            rememberedValue2 = { p }
                            composerImpl.a0(rememberedValue2)
                        }
                        composerImpl.p(false)
                        o1_2.a(rememberedValue2 as Function0<Float>, fillModifier, 0L, 0L, 0, 0.0f, null, composerImpl, 0)
                        // This p(false) matches the outer Q(1522356143). The inner Q(464753003)
                        // was matched by the p(false) before the o1_2.a call.
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as U.p_2
                        composerImpl.Q(1522476392)
                        val fillModifier = androidx.compose.foundation.layout.c_2.a
                        o1_2.b(fillModifier, 0L, 0L, 0, 0.0f, composerImpl, 0, 30)
                        composerImpl.p(false)
                    }
                }
            }
            6 -> {
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    // The keys come from U4.m_2's a, cast to a Map. AppHelpers.m receives true
                    // when aa.l_2.B0(keys, title) returns non-zero. Branch 16 does the same with
                    // the keys of WidgetsState.a.
                    val keys = ((captured1 as U4.m_2).a as Map<*, *>).keys
                    val title = captured2 as String
                    AppHelpers.m(aa.l_2.B0(keys, title) != 0, title, composer, 0)
                } else {
                    (composer as U.p_2).K()
                }
            }
            7 -> {
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    // The title is read through d3.a_2.H using a resource id and the composer, on
                    // every pass.
                    val title = d3.a_2.H(2131755183, composer)
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(1679454953)
                    var rememberedValue = composerImpl.G()
                    val empty = U.k_2.a
                    val dialogState = captured2 as W_2
                    // onCancel is created once from D4.F_2(28, dialogState), with no key. The
                    // second lambda is keyed on viewModel, and both capture the same dialogState.
                    if (rememberedValue === empty) {
                        rememberedValue = D4.F_2(28, dialogState)
                        composerImpl.a0(rememberedValue)
                    }
                    val onCancel = rememberedValue as Function0<Unit>
                    composerImpl.p(false)
                    composerImpl.Q(1679459360)
                    val viewModel = captured1 as U4.L_2
                    val changed3 = composerImpl.h(viewModel)
                    var rememberedValue4 = composerImpl.G()
                    if (changed3 || rememberedValue4 === empty) {
                        // I4.g_2 receives the U4.L_2 view model, selector 4 and dialogState. It is
                        // rebuilt only when h(viewModel) reports true.
                        rememberedValue4 = I4.g_2(viewModel, 4, dialogState)
                        composerImpl.a0(rememberedValue4)
                    }
                    composerImpl.p(false)
                    ab.f_2.c(title, onCancel, rememberedValue4 as Function0<Unit>, composerImpl, 48)
                } else {
                    (composer as U.p_2).K()
                }
            }
            8 -> {
                // Branch 8 reads p1 as the i0_2 value and applies the same flag completion and
                // skip test as branch 2.
                val it = p1 as i0_2
                val composer = p2 as U.l_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as U.p_2).f(it)) 4 else 2)
                }
                if ((changed and 19) != 18 || !(composer as U.p_2).x()) {
                    val companion = g0.o_2.a
                    // The outer block's modifier is built from companion and it, and its measure
                    // policy comes from A.n_2.e(g0.b_2.b, false).
                    val modifier = androidx.compose.foundation.layout.b_2.h(companion, it)
                    val boxMeasurePolicy = A.n_2.e(g0.b_2.b, false)
                    val composerImpl = composer as U.p_2
                    // Every nested block in this file follows the same order. It reads P and m(),
                    // builds the modifier with g0.a_2.d, and calls U(). It then calls l(applier)
                    // when O is true and d0() otherwise. Finally it writes the measure policy, the
                    // local map, the key hash and the modifier through U.d_2.W and o8.h_2.C.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val modifier2 = g0.a_2.d(composer, modifier)
                    val applier = F0.j.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(applier)
                    } else {
                        composerImpl.d0()
                    }
                    val setMeasurePolicy = F0.j.g
                    U.d_2.W(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = F0.j.f
                    U.d_2.W(composer, localMap, setLocalMap)
                    val property2 = F0.j.j
                    // The key hash is written only when O is true or when G() differs from the P
                    // read before U() was called.
                    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                        o8.h_2.C(compositeKeyHash, composerImpl, compositeKeyHash, property2)
                    }
                    val setModifier = F0.j.d
                    U.d_2.W(composer, modifier2, setModifier)

                    // The inner block uses a 16f modifier from b_2.i and the measure policy
                    // A.s_2.a(A.i_2.c, g0.b_2.n).
                    val columnModifier = androidx.compose.foundation.layout.b_2.i(companion, 16f)
                    val columnMeasurePolicy = A.s_2.a(A.i_2.c, g0.b_2.n, composer, 0)
                    val compositeKeyHash2 = composerImpl.P
                    val localMap2 = composerImpl.m()
                    val modifier3 = g0.a_2.d(composer, columnModifier)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(applier)
                    } else {
                        composerImpl.d0()
                    }
                    U.d_2.W(composer, columnMeasurePolicy, setMeasurePolicy)
                    U.d_2.W(composer, localMap2, setLocalMap)
                    if (composerImpl.O || composerImpl.G() != compositeKeyHash2) {
                        o8.h_2.C(compositeKeyHash2, composerImpl, compositeKeyHash2, property2)
                    }
                    U.d_2.W(composer, modifier3, setModifier)
                    val columnScopeInstance = A.v_2.a
                    val text = d3.a_2.H(2131755165, composer)
                    val typography = h3_2.a
                    // The text style is read from the composer's h3_2.a value and cast to g3_2,
                    // whose k is used. Flag 65534 is passed as given.
                    Y2_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((composer as U.p_2).k(typography) as g3_2).k, composer, 0, 0, 65534)
                    // A.b_2.a receives A.o_2.H(columnScopeInstance, companion) and is placed
                    // between the text and the s1_2.b call.
                    A.b_2.a(composer, A.o_2.H(columnScopeInstance, companion))
                    val fillModifier = androidx.compose.foundation.layout.c_2.a
                    composerImpl.Q(2144406313)
                    val viewModel = captured1 as W4.o_2
                    val changed3 = composerImpl.h(viewModel)
                    var screenState1 = composerImpl.G()
                    // The W4.u_2(viewModel, 0) lambda is rebuilt only when h(viewModel) reports
                    // true.
                    if (changed3 || screenState1 === U.k_2.a) {
                        screenState1 = W4.u_2(viewModel, 0)
                        composerImpl.a0(screenState1)
                    }
                    composerImpl.p(false)
                    s1_2.b(screenState1 as Function0<Unit>, fillModifier, false, null, null, null, null, W4.w_2.a, composer, 805306416, 508)
                    // This p(true) matches the inner block's U(). The animated call below
                    // therefore sits in the outer block only, and the later p(true) matches the
                    // outer U().
                    composerImpl.p(true)
                    // The first argument is captured2's current value cast to Boolean, so this
                    // call follows that state on every pass. t.A_2.c and t.A_2.d supply the two
                    // objects passed after the null.
                    androidx.compose.animation.a_2.c(
                        (captured2 as ParcelableSnapshotMutableState<*>).value as Boolean,
                        null,
                        t.A_2.c(null, 0.0f, 3),
                        t.A_2.d(null, 3),
                        null,
                        W4.w_2.b,
                        composer,
                        200064,
                        18
                    )
                    composerImpl.p(true)
                } else {
                    (composer as U.p_2).K()
                }
            }
            9 -> {
                val it = p1 as i0_2
                val composer = p2 as U.l_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as U.p_2).f(it)) 4 else 2)
                }
                if ((changed and 19) != 18 || !(composer as U.p_2).x()) {
                    // As in branch 8, the modifier comes from b_2.h applied to the i0_2 argument.
                    // That modifier, the view model and the a5.i_2 value go to L2.f_2.j.
                    val modifier = androidx.compose.foundation.layout.b_2.h(g0.o_2.a, it)
                    L2.f_2.j(modifier, captured1 as WidgetListViewModel, captured2 as a5.i_2, composer, 0)
                } else {
                    (composer as U.p_2).K()
                }
            }
            10 -> {
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    // The == compares captured1 with g4.a_2.c by equals. Only a match renders
                    // UiUtils.f, and any other value renders captured2 as text. Each path has its
                    // own Q key.
                    if ((captured1 as g4.b_2) == g4.a_2.c) {
                        val composerImpl = composer as U.p_2
                        composerImpl.Q(-993725396)
                        UiUtils.f(null, q4.f_2.PRIMARY, q4.a_2.SURFACE, null, 24, 2, composerImpl, 221616, 9)
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as U.p_2
                        composerImpl.Q(-993487564)
                        Y2_2.b(captured2 as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 0, 0, 131070)
                        composerImpl.p(false)
                    }
                } else {
                    (composer as U.p_2).K()
                }
            }
            11 -> {
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    val item = captured1 as B4.l_2
                    val state = item as B4.w_2
                    // Reads state.C with false as the initial value and state.B with null as the
                    // initial value.
                    val rememberedValue2 = U.d_2.w(state.C, false, null, composer, 48, 2)
                    val rememberedValue3 = U.d_2.w(state.B, null, null, composer, 48, 2)
                    val visibleState = state.D
                    // networkConnectivity is null when B's value is null, and aa.A_2.y still
                    // receives it in that case.
                    val networkConnectivity = (rememberedValue3.value as B3.r_2?)?.e
                    val isPermissionEnabled = aa.A_2.y(state, networkConnectivity)
                    val evironmentNumber = item.I()
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(60414816)
                    var status: Any? = composerImpl.G()
                    val empty = U.k_2.a
                    if (status === empty) {
                        // A nullable Boolean state holding null is created once and serves as the
                        // override for the computed status.
                        status = U.d_2.O(null as Boolean?, Q_2.g)
                        composerImpl.a0(status)
                    }
                    val vparam = status as W_2
                    composerImpl.p(false)
                    // The remembered override is cleared whenever the item is hidden.
                    if (!(visibleState.value as Boolean)) {
                        vparam.value = null
                    }
                    val modifier = g0.o_2.a
                    // Picks the override when set and falls back to isPermissionEnabled otherwise.
                    // With the override null and isPermissionEnabled true, the result is true. An
                    // override of false gives false whatever isPermissionEnabled is.
                    val status2: Boolean = (vparam.value as Boolean?) ?: isPermissionEnabled
                    // vloading is true only while the value read from C is a C3.b_2.
                    val vloading = rememberedValue2.value is C3.b_2
                    val vshow = visibleState.value as Boolean
                    composerImpl.Q(60428128)
                    val onChange = captured2 as Function2<Int, Boolean, Unit>
                    // onChange is compared with f and item with h, and vparam is not a key. The
                    // callback is rebuilt when either the function or the item changes.
                    val changed3 = composerImpl.f(onChange) or composerImpl.h(item)
                    var rememberedValue6: Any? = composerImpl.G()
                    if (changed3 || rememberedValue6 === empty) {
                        // F4.r_2 receives vparam along with onChange and item, so the callback it
                        // builds holds the same override state that status2 reads.
                        rememberedValue6 = F4.r_2(onChange, item, vparam, 7)
                        composerImpl.a0(rememberedValue6)
                    }
                    composerImpl.p(false)
                    composerImpl.Q(60433895)
                    // snackerMsg is computed only when I() returned non-null and is null
                    // otherwise. The surrounding Q/p(false) pair runs in both cases.
                    val snackerMsg = if (evironmentNumber != null) aa.C_2.S(evironmentNumber, 0, composerImpl) else null
                    composerImpl.p(false)
                    AppHelpers.j(modifier, status2, vloading, vshow, rememberedValue6 as Function1<Boolean, Unit>, snackerMsg, composerImpl, 6, 0)
                } else {
                    (composer as U.p_2).K()
                }
            }
            12 -> {
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(1537835980)
                    val viewModel = captured1 as j5.v_2
                    val changedViewModel = composerImpl.h(viewModel)
                    var buttonText: Any? = composerImpl.G()
                    val empty = U.k_2.a
                    val dialogState = captured2 as W_2
                    if (changedViewModel || buttonText === empty) {
                        // Both callbacks come from app.brokers2.L_2 with the same viewModel and
                        // dialogState and differ only in the last argument, 0 or 1. Each is keyed
                        // on viewModel alone, so a new dialogState does not rebuild them.
                        buttonText = app.brokers2.L_2(viewModel, dialogState, 0)
                        composerImpl.a0(buttonText)
                    }
                    val textPositive = buttonText as Function0<Unit>
                    composerImpl.p(false)
                    composerImpl.Q(1537840275)
                    val changedViewModel2 = composerImpl.h(viewModel)
                    var buttonText_2: Any? = composerImpl.G()
                    if (changedViewModel2 || buttonText_2 === empty) {
                        buttonText_2 = app.brokers2.L_2(viewModel, dialogState, 1)
                        composerImpl.a0(buttonText_2)
                    }
                    composerImpl.p(false)
                    m3.a_2.l(textPositive, buttonText_2 as Function0<Unit>, composerImpl, 0)
                } else {
                    (composer as U.p_2).K()
                }
            }
            13 -> {
                val composer = p2 as U.l_2
                val padding = 24f
                (captured1 as c0.a_2).invoke(j0_2(padding, padding, padding, padding), composer, 6)
                val composerImpl = composer as U.p_2
                composerImpl.Q(-1492326900)
                var rememberedValue = composerImpl.G()
                // The D4.G_2(17, captured2) function is created once. It is passed to U.d_2.e with
                // Unit as the first argument, and Unit is the same on every pass.
                if (rememberedValue === U.k_2.a) {
                    rememberedValue = D4.G_2(17, captured2 as W_2)
                    composerImpl.a0(rememberedValue)
                }
                val onDispose = rememberedValue as Function1<Any?, Any?>
                composerImpl.p(false)
                U.d_2.e(Unit, onDispose, composerImpl)
            }
            14 -> {
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as U.p_2).x()) {
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(1315251419)
                    val launcher = captured1 as e.i_2
                    val changedLauncher = composerImpl.h(launcher)
                    var rememberedValue: Any? = composerImpl.G()
                    val empty = U.k_2.a
                    val dialogState = captured2 as W_2
                    // onEvent is built from I4.g_2(launcher, 15, dialogState) and is rebuilt only
                    // when h(launcher) reports true.
                    if (changedLauncher || rememberedValue === empty) {
                        rememberedValue = I4.g_2(launcher, 15, dialogState)
                        composerImpl.a0(rememberedValue)
                    }
                    val onEvent = rememberedValue as Function0<Unit>
                    // The slot value for onClick comes from a2.G_2.r with key 1315259096.
                    // b5.x_2(16, dialogState) is stored only when that value is the sentinel.
                    var onClick: Any? = a2.G_2.r(1315259096, composerImpl, false)
                    if (onClick === empty) {
                        onClick = b5.x_2(16, dialogState)
                        composerImpl.a0(onClick)
                    }
                    composerImpl.p(false)
                    j6.f_2.h(onEvent, onClick as Function0<Unit>, composerImpl, 48)
                } else {
                    (composer as U.p_2).K()
                }
            }
            15 -> {
                val composer = p2 as U.l_2
                // Applies 24f and 0f through b_2.k with flag 2, on the companion modifier.
                val modifier = androidx.compose.foundation.layout.b_2.k(g0.o_2.a, 24f, 0.0f, 2)
                val backTitle = d3.a_2.H(2131755072, composer)
                // e is read from captured1 on every pass, unlike the callback below, which is
                // created only once.
                val contentFillEmpty2 = (captured1 as T3.A_2).e
                val composerImpl = composer as U.p_2
                composerImpl.Q(-1192305031)
                var rememberedValue = composerImpl.G()
                if (rememberedValue === U.k_2.a) {
                    // b5.x_2(24, captured2) is stored the first time only. Later captured2 values
                    // do not replace it.
                    rememberedValue = b5.x_2(24, captured2 as W_2)
                    composerImpl.a0(rememberedValue)
                }
                val onContentChanged = rememberedValue as Function0<Unit>
                composerImpl.p(false)
                S7.a_2.a(modifier, backTitle, contentFillEmpty2, onContentChanged, composerImpl, 3078)
            }
            16 -> {
                val composer = p2 as U.l_2
                val changed4 = (p3 as Number).toInt()
                if ((changed4 and 17) != 16 || !(composer as U.p_2).x()) {
                    // This matches branch 6, except that the keys come from WidgetsState.a.
                    val keys = (captured1 as WidgetsState).a.keys
                    val title = captured2 as String
                    AppHelpers.m(aa.l_2.B0(keys, title) != 0, title, composer, 0)
                } else {
                    (composer as U.p_2).K()
                }
            }
            17 -> {
                val composer = p2 as U.l_2
                val changed4 = (p3 as Number).toInt()
                if ((changed4 and 17) != 16 || !(composer as U.p_2).x()) {
                    AppHelpers.c(
                        androidx.compose.foundation.layout.b_2.i(g0.o_2.a, 8f / 2),
                        (captured1 as b4.a_2).e,
                        captured2 as Function1<String, Unit>,
                        composer,
                        6
                    )
                } else {
                    (composer as U.p_2).K()
                }
            }
            else -> {
                // This is the body for every index not matched above, including negative ones.
                val composer = p2 as U.l_2
                val changed4 = (p3 as Number).toInt()
                if ((changed4 and 17) != 16 || !(composer as U.p_2).x()) {
                    val companion = g0.o_2.a
                    val verticalArrangement = A.i_2.c
                    val horizontalAlignment = g0.b_2.n
                    val columnMeasurePolicy = A.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val composerImpl = composer as U.p_2
                    val compositeKeyHash = composerImpl.P
                    val localMap4 = composerImpl.m()
                    val modifier8 = g0.a_2.d(composer, companion)
                    val applier9 = F0.j.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(applier9)
                    } else {
                        composerImpl.d0()
                    }
                    val setMeasurePolicy = F0.j.g
                    U.d_2.W(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = F0.j.f
                    U.d_2.W(composer, localMap4, setLocalMap)
                    val property15 = F0.j.j
                    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                        o8.h_2.C(compositeKeyHash, composerImpl, compositeKeyHash, property15)
                    }
                    val setModifier = F0.j.d
                    U.d_2.W(composer, modifier8, setModifier)
                    val columnScopeInstance = A.v_2.a
                    // density is read from v0_2.f and cast to b1.b_2. It later serves as a key for
                    // the size callback.
                    val density = composerImpl.k(v0_2.f) as b1.b_2
                    composerImpl.Q(-1104419913)
                    var rememberedValue2 = composerImpl.G()
                    val empty = U.k_2.a
                    if (rememberedValue2 === empty) {
                        // heightState starts as b1.e_2(0f) and is created once. Its b later sets
                        // the height of each item modifier.
                        rememberedValue2 = U.d_2.O(b1.e_2(0f), Q_2.g)
                        composerImpl.a0(rememberedValue2)
                    }
                    val heightState = rememberedValue2 as W_2
                    composerImpl.p(false)
                    val weightModifier = A.o_2.H(columnScopeInstance, companion)
                    composerImpl.Q(-1104414437)
                    val changedDensity = composerImpl.f(density)
                    val widget = captured1 as A4.d_2
                    val changedWidget = changedDensity or composerImpl.h(widget)
                    var onSizeChanged = composerImpl.G()
                    // The callback is rebuilt when f(density) or h(widget) reports true.
                    // heightState is captured but is not a key.
                    if (changedWidget || onSizeChanged === empty) {
                        onSizeChanged = F4.r_2(density, widget, heightState, 10)
                        composerImpl.a0(onSizeChanged)
                    }
                    composerImpl.p(false)
                    // Attaches the size callback to the weighted modifier through
                    // androidx.compose.ui.layout.a_2.d.
                    val modifier121 = androidx.compose.ui.layout.a_2.d(weightModifier, onSizeChanged as Function1<Any?, Unit>)
                    val rowMeasureStrategy11 = A.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val number11 = composerImpl.P
                    val localMap11 = composerImpl.m()
                    val modifier10 = g0.a_2.d(composer, modifier121)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(applier9)
                    } else {
                        composerImpl.d0()
                    }
                    U.d_2.W(composer, rowMeasureStrategy11, setMeasurePolicy)
                    U.d_2.W(composer, localMap11, setLocalMap)
                    if (composerImpl.O || composerImpl.G() != number11) {
                        o8.h_2.C(number11, composerImpl, number11, property15)
                    }
                    U.d_2.W(composer, modifier10, setModifier)

                    // A single iterator is shared by both rows, so every next() call uses up one
                    // element of widget.c, in order.
                    val iterator = widget.c.iterator()
                    val itemModifier = A.o_2.H(
                        columnScopeInstance,
                        androidx.compose.foundation.layout.c_2.c(companion, (heightState.value as b1.e_2).b)
                    )
                    val colorSchemeLocal = U_2.a
                    val item81 = ((composer as U.p_2).k(colorSchemeLocal) as Q.S_2).A
                    composerImpl.Q(1617616449)
                    var rememberedValue3 = composerImpl.G()
                    // The border is built from item81 only when the slot is empty. Later values of
                    // item81 do not rebuild it.
                    if (rememberedValue3 === empty) {
                        val border = v.v_2(1f, T_2(item81))
                        composerImpl.a0(border)
                        rememberedValue3 = border
                    }
                    val weightText = rememberedValue3 as v.v_2
                    composerImpl.p(false)
                    composerImpl.Q(1617620061)
                    // Items are laid out in rows of two, at most two rows.
                    if (iterator.hasNext()) {
                        // With three elements, the first row gets elements one and two and the
                        // second row gets element three alone. With five elements, the fifth is
                        // never read. With no elements, no row block opens.
                        val property3 = A.i_2.a
                        val verticalAlignment = g0.b_2.k
                        val rememberedValue5 = n0_2.b(property3, verticalAlignment, composer, 0)
                        val scope3 = composerImpl.P
                        val localMap2 = composerImpl.m()
                        val modifier22 = g0.a_2.d(composer, companion)
                        composerImpl.U()
                        if (composerImpl.O) {
                            composerImpl.l(applier9)
                        } else {
                            composerImpl.d0()
                        }
                        U.d_2.W(composer, rememberedValue5, setMeasurePolicy)
                        U.d_2.W(composer, localMap2, setLocalMap)
                        if (composerImpl.O || composerImpl.G() != scope3) {
                            o8.h_2.C(scope3, composerImpl, scope3, property15)
                        }
                        U.d_2.W(composer, modifier22, setModifier)
                        val first = iterator.next() as B4.l_2
                        val onItemClick = captured2 as Function2<Int, B4.l_2, Unit>
                        v4.c_2.a(itemModifier, first, weightText, onItemClick, composer, 384)
                        composerImpl.Q(238891475)
                        // The second call in each row is guarded, so an odd count leaves that row
                        // with a single item.
                        if (iterator.hasNext()) {
                            v4.c_2.a(itemModifier, iterator.next() as B4.l_2, weightText, onItemClick, composer, 384)
                        }
                        composerImpl.p(false)
                        composerImpl.p(true)
                        if (iterator.hasNext()) {
                            val rememberedValue6 = n0_2.b(property3, verticalAlignment, composer, 0)
                            val scope4 = composerImpl.P
                            val localMap3 = composerImpl.m()
                            val modifier23 = g0.a_2.d(composer, companion)
                            composerImpl.U()
                            if (composerImpl.O) {
                                composerImpl.l(applier9)
                            } else {
                                composerImpl.d0()
                            }
                            U.d_2.W(composer, rememberedValue6, setMeasurePolicy)
                            U.d_2.W(composer, localMap3, setLocalMap)
                            if (composerImpl.O || composerImpl.G() != scope4) {
                                o8.h_2.C(scope4, composerImpl, scope4, property15)
                            }
                            U.d_2.W(composer, modifier23, setModifier)
                            v4.c_2.a(itemModifier, iterator.next() as B4.l_2, weightText, onItemClick, composer, 384)
                            composerImpl.Q(238918447)
                            if (iterator.hasNext()) {
                                v4.c_2.a(itemModifier, iterator.next() as B4.l_2, weightText, onItemClick, composer, 384)
                            }
                            composerImpl.p(false)
                            composerImpl.p(true)
                        }
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.Q(-1104339372)
                    // widget.i() is centered with HorizontalAlignElement and shown only when
                    // va.h_2.F returns false for it. i() is called twice.
                    if (!va.h_2.F(widget.i())) {
                        val centerHorizontally = g0.b_2.o
                        h6.a_2.g(HorizontalAlignElement(centerHorizontally), widget.i(), null, composer, 0)
                    }
                    composerImpl.p(false)
                    // This last p(true) matches the outermost block's U(), after the middle block
                    // was matched just above.
                    composerImpl.p(true)
                } else {
                    (composer as U.p_2).K()
                }
            }
        }
        // Every branch ends here and returns Unit, including those that emitted nothing.
        return Unit
    }
}
