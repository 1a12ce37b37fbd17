/*
 * Gathers static helpers for layout constraints, small numeric conversions, header checks, JSON
 * builder setup and the composable screens of a scene editor. The constraint helpers share one
 * path: constrain, offsetConstraints and createConstraintsDefault all end in createConstraints,
 * which checks the bounds and hands them to packConstraints, which sizes its bit fields with
 * bitsForSize. SceneRoute resolves its view model through Hilt and then calls SceneBody, which
 * lays out a title bar and, once a preview exists, FirstColorSection, SecondColorSection and a
 * save button. Each function taking a composer ends by storing, in scope.d, an object built from
 * its own arguments whenever r() returns a scope. The only mutable shared state is the two icon
 * cache fields.
 */
package ui

import A.j0_2
import A.n0_2
import A.r0_2
import Aa.k0_2
import D.C_2
import D2.q_2
import D2.x_2
import D4.A_2
import D4.F_2
import F0.j
import G0.v0_2
import K4.B0_2
import K4.B_2
import K4.y_2
import L2.l_2
import Nb.d_2
import Q.D1_2
import Q.E1_2
import Q.U_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import Q.s1_2
import Q.x0_2
import Q9.M
import T4.s_2
import T4.v_2
import T4.z_2
import U.Q_2
import U.W_2
import Y6.u0_2
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.hilt.navigation.compose.HiltViewModelKt
import g1.h_2
import g1.i_2
import g1.k_2
import g1.m_2
import n0.T_2
import n0.t_2
import o3.c_2
import t0.e_2
import t0.f_2
import app.mqtt.core.H0
import w2.p_2

abstract class SceneUiHelpers {

    abstract fun select(name: String, items: List<*>): List<*>

    companion object {

        // Holds the icon built by getAddIcon. While it is non-null, getAddIcon returns it without
        // building anything, and setting it back to null makes the next call build a new icon.
        @JvmField
        var cachedAddIcon: f_2? = null

        @JvmField
        var cachedIcon: f_2? = null

        // Each of the four values read from other is passed to d_2.x with a pair of values read
        // from constraints. The four results are rebuilt through createConstraints, so its bound
        // checks and packing apply to the result.
        @JvmStatic
        fun constrain(constraints: Long, other: Long): Long {
            return createConstraints(
                d_2.x(b1.a_2.k(other), b1.a_2.k(constraints), b1.a_2.i(constraints)),
                d_2.x(b1.a_2.i(other), b1.a_2.k(constraints), b1.a_2.i(constraints)),
                d_2.x(b1.a_2.j(other), b1.a_2.j(constraints), b1.a_2.h(constraints)),
                d_2.x(b1.a_2.h(other), b1.a_2.j(constraints), b1.a_2.h(constraints))
            )
        }

        // Uses the same j/h pair from constraints that constrain uses for its last two values;
        // constrainWidth below uses the k/i pair of the first two.
        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int {
            return d_2.x(height, b1.a_2.j(constraints), b1.a_2.h(constraints))
        }

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int {
            return d_2.x(width, b1.a_2.k(constraints), b1.a_2.i(constraints))
        }

        // Packs the four bounds into one Long; the two lowest bits tell how many bits each dimension takes.
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Sizing by Int.MAX_VALUE would give 255 from bitsForSize and always fail the check
            // below, so an unbounded maximum is sized by its minimum instead.
            val heightForBits = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(heightForBits)
            val widthForBits = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(widthForBits)
            // The two field widths must share 31 bits. The pairs 13+18, 15+16, 16+15 and 18+13
            // fit, while 16+16 or any 255 throws. For example, maxWidth 40000 (16 bits) with
            // maxHeight 40000 (16 bits) is rejected.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthForBits and height of $heightForBits in Constraints"
                )
            }
            // Maxima are stored plus one so that 0 can mean unbounded. Int.MAX_VALUE + 1 wraps to
            // Int.MIN_VALUE; shr 31 then gives -1, inv gives 0, and the and yields 0. A finite
            // maxWidth of 100 stays 101, because shr 31 gives 0 and inv gives all ones.
            val maxWidthStored = maxWidth + 1
            val maxWidthValue = maxWidthStored and (maxWidthStored shr 31).inv()
            val maxHeightStored = maxHeight + 1
            val maxHeightValue = maxHeightStored and (maxHeightStored shr 31).inv()
            // The field width chosen for width decides a two-bit code kept in the lowest bits: 13
            // gives 0, 15 gives 1, 16 gives 2 and 18 gives 3.
            val focus = when (widthBits) {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            // Turns the code into the extra shift applied to both height fields: bit 1 of the code
            // adds 3 and bit 0 adds 2. Codes 0, 1, 2 and 3 therefore give shifts of 0, 2, 3 and 5.
            val offset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // The code sits in bits 0-1 and minWidth starts at bit 2. minHeight starts at bit 15
            // plus the shift, maxWidth plus one at bit 33, and maxHeight plus one at bit 46 plus
            // the shift. For example, packConstraints(0, 100, 0, 200) uses code 0 and gives (101
            // shl 33) or (201 shl 46).
            return (maxWidthValue.toLong() shl 33) or
                    (focus.toLong() or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl (offset + 15)) or
                    (maxHeightValue.toLong() shl (offset + 46))
        }

        @JvmStatic
        fun wrapValue(value: Any?): l_2 {
            return l_2(value, 14, null)
        }

        @JvmStatic
        fun sameInt(a: Int, b: Int): Boolean {
            return a == b
        }

        // Fast cube root: bit-level first guess refined by two Newton steps.
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            // The raw float bits are widened, masked to 33 bits and divided by 3, and an added
            // constant turns the quotient back into the bits of a rough first guess.
            val approx = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step computes approx - (approx - value / approx²) / 3, which equals (2·approx +
            // value / approx²) / 3. When approx already is the cube root, value / approx² equals
            // approx and the step leaves it unchanged.
            val refined = approx - (approx - value / (approx * approx)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun getAddIcon(): f_2 {
            val cached = cachedAddIcon
            if (cached != null) {
                return cached
            }
            val builder = e_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = T_2(t_2.b)
            val path = A8.a_2(11, 0.toByte())
            path.u(19.0f, 13.0f)
            path.r(-6.0f)
            path.C(6.0f)
            path.r(-2.0f)
            path.C(-6.0f)
            path.q(5.0f)
            path.C(-2.0f)
            path.r(6.0f)
            path.B(5.0f)
            path.r(2.0f)
            path.C(6.0f)
            path.r(6.0f)
            path.C(2.0f)
            path.l()
            e_2.a(builder, path.c, fill)
            val icon = builder.b()
            cachedAddIcon = icon
            return icon
        }

        @JvmStatic
        fun getFuture(resolver: i_2): k_2 {
            // Order matters here. The completer gets its c value and its link to the new future
            // before resolver.c runs, so resolver receives a completer already tied to the future
            // this method returns.
            val completer = h_2()
            completer.c = m_2()
            val future = k_2(completer)
            completer.b = future
            // completer.a starts as the resolver's class and is replaced only by a non-null value
            // returned from resolver.c.
            completer.a = resolver.javaClass
            try {
                val tag = resolver.c(completer)
                if (tag != null) {
                    completer.a = tag
                }
            } catch (e: Exception) {
                future.c.l(e)
            }
            return future
        }

        // Maps each single power of two from 1 to 256 to its exponent, 0 to 8. Any other value,
        // including 0, negatives and combinations such as 3, throws IllegalArgumentException.
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        // True only for MeasureSpec mode EXACTLY. AT_MOST and UNSPECIFIED specs return false
        // whatever their size bits hold.
        @JvmStatic
        fun isExactMeasureSpec(measureSpec: Int): Boolean {
            return View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY
        }

        // Computes a weighted sum and does not clamp fraction. For example, lerp(10, 20, 0.25) is
        // 0.25*20 + 0.75*10 = 12.5, and fraction 2 gives 30.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        // Math.round rounds halves up, so direction matters. lerpInt(0.5, 0, 5) adds round(2.5) =
        // 3 to give 3, while lerpInt(0.5, 5, 0) adds round(-2.5) = -2 and also gives 3.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String): gb.k_2 {
            // The count is checked before any entry is read, so headersOf("Host") throws at once.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Works on a copy of the array, so trimming never writes into the caller's array.
            @Suppress("UNCHECKED_CAST")
            val headers = namesAndValues.clone() as Array<String>
            for (i in headers.indices) {
                // Entries are read as nullable because Java callers can still place null inside
                // the vararg array. A single null anywhere rejects the whole call.
                val entry: String? = headers[i]
                if (entry == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                // Trimming happens before validation, so headersOf(" Host ", " a ") stores and
                // checks "Host" and "a". Only interior characters can then fail the checks.
                headers[i] = entry.trim()
            }
            // Even indices are names and odd indices are their values. Pairs are checked in order,
            // so the first bad pair decides which exception is thrown.
            for (i in headers.indices step 2) {
                val name = headers[i]
                val value = headers[i + 1]
                checkName(name)
                checkValue(value, name)
            }
            return gb.k_2(headers)
        }

        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            // Minimums are shifted and floored at 0. For example, a minWidth of 10 with horizontal
            // -20 becomes 0 instead of -10.
            var minWidth = b1.a_2.k(constraints) + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = b1.a_2.i(constraints)
            // An Int.MAX_VALUE maximum stays unbounded instead of being shifted. A positive offset
            // therefore cannot wrap it to a negative number, and a negative offset cannot make it
            // finite.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = b1.a_2.j(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = b1.a_2.h(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                // Same rule as for width: a maxHeight of 50 with vertical -80 becomes 0.
                val shifted = maxHeight + vertical
                maxHeight = if (shifted >= 0) shifted else 0
            }
            // Rebuilding through createConstraints runs its checks again and repacks with bit
            // widths chosen for the new sizes.
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bit 1 of mask replaces horizontal with 0 and bit 2 replaces vertical with 0. Mask 3
        // therefore just repacks constraints through offsetConstraints(0, 0, ...).
        @JvmStatic
        fun offsetConstraintsOrDefaults(horizontal: Int, vertical: Int, constraints: Long, mask: Int): Long {
            return offsetConstraints(
                if ((mask and 1) != 0) 0 else horizontal,
                if ((mask and 2) != 0) 0 else vertical,
                constraints
            )
        }

        // Compares case-sensitively against the exact strings GET and HEAD, so "get" and "POST"
        // both return true.
        @JvmStatic
        fun requiresBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        // Calls target.J once per item, in list order; an empty list makes no call.
        @JvmStatic
        fun insertAll(target: p_2, items: ArrayList<w2.l_2>) {
            for (item in items) {
                target.J(item)
            }
        }

        @JvmStatic
        fun toEntry(source: c_2): D3.a_2 {
            return D3.a_2(4, source.a, source.b)
        }

        // Sizes the new list to the input size up front and keeps input order, one A4.h_2 per
        // element.
        @JvmStatic
        fun mapToItems(list: ArrayList<G3.c_2>): ArrayList<A4.h_2> {
            val items = ArrayList<A4.h_2>(list.size)
            for (item in list) {
                items.add(A4.h_2(item))
            }
            return items
        }

        @JvmStatic
        fun withResolver(value: M, resolver: F9.h_2): J8.f_2 {
            return J8.f_2(value, resolver, null, null)
        }

        // Unless the skip branch runs, obtains the view model from the ViewModelStoreOwner through
        // the Hilt factory. It then remembers a back callback for that view model, passes the
        // callback to S7.b_2.b and the view model's b value to ob.d_2.j, and finally calls
        // SceneBody.
        @JvmStatic
        fun SceneRoute(viewModel: s_2, composer: U.l_2, changed: Int) {
            var sceneViewModel = viewModel
            val composerImpl = composer as U.p_2
            composerImpl.S(-2100150344)
            // (changed or 2) and 3 equals 2 exactly when bit 0 of changed is clear. Only then, and
            // only if x() is true, does the call reduce to K() with no content.
            if (((changed or 2) and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.M()
                // With bit 0 set and w() false, the caller's view model is kept and no lookup
                // happens; otherwise the argument is replaced by the one created below.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                } else {
                    composerImpl.R(1890788296)
                    // A missing owner throws IllegalStateException here, before any factory or
                    // view model is created.
                    val owner = Y1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0)
                    composerImpl.R(1729797275)
                    // Owners that are V1.i_2 supply their own extras through c(); every other
                    // owner gets X1.a_2.b.
                    val extras: X1.c_2 = if (owner is V1.i_2) owner.c() else X1.a_2.b
                    val created = S7.a_2.X(s_2::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    sceneViewModel = created as s_2
                }
                composerImpl.q()
                composerImpl.Q(-147390783)
                val viewModelChanged = composerImpl.h(sceneViewModel)
                // The back callback is built again only when h(sceneViewModel) is true or G()
                // returns the U.k_2.a marker. Otherwise the object from G() is reused.
                var back = composerImpl.G()
                if (viewModelChanged || back === U.k_2.a) {
                    back = q_2(4, sceneViewModel)
                    composerImpl.a0(back)
                }
                val onBack = back as ma.a_2
                composerImpl.p(false)
                S7.b_2.b(false, onBack, composerImpl, 0)
                ob.d_2.j(sceneViewModel.b, null, null, composerImpl, 0)
                SceneBody(sceneViewModel, composerImpl, 0)
            }
            // scope.d captures sceneViewModel rather than the argument, so the view model chosen
            // above is the one handed to E4.h_2.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = E4.h_2(sceneViewModel, changed, 9)
            }
        }

        // Lays out a full-size column with a title bar and back action. Only when viewModel.X()
        // holds a non-null preview does it add a scrolling, padded column with the preview, a
        // card, both color sections and the save button.
        @JvmStatic
        fun SceneBody(viewModel: z_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(1244077798)
            // Bits 1-2 of changed carry the view model's state. When they are 0, the state is
            // computed here, using f or h depending on bit 3 (value 8): 4 when that check returns
            // true, 2 otherwise.
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(viewModel) else composerImpl.h(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val scrollState = H0.h(6, 0, composerImpl)
                val cardState = viewModel.F()
                val saveVisibleState = viewModel.U()
                val saveEnabledState = viewModel.i()
                composerImpl.Q(-1921638226)
                val viewModelMask = dirty and 0xe
                // invalidSave reduces to viewModelMask == 4, or bit 8 set and h(viewModel) true.
                // For example, dirty 6 keeps the stored callback, while dirty 4 rebuilds it; a
                // U.k_2.a marker from G() also forces a rebuild.
                val invalidSave = !(viewModelMask != 4 && ((dirty and 8) == 0 || !composerImpl.h(viewModel)))
                var save = composerImpl.G()
                val empty = U.k_2.a
                if (invalidSave || save === empty) {
                    save = T4.d_2(viewModel, 0)
                    composerImpl.a0(save)
                }
                val onSaveClick = save as ma.a_2
                composerImpl.p(false)
                val modifierCompanion = g0.o_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val columnPolicy = A.s_2.a(A.i_2.c, g0.b_2.n, composerImpl, 0)
                // Node emission pattern repeated throughout this file. Key hash and local map are
                // read first and U() is called. l(nodeFactory) runs when O is true and d0()
                // otherwise. W then stores the measure policy, the local map and the modifier
                // through the j setters, and the key hash is written only when O is true or G()
                // differs from it.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, fillMaxSize)
                val nodeFactory = j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = j.g
                U.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = j.f
                U.d_2.W(composerImpl, localMap, setLocalMap)
                val setKeyHash = j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = j.d
                U.d_2.W(composerImpl, columnModifier, setModifier)
                val title = d3.a_2.H(viewModel.M(), composerImpl)
                composerImpl.Q(-1816656051)
                val invalidBack = !(viewModelMask != 4 && ((dirty and 8) == 0 || !composerImpl.h(viewModel)))
                var back = composerImpl.G()
                if (invalidBack || back === empty) {
                    back = T4.d_2(viewModel, 1)
                    composerImpl.a0(back)
                }
                val onBackClick = back as ma.a_2
                composerImpl.p(false)
                x_2.h(title, onBackClick, composerImpl, 0)
                // Everything in the preview column, including the save button, is emitted only
                // while X().value is non-null. With no preview the screen shows only the title
                // bar.
                val preview = viewModel.X().value as A4.i_2?
                composerImpl.Q(-1816651464)
                if (preview != null) {
                    val scrollModifier = H0.j(androidx.compose.foundation.layout.c_2.a, scrollState)
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.j(scrollModifier, padding, 4)
                    val centerHorizontally = g0.b_2.p
                    val contentPolicy = A.s_2.a(A.i_2.g(padding), centerHorizontally, composerImpl, 54)
                    val contentKeyHash = composerImpl.P
                    val contentLocalMap = composerImpl.m()
                    val contentModifier = g0.a_2.d(composerImpl, paddedModifier)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.d0()
                    }
                    U.d_2.W(composerImpl, contentPolicy, setMeasurePolicy)
                    U.d_2.W(composerImpl, contentLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.G() != contentKeyHash) {
                        o8.h_2.C(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    U.d_2.W(composerImpl, contentModifier, setModifier)
                    A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 8f))
                    val start = g0.b_2.o
                    val element = HorizontalAlignElement(start)
                    composerImpl.Q(1418717874)
                    // firstAction and secondAction are each built from y_2(9) only when G()
                    // returns the marker; no input is checked for them.
                    var first = composerImpl.G()
                    if (first === empty) {
                        first = y_2(9)
                        composerImpl.a0(first)
                    }
                    val firstAction = first as ma.a_2
                    var second = a2.G_2.r(1418718962, composerImpl, false)
                    if (second === empty) {
                        second = y_2(9)
                        composerImpl.a0(second)
                    }
                    val secondAction = second as ma.a_2
                    composerImpl.p(false)
                    composerImpl.Q(1418720265)
                    val invalidPreview = !(viewModelMask != 4 && ((dirty and 8) == 0 || !composerImpl.h(viewModel)))
                    var previewClick = composerImpl.G()
                    if (invalidPreview || previewClick === empty) {
                        // The callback is built from the z_2 class and the name onPreviewClick,
                        // whose descriptor (Z)V takes one Boolean and returns nothing. It is
                        // rebuilt under the same rule as the save callback.
                        val reference = k0_2(1, viewModel, z_2::class.java, "onPreviewClick", "onPreviewClick(Z)V", 0, 17)
                        composerImpl.a0(reference)
                        previewClick = reference
                    }
                    val onPreviewClick = previewClick as ta.e_2
                    composerImpl.p(false)
                    x_2.g(element, preview, false, firstAction, secondAction, onPreviewClick as ma.c_2, composerImpl, 28032, 0)
                    android.support.v4.media.session.a_2.l(
                        null, null, 0L, 0L, 0.0f, 0.0f,
                        c0.f_2.b(126207688, D4.k_2(viewModel, 8, cardState), composerImpl), composerImpl, 12582912, 127
                    )
                    // Moves the view-model bits 1-3 to bits 4-6, the group both color sections
                    // read for their viewModel parameter, and clears everything else. For example,
                    // dirty 4 becomes 32: the sections skip their own view-model check and rebuild
                    // any select callback they show, while their item bits are 0 and get computed
                    // afresh.
                    val previewChanged = (dirty shl 3) and 0x70
                    FirstColorSection(preview, viewModel, composerImpl, previewChanged)
                    SecondColorSection(preview, viewModel, composerImpl, previewChanged)
                    // The save button is enabled only when saveVisibleState holds true and
                    // saveEnabledState holds exactly true. A null in the latter counts as
                    // disabled.
                    s1_2.b(
                        onSaveClick, null,
                        (saveVisibleState.value as Boolean) && saveEnabledState.value == true,
                        null, null, null, null,
                        v_2.a, composerImpl, 805306368, 506
                    )
                    composerImpl.p(true)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // F4.u_2 receives the original changed value, not dirty.
                scope.d = F4.u_2(viewModel, changed, 2)
            }
        }

        // Each failed check passes its message to S7.b_2.H. The checks cover a maximum below its
        // minimum in either dimension and negative minimums; for example, createConstraints(10, 5,
        // 0, 0) reports maxWidth(5) against minWidth(10). packConstraints then adds its own limit
        // on the finite sizes.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                S7.b_2.H("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                S7.b_2.H("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (!(minWidth >= 0 && minHeight >= 0)) {
                S7.b_2.H("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Minimums are always 0. Mask bit 2 makes maxWidth Int.MAX_VALUE and bit 8 makes maxHeight
        // Int.MAX_VALUE, so mask 10 yields fully unbounded constraints whatever sizes are passed.
        // The other bits are ignored.
        @JvmStatic
        fun createConstraintsDefault(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        // Shows an image for data.e inside a box and keeps its load state in a remembered holder.
        // On top it draws an error message, a loading indicator or nothing, plus a label from
        // data.i when data is non-null.
        @JvmStatic
        fun ImageContent(modifier: g0.r_2, data: B3.r_2?, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-1098163090)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 4-5 hold data's state. When they are zero, they are computed with f(data): 32
            // when it returns true, 16 otherwise.
            val fullDirty = if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(data)) 32 else 16) else dirty
            // The skip test needs bit 0 clear and bits 1 and 4 set, the bits contributed by the 2
            // and 16 values above.
            if ((fullDirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.Q(-200910125)
                var remembered = composerImpl.G()
                val empty = U.k_2.a
                if (remembered === empty) {
                    // The holder starts at Q2.d_2.a with policy Q_2.g and is created only once. It
                    // is handed to D4.G_2, whose result h6.a_2.a receives, and its value decides
                    // the overlay further down.
                    remembered = U.d_2.O(Q2.d_2.a, Q_2.g)
                    composerImpl.a0(remembered)
                }
                val painterState = remembered as W_2
                composerImpl.p(false)
                val boxPolicy = A.n_2.e(g0.b_2.b, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val boxModifier = g0.a_2.d(composerImpl, modifier)
                val nodeFactory = j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, boxPolicy, j.g)
                U.d_2.W(composerImpl, localMap, j.f)
                val setKeyHash = j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composerImpl, boxModifier, j.d)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val logger = Ob.b_2.a
                logger.a("data=$data")
                val modifierCompanion = g0.o_2.a
                val imageModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 8f)
                // A null data gives a null url. The image call still runs, but the label below is
                // skipped.
                val url = data?.e
                val contentScale = D0.i_2.b
                composerImpl.Q(-359941018)
                var onState = composerImpl.G()
                if (onState === empty) {
                    onState = D4.G_2(16, painterState)
                    composerImpl.a0(onState)
                }
                val onStateChange = onState as ma.c_2
                composerImpl.p(false)
                h6.a_2.a(url, imageModifier, onStateChange, contentScale, composerImpl, 1597872)
                // For Q2.e_2, the throwable at state.b.c is logged and shown through ErrorMessage,
                // aligned by g0.b_2.f. For Q2.f_2, LoadingIndicator is shown. Any other value adds
                // nothing.
                val state = painterState.value as Q2.h_2?
                if (state is Q2.e_2) {
                    composerImpl.Q(1726831826)
                    logger.d(state.b.c)
                    ErrorMessage(boxScope.a(modifierCompanion, g0.b_2.f), state.b.c, composerImpl, 0)
                    composerImpl.p(false)
                } else if (state is Q2.f_2) {
                    composerImpl.Q(-359929368)
                    LoadingIndicator(0, composerImpl)
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(1727127752)
                    composerImpl.p(false)
                }
                composerImpl.Q(-359927129)
                if (data != null) {
                    val labelModifier = androidx.compose.foundation.layout.b_2.i(boxScope.a(modifierCompanion, g0.b_2.d), 16f)
                    d_2.f(0, data.i, composerImpl, labelModifier)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = A_2(changed, 8, modifier, data)
            }
        }

        // Passes visible, the shape read from E1_2.a, the color-scheme values y and w, t_2.e and a
        // content lambda built from onClick to oa.a_2.j.
        @JvmStatic
        fun ActionBanner(visible: Boolean, onClick: ma.a_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(1115683571)
            // visible is checked with g and onClick with h, landing in bits 1-3 and 4-6. The
            // shifted flags passed on move visible's bits into bits 4-6, matching visible's place
            // as the second argument of oa.a_2.j.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.g(visible)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val shape = (composerImpl.k(E1_2.a) as D1_2).e
                val colorScheme = U_2.a
                oa.a_2.j(
                    null, visible, 4000, 25, shape,
                    (composerImpl.k(colorScheme) as Q.S_2).y, (composerImpl.k(colorScheme) as Q.S_2).w, t_2.e,
                    c0.f_2.b(810500980, T4.g_2(1, onClick), composerImpl), composerImpl,
                    ((dirty shl 3) and 0x70) or 0x6c00d80, 1
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = V4.a_2(visible, onClick, changed)
            }
        }

        // The text is localizedMessage, or toString() when that is null. Both argument groups are
        // always computed here whatever changed holds, and the shift moves modifier's bits 1-3
        // into bits 4-6 because modifier is the second argument of Y2_2.b.
        @JvmStatic
        fun ErrorMessage(modifier: g0.r_2, error: Throwable, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-491998796)
            val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or (if (composerImpl.h(error)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val localizedMessage = error.localizedMessage
                Y2_2.b(
                    localizedMessage ?: error.toString(), modifier, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, (dirty shl 3) and 0x70, 0, 131068
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = E4.b_2(changed, 21, modifier, error)
            }
        }

        // Unless a K() branch runs, the caller's contentPadding, flingBehavior,
        // nestedScrollConnection and snapPosition are replaced by values built here, and
        // userScrollEnabled becomes true. The caller's values survive only in the two K()
        // branches.
        @JvmStatic
        fun PagerContent(
            state: D.e_2,
            modifier: g0.r_2,
            contentPadding: j0_2,
            pageSpacing: Float,
            flingBehavior: y.g_2,
            userScrollEnabled: Boolean,
            nestedScrollConnection: D.a_2,
            snapPosition: y.k_2,
            pageContent: c0.a_2,
            composer: U.l_2,
            changed: Int
        ) {
            var userScroll = userScrollEnabled
            val composerImpl = composer as U.p_2
            composerImpl.S(1870896258)
            // Fixed bits are set for the arguments that are not checked, so only state, modifier
            // and pageSpacing get real checks. 0x12492493 selects bit 0 plus bits 1, 4, 7 and so
            // on up to 28, and 306783378 is that mask without bit 0.
            val dirty = changed or (if (composerImpl.f(state)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16) or
                    0x6180 or (if (composerImpl.c(pageSpacing)) 131072 else 65536) or 0x36400000
            val padding: j0_2
            val fling: y.g_2
            val nested: D.a_2
            val snap: y.k_2
            if ((0x12492493 and dirty) == 306783378 && composerImpl.x()) {
                composerImpl.K()
                padding = contentPadding
                fling = flingBehavior
                nested = nestedScrollConnection
                snap = snapPosition
            } else {
                composerImpl.M()
                val defaultsDirty: Int
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    // Clears bits 22-24 before the flags are passed on.
                    defaultsDirty = dirty and 0xfe3fffff.toInt()
                    padding = contentPadding
                    fling = flingBehavior
                    nested = nestedScrollConnection
                    snap = snapPosition
                } else {
                    val zero = 0f
                    // Padding of zero on all four sides.
                    padding = j0_2(zero, zero, zero, zero)
                    val flingDirty = (dirty and 0xe) or 0x30000
                    val snapLayoutInfo = C_2()
                    val decaySpec = t.U_2.a(composerImpl)
                    val snapSpec = u.d_2.q(0.0f, 400.0f, 1f, 1)
                    val density = composerImpl.k(v0_2.f) as b1.b_2
                    val layoutDirection = composerImpl.k(v0_2.l) as b1.k_2
                    // The fling object is rebuilt when state needs checking and f(state) is true,
                    // or when the state bits equal 4. It is also rebuilt when f returns true for
                    // the decay spec, snap spec, snapLayoutInfo, density or layout direction.
                    // Those five are joined with or, so every one of those f calls runs.
                    val invalidFling = ((((flingDirty and 0xe) xor 6) > 4 && composerImpl.f(state)) || (flingDirty and 6) == 4) or
                            composerImpl.f(decaySpec) or composerImpl.f(snapSpec) or composerImpl.f(snapLayoutInfo) or
                            composerImpl.f(density) or composerImpl.f(layoutDirection)
                    var rememberedFling = composerImpl.G()
                    val empty = U.k_2.a
                    // D.o_2 and l6.e_2 are built only on this rebuild path, from the state and
                    // layout direction of that call.
                    if (invalidFling || rememberedFling === empty) {
                        val layoutInfoProvider = D.o_2(state, 0, layoutDirection)
                        val snapProvider = l6.e_2(state, layoutInfoProvider, snapLayoutInfo, 20)
                        val created = y.g_2(snapProvider, decaySpec, snapSpec)
                        composerImpl.a0(created)
                        rememberedFling = created
                    }
                    fling = rememberedFling as y.g_2
                    defaultsDirty = dirty and 0xfe3fffff.toInt()
                    val nestedDirty = (dirty and 0xe) or 0x1b0
                    // Unlike the fling object, the nested connection depends on state alone.
                    val invalidNested = (((nestedDirty and 0xe) xor 6) > 4 && composerImpl.f(state)) || (nestedDirty and 6) == 4
                    var rememberedNested = composerImpl.G()
                    if (invalidNested || rememberedNested === empty) {
                        rememberedNested = D.a_2(state)
                        composerImpl.a0(rememberedNested)
                    }
                    nested = rememberedNested as D.a_2
                    snap = y.k_2.a
                    userScroll = true
                }
                composerImpl.q()
                // Modifier's bits move from 4-6 down to 1-3 and state's from 1-3 up to 4-6,
                // matching their order as the first and second arguments of d_2.b.
                d_2.b(
                    modifier, state, padding, fling, userScroll, pageSpacing, nested, snap, pageContent, composerImpl,
                    ((defaultsDirty shl 9) and 0xe000000) or
                            (((defaultsDirty shr 3) and 0xe) or 0x6000 or ((defaultsDirty shl 3) and 0x70) or 0xd80d80) or
                            0x30000000,
                    224688
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // scope.d records the values actually used, so defaults chosen above replace the
                // caller's values there.
                scope.d = D.q_2(state, modifier, padding, pageSpacing, fling, userScroll, nested, snap, pageContent, changed)
            }
        }

        // changed has no argument groups here, so any nonzero value forces the divider to be
        // emitted again.
        @JvmStatic
        fun ListDivider(changed: Int, composer: U.l_2) {
            val composerImpl = composer as U.p_2
            composerImpl.S(1352552722)
            if (changed == 0 && composerImpl.x()) {
                composerImpl.K()
            } else {
                s1_2.e(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.b_2.m(
                            androidx.compose.foundation.layout.c_2.a, 56f, 0.0f, 16f, 0.0f, 10
                        ), 1f
                    ),
                    0.0f, 0L, composerImpl, 6, 6
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = Aa.v_2(changed, 9)
            }
        }

        // Starts a builder from the fields of Xa.c_2.d, lets builderAction change them, then
        // builds an Xa.t_2 from the result.
        @JvmStatic
        fun buildJson(builderAction: ma.c_2): Xa.t_2 {
            val from = Xa.c_2.d
            val builder = Xa.i_2()
            val configuration = from.a
            builder.a = configuration.c
            builder.b = configuration.b
            val initialIndent = configuration.e as String
            builder.c = initialIndent
            builder.d = configuration.f as String
            builder.e = configuration.g as Xa.a_2
            builder.f = configuration.d
            builder.g = from.b
            builderAction.invoke(builder)
            // After builderAction runs, builder.c must equal four spaces. Any other value,
            // including one carried over from configuration.e, throws before anything is built.
            if (builder.c != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            // The argument order differs from the builder's field order: b comes before a, and f
            // before e.
            val configured = Xa.k_2(builder.b, builder.a, builder.c, builder.d, builder.f, builder.e)
            return Xa.t_2(configured, builder.g)
        }

        // Emits one box built from fillMaxSize with alignment g0.b_2.f and places u0_2.f in it. As
        // with ListDivider, any nonzero changed forces a re-emit.
        @JvmStatic
        fun LoadingIndicator(changed: Int, composer: U.l_2) {
            val composerImpl = composer as U.p_2
            composerImpl.S(1573553489)
            if (changed == 0 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = A.n_2.e(g0.b_2.f, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val boxModifier = g0.a_2.d(composerImpl, fillMaxSize)
                val nodeFactory = j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, boxPolicy, j.g)
                U.d_2.W(composerImpl, localMap, j.f)
                val setKeyHash = j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composerImpl, boxModifier, j.d)
                u0_2.f(null, null, null, null, 0.0f, 0.0f, composerImpl, 0, 63)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = Aa.v_2(changed, 17)
            }
        }

        // A clickable column with vertical padding 16 holds a row with the text "widgetName:
        // value" and a 24-size remove icon. onClick is wrapped into the column's modifier and
        // onRemoveClick into the icon's.
        @JvmStatic
        fun KeyValueRow(
            widgetName: String,
            value: String,
            onClick: ma.a_2,
            onRemoveClick: ma.a_2,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.S(1212696677)
            // The four argument groups start at bits 1, 4, 7 and 10. 0x493 tests bit 0 plus the
            // low bit of each group, and 1170 is the same without bit 0.
            val dirty = changed or (if (composerImpl.f(widgetName)) 4 else 2) or (if (composerImpl.f(value)) 32 else 16) or
                    (if (composerImpl.h(onClick)) 256 else 128) or (if (composerImpl.h(onRemoveClick)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val modifierCompanion = g0.o_2.a
                composerImpl.Q(846381651)
                // (dirty and 0x380) == 256 holds only when h(onClick) returned true. In that case
                // the wrapper is rebuilt; otherwise the stored one is reused.
                val invalidClick = (dirty and 0x380) == 256
                var click = composerImpl.G()
                val empty = U.k_2.a
                if (invalidClick || click === empty) {
                    click = B0_2(1, onClick)
                    composerImpl.a0(click)
                }
                val onRowClick = click as ma.a_2
                composerImpl.p(false)
                val clickable = androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onRowClick, 7)
                val padding = 16f
                val columnModifierBase = androidx.compose.foundation.layout.b_2.k(clickable, 0.0f, padding, 1)
                val start = g0.b_2.o
                val columnPolicy = A.s_2.a(A.i_2.c, start, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, columnModifierBase)
                val nodeFactory = j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = j.g
                U.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = j.f
                U.d_2.W(composerImpl, columnLocalMap, setLocalMap)
                val setKeyHash = j.j
                if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                    o8.h_2.C(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = j.d
                U.d_2.W(composerImpl, columnModifier, setModifier)
                val rowModifierBase = androidx.compose.foundation.layout.b_2.m(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14)
                val centerVertically = g0.b_2.l
                val rowPolicy = n0_2.b(A.i_2.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowModifier = g0.a_2.d(composerImpl, rowModifierBase)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
                U.d_2.W(composerImpl, rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                    o8.h_2.C(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                U.d_2.W(composerImpl, rowModifier, setModifier)
                val textModifier = r0_2.a.a(modifierCompanion, 1.0f)
                val colorScheme = U_2.a
                val labelColor = (composerImpl.k(colorScheme) as Q.S_2).q
                val valueColor = (composerImpl.k(colorScheme) as Q.S_2).a
                val text = O0.c_2()
                // The label part, including ": ", uses labelColor; the value part uses valueColor.
                val labelStyle = text.e(
                    O0.C_2(labelColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                )
                // finally makes sure the handle returned by text.e reaches text.d even if text.c
                // throws, so every e call is matched by its d call.
                try {
                    text.c(widgetName)
                    text.c(": ")
                } finally {
                    text.d(labelStyle)
                }
                val valueStyle = text.e(
                    O0.C_2(valueColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                )
                try {
                    text.c(value)
                } finally {
                    text.d(valueStyle)
                }
                Y2_2.c(
                    text.f(), textModifier, (composerImpl.k(colorScheme) as Q.S_2).q, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, null, null, composerImpl, 0, 262136
                )
                val removeModifierBase = androidx.compose.foundation.layout.c_2.i(
                    androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0.0f, 0.0f, padding, 0.0f, 11), 24f
                )
                composerImpl.Q(1421384183)
                val invalidRemove = (dirty and 0x1c00) == 2048
                var remove = composerImpl.G()
                if (invalidRemove || remove === empty) {
                    remove = B0_2(2, onRemoveClick)
                    composerImpl.a0(remove)
                }
                val onRemove = remove as ma.a_2
                composerImpl.p(false)
                val removeModifier = androidx.compose.foundation.a_2.e(removeModifierBase, false, null, onRemove, 7)
                x0_2.b(ab.f_2.y(), d3.a_2.H(2131755452, composerImpl), removeModifier, 0L, composerImpl, 0, 8)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = F4.o_2(widgetName, value, onClick, onRemoveClick, changed, 4)
            }
        }

        // Passes every argument, with editable after defaulting, into a T4.h_2 content lambda
        // handed to android.support.v4.media.session.a_2.l.
        @JvmStatic
        fun SceneActionsCard(
            title: String,
            sceneActionsState: U.M0_2,
            onActionAddClick: ma.a_2,
            onActionEditClick: ma.c_2,
            onActionRemoveClick: ma.c_2,
            editable: Boolean,
            composer: U.l_2,
            changed: Int,
            defaults: Int
        ) {
            var isEditable = editable
            val composerImpl = composer as U.p_2
            composerImpl.S(1426780278)
            val dirty = changed or (if (composerImpl.f(title)) 4 else 2) or (if (composerImpl.f(sceneActionsState)) 32 else 16) or
                    (if (composerImpl.h(onActionAddClick)) 256 else 128) or
                    (if (composerImpl.h(onActionEditClick)) 2048 else 1024) or
                    (if (composerImpl.h(onActionRemoveClick)) 16384 else 8192)
            // defaults bit 0x20 sets editable's bits to 0x30000 without checking it. In the
            // non-skip branch it also forces isEditable to false, so defaults 0x20 with editable
            // true still renders with false.
            val editableDefault = defaults and 0x20
            val fullDirty = if (editableDefault != 0) {
                dirty or 0x30000
            } else {
                dirty or (if (composerImpl.g(isEditable)) 131072 else 65536)
            }
            // 0x12493 covers bit 0 plus the low bits of all six argument groups, and 74898 is that
            // mask without bit 0.
            if ((fullDirty and 0x12493) == 74898 && composerImpl.x()) {
                composerImpl.K()
            } else {
                if (editableDefault != 0) {
                    isEditable = false
                }
                android.support.v4.media.session.a_2.l(
                    null, null, 0L, 0L, 0.0f, 0.0f,
                    c0.f_2.b(
                        817349869,
                        T4.h_2(isEditable, title, onActionAddClick, sceneActionsState, onActionEditClick, onActionRemoveClick),
                        composerImpl
                    ),
                    composerImpl, 12582912, 127
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // In the skip branch isEditable still holds the caller's value, so D4.C_2 receives
                // that value together with the original defaults.
                scope.d = D4.C_2(
                    title, sceneActionsState, onActionAddClick, onActionEditClick, onActionRemoveClick, isEditable,
                    changed, defaults
                )
            }
        }

        // Shows one color row for item.b, reading colors.f and colors.d. The T4 tags here are the
        // reverse of FirstColorSection's: 0 for T4.i_2, T4.j and T4.k_2, and 1 for T4.b_2 and
        // T4.c_2.
        @JvmStatic
        fun SecondColorSection(item: A4.i_2, viewModel: z_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(1758672650)
            val itemDirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(item)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 6 (0x40) chooses h over f for the view-model check. The section computes these
            // bits itself only when bits 4-5 of changed are zero.
            val dirty = if ((changed and 0x30) == 0) {
                itemDirty or (if (if ((changed and 0x40) == 0) composerImpl.f(viewModel) else composerImpl.h(viewModel)) 32 else 16)
            } else {
                itemDirty
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // Two remembered Boolean holders, both starting false with policy Q_2.g, gate the
                // picker and the option list below. Each is created once and handed to the
                // callbacks and card content that need it.
                val colors = item.b
                val color = n0.L_2.c(colors.f)
                val options = colors.d
                composerImpl.Q(-1650668419)
                var pickerRemembered = composerImpl.G()
                val empty = U.k_2.a
                val policy = Q_2.g
                if (pickerRemembered === empty) {
                    pickerRemembered = U.d_2.O(false, policy)
                    composerImpl.a0(pickerRemembered)
                }
                val pickerVisible = pickerRemembered as W_2
                var optionsRemembered = a2.G_2.r(-1650666211, composerImpl, false)
                if (optionsRemembered === empty) {
                    optionsRemembered = U.d_2.O(false, policy)
                    composerImpl.a0(optionsRemembered)
                }
                val optionsVisible = optionsRemembered as W_2
                composerImpl.p(false)
                composerImpl.Q(-1650664649)
                // While pickerVisible holds true, x0.c_2.d is shown with the current color. Its
                // dismiss callback F_2(21, ...) and select callback T4.i_2 both receive the
                // holder.
                if (pickerVisible.value as Boolean) {
                    composerImpl.Q(-1650660678)
                    var dismiss = composerImpl.G()
                    if (dismiss === empty) {
                        dismiss = F_2(21, pickerVisible)
                        composerImpl.a0(dismiss)
                    }
                    val onDismiss = dismiss as ma.a_2
                    composerImpl.p(false)
                    composerImpl.Q(-1650658238)
                    // Rebuilt when the view-model bits equal 32, or when bit 0x40 is set and
                    // h(viewModel) is true.
                    val invalidSelect = !((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composerImpl.h(viewModel)))
                    var select = composerImpl.G()
                    if (invalidSelect || select === empty) {
                        select = T4.i_2(viewModel, pickerVisible, 0)
                        composerImpl.a0(select)
                    }
                    val onColorSelected = select as ma.c_2
                    composerImpl.p(false)
                    x0.c_2.d(color, onDismiss, onColorSelected, composerImpl, 48)
                }
                composerImpl.p(false)
                composerImpl.Q(-1650654316)
                if (optionsVisible.value as Boolean) {
                    // The list is read from viewModel.d0() on every run while the options are
                    // shown.
                    val list = viewModel.d0()
                    composerImpl.Q(-1650649460)
                    val invalidSelect = !((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composerImpl.h(viewModel)))
                    var select = composerImpl.G()
                    if (invalidSelect || select === empty) {
                        select = T4.b_2(viewModel, optionsVisible, 1)
                        composerImpl.a0(select)
                    }
                    val onOptionSelected = select as ma.c_2
                    var dismiss = a2.G_2.r(-1650645095, composerImpl, false)
                    if (dismiss === empty) {
                        dismiss = F_2(22, optionsVisible)
                        composerImpl.a0(dismiss)
                    }
                    val onDismiss = dismiss as ma.a_2
                    composerImpl.p(false)
                    H6.b_2.c(options, list, onOptionSelected, onDismiss, composerImpl, 3072)
                }
                composerImpl.p(false)
                val arrangement = A.i_2.g(16f)
                val modifierCompanion = g0.o_2.a
                val columnPolicy = A.s_2.a(arrangement, g0.b_2.n, composerImpl, 6)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, modifierCompanion)
                val nodeFactory = j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, columnPolicy, j.g)
                U.d_2.W(composerImpl, localMap, j.f)
                val setKeyHash = j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composerImpl, columnModifier, j.d)
                // The first card's content gets the item and both holders; the second card gets
                // only the view model.
                android.support.v4.media.session.a_2.l(
                    null, null, 0L, 0L, 0.0f, 0.0f,
                    c0.f_2.b(-1045830595, T4.j(item, optionsVisible, pickerVisible, 0), composerImpl),
                    composerImpl, 12582912, 127
                )
                android.support.v4.media.session.a_2.l(
                    null, null, 0L, 0L, 0.0f, 0.0f,
                    c0.f_2.b(-1144677658, T4.k_2(viewModel, 0), composerImpl),
                    composerImpl, 12582912, 127
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = T4.c_2(item, viewModel, changed, 1)
            }
        }

        // Mirror of SecondColorSection that reads colors.e and colors.c. It uses dismiss tags 19
        // and 20, tag 1 for T4.i_2, T4.j and T4.k_2, and tag 0 for T4.b_2 and T4.c_2, so a change
        // to one section should be checked against the other.
        @JvmStatic
        fun FirstColorSection(item: A4.i_2, viewModel: z_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-1847494060)
            val itemDirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(item)) 4 else 2) or changed
            } else {
                changed
            }
            val dirty = if ((changed and 0x30) == 0) {
                itemDirty or (if (if ((changed and 0x40) == 0) composerImpl.f(viewModel) else composerImpl.h(viewModel)) 32 else 16)
            } else {
                itemDirty
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val colors = item.b
                val color = n0.L_2.c(colors.e)
                val options = colors.c
                composerImpl.Q(-1022845483)
                var pickerRemembered = composerImpl.G()
                val empty = U.k_2.a
                val policy = Q_2.g
                if (pickerRemembered === empty) {
                    pickerRemembered = U.d_2.O(false, policy)
                    composerImpl.a0(pickerRemembered)
                }
                val pickerVisible = pickerRemembered as W_2
                var optionsRemembered = a2.G_2.r(-1022843307, composerImpl, false)
                if (optionsRemembered === empty) {
                    optionsRemembered = U.d_2.O(false, policy)
                    composerImpl.a0(optionsRemembered)
                }
                val optionsVisible = optionsRemembered as W_2
                composerImpl.p(false)
                composerImpl.Q(-1022841750)
                if (pickerVisible.value as Boolean) {
                    composerImpl.Q(-1022837839)
                    var dismiss = composerImpl.G()
                    if (dismiss === empty) {
                        dismiss = F_2(19, pickerVisible)
                        composerImpl.a0(dismiss)
                    }
                    val onDismiss = dismiss as ma.a_2
                    composerImpl.p(false)
                    composerImpl.Q(-1022835432)
                    val invalidSelect = !((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composerImpl.h(viewModel)))
                    var select = composerImpl.G()
                    if (invalidSelect || select === empty) {
                        select = T4.i_2(viewModel, pickerVisible, 1)
                        composerImpl.a0(select)
                    }
                    val onColorSelected = select as ma.c_2
                    composerImpl.p(false)
                    x0.c_2.d(color, onDismiss, onColorSelected, composerImpl, 48)
                }
                composerImpl.p(false)
                composerImpl.Q(-1022831577)
                if (optionsVisible.value as Boolean) {
                    val list = viewModel.d0()
                    composerImpl.Q(-1022826782)
                    val invalidSelect = !((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composerImpl.h(viewModel)))
                    var select = composerImpl.G()
                    if (invalidSelect || select === empty) {
                        select = T4.b_2(viewModel, optionsVisible, 0)
                        composerImpl.a0(select)
                    }
                    val onOptionSelected = select as ma.c_2
                    var dismiss = a2.G_2.r(-1022822480, composerImpl, false)
                    if (dismiss === empty) {
                        dismiss = F_2(20, optionsVisible)
                        composerImpl.a0(dismiss)
                    }
                    val onDismiss = dismiss as ma.a_2
                    composerImpl.p(false)
                    H6.b_2.c(options, list, onOptionSelected, onDismiss, composerImpl, 3072)
                }
                composerImpl.p(false)
                val arrangement = A.i_2.g(16f)
                val modifierCompanion = g0.o_2.a
                val columnPolicy = A.s_2.a(arrangement, g0.b_2.n, composerImpl, 6)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, modifierCompanion)
                val nodeFactory = j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, columnPolicy, j.g)
                U.d_2.W(composerImpl, localMap, j.f)
                val setKeyHash = j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composerImpl, columnModifier, j.d)
                android.support.v4.media.session.a_2.l(
                    null, null, 0L, 0L, 0.0f, 0.0f,
                    c0.f_2.b(1941363393, T4.j(item, optionsVisible, pickerVisible, 1), composerImpl),
                    composerImpl, 12582912, 127
                )
                android.support.v4.media.session.a_2.l(
                    null, null, 0L, 0L, 0.0f, 0.0f,
                    c0.f_2.b(-278582536, T4.k_2(viewModel, 1), composerImpl),
                    composerImpl, 12582912, 127
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = T4.c_2(item, viewModel, changed, 0)
            }
        }

        // Hands the color-scheme values c and d and the content to G6.b_2.b. The fixed flag 384 is
        // passed regardless of changed.
        @JvmStatic
        fun ThemedContent(content: c0.a_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-930044247)
            if ((changed and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val colorScheme = U_2.a
                G6.b_2.b(
                    (composerImpl.k(colorScheme) as Q.S_2).c, (composerImpl.k(colorScheme) as Q.S_2).d,
                    content, composerImpl, 384
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = B_2(content, changed, 2)
            }
        }

        // (dirty and 0xe) passes text's own bits through as the first argument's, and 0x30 fills
        // the group for the modifier built here.
        @JvmStatic
        fun SectionTitle(text: String, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-1172733903)
            val dirty = changed or (if (composerImpl.f(text)) 4 else 2)
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val modifier = androidx.compose.foundation.layout.b_2.i(g0.o_2.a, 16f)
                val style = (composerImpl.k(h3_2.a) as g3_2).h
                Y2_2.b(
                    text, modifier, (composerImpl.k(U_2.a) as Q.S_2).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, style, composerImpl, (dirty and 0xe) or 0x30, 0, 65528
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = T4.a_2(text, changed, 0)
            }
        }

        // Only property is checked; changed is not merged into the flags passed on. The value read
        // through U.d_2.w from property.w is cast to B3.r_2? and passed to ImageContent with fixed
        // flags 6, so ImageContent never checks modifier itself.
        @JvmStatic
        fun PropertyImage(changed: Int, property: B4.z_2, composer: U.l_2, modifier: g0.r_2) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-86308418)
            if ((((if (composerImpl.h(property)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                ImageContent(
                    modifier,
                    U.d_2.w(property.w, null, null, composerImpl, 48, 2).value as B3.r_2?,
                    composerImpl,
                    6
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = i5.b_2(property, modifier, changed)
            }
        }

        // Largest value the other dimension may take when this one needs the given size.
        @JvmStatic
        fun maxAllowedForSize(size: Int): Int {
            // Pairs with bitsForSize so both dimensions fit in 31 bits. A size needing 13 bits
            // leaves 18 for the other dimension, whose largest storable value is 262142; likewise
            // 15 leaves 65534, 16 leaves 32766 and 18 leaves 8190. For example,
            // maxAllowedForSize(10000) returns 65534.
            val maxAllowed: Int
            if (size < 8191) {
                maxAllowed = 262142
            } else if (size < 32767) {
                maxAllowed = 65534
            } else if (size < 65535) {
                maxAllowed = 32766
            } else {
                // This check sits inside the last branch, so only sizes from 65535 to 262142 reach
                // 8190.
                if (size >= 262143) {
                    throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                }
                maxAllowed = 8190
            }
            return maxAllowed
        }

        @JvmStatic
        fun applyAlpha(modifier: g0.r_2, alpha: Float): g0.r_2 {
            return if (alpha != 1.0f) {
                androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
            } else {
                modifier
            }
        }

        // Number of bits needed to store the given size in packed constraints.
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            // Each limit is a strict bound, so 8190 needs 13 bits while 8191 needs 15. Anything
            // from 262143 up returns 255, which no pair can fit into 31 bits, so packConstraints
            // throws for it.
            return when {
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                size < 262143 -> 18
                else -> 255
            }
        }

        // Common prefix length, then the length of the differing span in right and in left.
        @JvmStatic
        fun diffRange(left: String, right: String): K8.j {
            // A longer left is handled by swapping the arguments. The two span lengths are then
            // swapped back, so the second value still belongs to right and the third to left.
            if (left.length > right.length) {
                val swapped = diffRange(right, left)
                return K8.j(swapped.a, swapped.c, swapped.b)
            }
            var rightEnd = right.length - 1
            val lengthDiff = right.length - left.length
            var start = 0
            // The scan is bounded by rightEnd, so the last character of right never joins the
            // prefix. For identical strings "abc" and "abc" the prefix stops at 2, and the result
            // is (2, 0, 0).
            while (start < rightEnd && start < left.length && left[start] == right[start]) {
                start++
            }
            // Walks both strings backward in step, with right at rightEnd and left at rightEnd -
            // lengthDiff. It stops at a mismatch or when the left index would enter the prefix.
            while (true) {
                val leftIndex = rightEnd - lengthDiff
                if (leftIndex < start || left[leftIndex] != right[rightEnd]) {
                    break
                }
                rightEnd--
            }
            rightEnd++
            val rightLength = rightEnd - start
            // Example: left "abc" and right "abXc" give a prefix of 2. The backward scan matches
            // "c" and stops, and rightEnd ends at 3, giving (2, 1, 0). With the arguments swapped
            // the result is (2, 0, 1), and two empty strings give (0, 0, 0).
            return K8.j(start, rightLength, rightLength - lengthDiff)
        }

        // An empty name throws. Every character must lie between '!' and '~' inclusive, so a
        // space, tab, control character, DEL or non-ASCII character throws with its code and
        // index.
        @JvmStatic
        fun checkName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (index in 0 until name.length) {
                val c = name[index]
                if ('!' > c || c >= '\u007f') {
                    throw IllegalArgumentException(
                        hb.a_2.g("Unexpected char %#04x at %d in header name: %s", c.code, index, name)
                    )
                }
            }
        }

        // An empty value passes. Tab is the only character below space that is allowed, and DEL
        // and above are rejected as for names. The value itself is put in front of the message
        // only when hb.a_2.o(name) is false.
        @JvmStatic
        fun checkValue(value: String, name: String) {
            for (index in 0 until value.length) {
                val c = value[index]
                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                    val message = hb.a_2.g("Unexpected char %#04x at %d in %s value", c.code, index, name)
                    throw IllegalArgumentException((if (hb.a_2.o(name)) "" else "$value: ") + message)
                }
            }
        }

        // size holds one dimension in its upper 32 bits and the other in its lower 32. Each half
        // is passed to d_2.x with the same pairs constrainWidth and constrainHeight use, and
        // ab.f_2.i joins the two results. For example, (120 shl 32) or 80 sends 120 with the k/i
        // pair and 80 with the j/h pair.
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long {
            return ab.f_2.i(
                d_2.x((size shr 32).toInt(), b1.a_2.k(constraints), b1.a_2.i(constraints)),
                d_2.x((size and 0xffffffffL).toInt(), b1.a_2.j(constraints), b1.a_2.h(constraints))
            )
        }
    }
}
