/*
 * Combines an abstract base class, whose visit hooks fall back to visitDefault, with static
 * helpers. The helpers cover unit-aware text sizing and span setup on Android Spannables,
 * NaN-checked rounding, serializer lookup for kotlinx.serialization, UTF-8 length counting,
 * reflective trace checks, chart axis label placement, a NetworkRequest builder and a set of
 * composable screens. Every composable function casts its composer parameter to p_2 and opens a
 * group with S. It merges its incoming flag word with per-argument comparisons from f, h, g, d or
 * e, and calls only K instead of the body when the masked word matches and x() returns true.
 * Remembered values follow one cycle: G() reads a slot, a new value is built only when the slot
 * equals U.k_2.a or an input reported a change, and a0 stores it. The only mutable shared state is
 * the reflection cache in the companion fields used by isTraceEnabled.
 */
package app.ui.compose

import A.j0_2
import A.o_2
import B3.r_2
import C.z_2
import D2.x_2
import D4.D_2
import D4.F_2
import F0.j
import F4.q_2
import G0.v0_2
import K4.t_2
import K4.v_2
import O0.C_2
import Q.A1_2
import Q.D1_2
import Q.E1_2
import Q.S_2
import Q.U_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import Q.p2_2
import Q.s1_2
import Q8.s_2
import U.Q_2
import U.W_2
import U.p_2
import U.w_2
import Wa.V_2
import Wa.e0_2
import Wa.l0_2
import Wa.m0_2
import Y6.u0_2
import a2.B_2
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.net.NetworkRequest
import android.os.Build
import android.os.Trace
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.autofill.AutofillId
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.hilt.navigation.compose.HiltViewModelKt
import b1.b_2
import b1.m_2
import b1.n_2
import app.publish.g_2
import f3.n0_2
import app.brokers2.A_2
import app.brokers2.G_2
import app.brokers2.H_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import kotlin.reflect.KType
import kotlinx.serialization.SerializationException
import n0.L_2
import app.grid2.h_2
import app.compose2.d_2
import app.mqtt.core.H0
import app.mqtt.core.N0_2
import x.Z_2

/**
 * Subclasses must supply onMessage; every other member has a default, where clearView and
 * visitDefault do nothing and acceptsItem accepts every item.
 */
abstract class ComposeUtils {
    abstract fun onMessage(message: String)

    open fun clearView(view: View) {}

    /**
     * visitHost and visitLayout both forward to visitDefault, so a subclass that overrides only
     * visitDefault handles all three view kinds in one place; overriding one of them without
     * calling super stops the forwarding for that kind.
     */
    open fun visitHost(view: U8.H_2) {
        visitDefault(view)
    }

    open fun visitLayout(view: U8.l_2) {
        visitDefault(view)
    }

    open fun visitDefault(view: U8.p_2) {}

    open fun acceptsItem(item: n0_2): Boolean = true

    companion object {
        const val NO_FLAGS = 0

        const val DEFAULT_MODE = 0

        @JvmField
        var cachedVector: t0.f_2? = null

        const val DEFAULT_STYLE = 0

        const val DEFAULT_KIND = 0

        @JvmField
        var asyncTraceBeginMethod: Method? = null

        @JvmField
        var asyncTraceEndMethod: Method? = null

        /**
         * Holds the value read reflectively from Trace.TRACE_TAG_APP; it stays 0 until
         * isTraceEnabled completes that lookup on an API level below 29.
         */
        @JvmField
        var traceTagApp: Long = 0

        /**
         * Cache for the reflective Trace.isTagEnabled lookup; while it is null, isTraceEnabled
         * repeats both reflective lookups on each call.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        // 4294967296L is the Sp unit type, 8589934592L the Em unit type.
        @JvmStatic
        fun resolveLineHeightInPx(lineHeight: Long, size: Float, density: b_2): Float {
            // Em values are multiplied by size, so 1.5 Em at size 20 gives 30. Any unit type other
            // than Sp or Em yields NaN, which roundFloatToInt and the other rounding helpers
            // reject, so callers must test for NaN before rounding the result.
            val type = m_2.b(lineHeight)
            if (n_2.a(type, 4294967296L)) {
                // For Sp the path depends on density.L(): above 1.05 the result is
                // m_2.c(lineHeight) divided by m_2.c(density.B(size)), times size; at or below it
                // density.d0 converts lineHeight directly.
                return if (density.L() > 1.05) {
                    m_2.c(lineHeight) / m_2.c(density.B(size)) * size
                } else {
                    density.d0(lineHeight)
                }
            } else if (n_2.a(type, 8589934592L)) {
                return m_2.c(lineHeight) * size
            }
            return Float.NaN
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // NaN is rejected first because it would pass both range comparisons. Values beyond
            // the Int range clamp, so 3.0E9 gives Int.MAX_VALUE and -3.0E9 gives Int.MIN_VALUE.
            // In-range values use Math.round, which rounds halves upward: 2.5 gives 3 and -2.5
            // gives -2.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return if (value > 2.147483647E09) {
                Int.MAX_VALUE
            } else if (value < -2.147483648E09) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            // Math.round(Float) already saturates at the Int bounds, so only NaN needs a check;
            // without it NaN would silently become 0.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            // Same NaN rule for the Long result; Math.round(Double) saturates at Long.MIN_VALUE
            // and Long.MAX_VALUE.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun serializer(module: s_2, type: KType): Sa.a_2<*> {
            // Looks up through d_2.G with the flag set to true. A null result becomes a
            // SerializationException whose message names the class's simpleName, or a placeholder
            // text when the class has no simple name, as for anonymous classes.
            val serializer = d_2.G(module, type, true)
            if (serializer == null) {
                val kClass = e0_2.g(type)
                throw SerializationException(
                    o_2.u(
                        "Serializer for class '",
                        kClass.simpleName ?: "<local class name not available>",
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                    )
                )
            }
            return serializer
        }

        @JvmStatic
        fun builtinSerializerOrNull(kClass: KClass<*>): Sa.a_2<*>? {
            // Tries e0_2.d first and falls back to the l0_2.a map keyed by KClass; returns null
            // when neither has an entry.
            val serializer = e0_2.d(kClass)
            return serializer ?: (l0_2.a as Map<*, *>)[kClass] as Sa.a_2<*>?
        }

        @JvmStatic
        fun serializersForParameters(
            module: s_2,
            typeArguments: List<KType>,
            failOnMissing: Boolean
        ): ArrayList<Sa.a_2<*>>? {
            // Lenient mode calls d_2.G with the flag false and returns null for the whole list at
            // the first missing element; strict mode goes through serializer(), which throws. With
            // three type arguments whose second has no serializer, lenient mode returns null and
            // strict mode throws SerializationException. In both modes the list keeps the order of
            // typeArguments, which builtinParametrizedSerializer relies on when it reads indices
            // 0, 1 and 2.
            if (!failOnMissing) {
                val list = ArrayList<Sa.a_2<*>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = d_2.G(module, type, false) ?: return null
                    list.add(serializer)
                }
                return list
            }
            val list = ArrayList<Sa.a_2<*>>(typeArguments.size)
            for (type in typeArguments) {
                list.add(serializer(module, type))
            }
            return list
        }

        // 16L is the unspecified color value.
        @JvmStatic
        fun setColor(spannable: Spannable, color: Long, start: Int, end: Int) {
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(L_2.I(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setFontSize(spannable: Spannable, fontSize: Long, density: b_2, start: Int, end: Int) {
            // Sp sizes become an AbsoluteSizeSpan in pixels (dip false) after density.d0 and
            // NaN-checked rounding. Em sizes become a RelativeSizeSpan with the raw multiplier, so
            // 1.5 Em scales the text by 1.5. Any other unit adds no span.
            val type = m_2.b(fontSize)
            if (n_2.a(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(roundFloatToInt(density.d0(fontSize)), false), start, end, 33)
            } else if (n_2.a(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(m_2.c(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLocaleList(spannable: Spannable, localeList: V0.c_2?, start: Int, end: Int) {
            // A null list adds no span. From API 24 the span comes from X0.b_2.a.a with the whole
            // list. On older levels LocaleSpan takes a single locale: localeList.b() normally, or
            // V0.e_2.a.k().b() when localeList.b is empty.
            if (localeList != null) {
                val span: Any
                if (Build.VERSION.SDK_INT >= 24) {
                    span = X0.b_2.a.a(localeList)
                } else {
                    val locale = if (localeList.b.isEmpty()) V0.e_2.a.k().b() else localeList.b()
                    span = LocaleSpan(locale.a)
                }
                spannable.setSpan(span, start, end, 33)
            }
        }

        // Number of bytes the string takes when encoded as UTF-8.
        @JvmStatic
        fun utf8Size(string: String): Long {
            // Counts bytes per UTF-16 unit: one below U+0080, two below U+0800, three for other
            // non-surrogates, and four for a high surrogate followed by a low one, which consumes
            // both units. For example "aé€" plus one emoji written as a surrogate pair gives 1 + 2
            // + 3 + 4 = 10.
            val length = string.length
            if (length < 0) {
                val message = o_2.r(length, 0, "endIndex < beginIndex: ", " < ")
                throw IllegalArgumentException(message.toString())
            }
            if (length > string.length) {
                val message = h_2.x(length, "endIndex > string.length: ", " > ").append(string.length).toString()
                throw IllegalArgumentException(message)
            }
            var result = 0L
            var index = 0
            while (index < length) {
                val charAt = string[index]
                if (charAt < '\u0080') {
                    result += 1L
                } else {
                    val byteCount: Int
                    if (charAt < '\u0800') {
                        byteCount = 2
                    } else {
                        // U+D800 to U+DFFF holds both surrogate halves. Only a high half (at most
                        // U+DBFF) directly followed by a low half (U+DC00 to U+DFFF) counts as
                        // four bytes. Any other surrogate counts one byte and the scan moves on by
                        // a single unit.
                        if (charAt >= '\ud800' && charAt <= '\udfff') {
                            val next = index + 1
                            // At the end of the string the missing next unit is taken as U+0000,
                            // which fails the low-surrogate test, so a trailing high surrogate
                            // counts one byte and no index past the end is read.
                            val low = if (next < length) string[next] else '\u0000'
                            if (charAt <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
                                result += 4L
                                index += 2
                                continue
                            }
                            result += 1L
                            index = next
                            continue
                        }
                        byteCount = 3
                    }
                    result += byteCount.toLong()
                }
                index++
            }
            return result
        }

        @JvmStatic
        fun truncatedTraceSectionLabel(label: String): String {
            // Labels of up to 127 characters are returned unchanged; longer ones keep their first
            // 127, so a 200-character label loses its last 73.
            if (label.length <= 127) {
                return label
            }
            return label.substring(0, 127)
        }

        @JvmStatic
        fun HighlightedSpan(context: O0.c_2, zoomButtonController: r_2, layoutStrategy: U.l_2, scrollState: Int) {
            val logger = layoutStrategy as p_2
            logger.S(-1832705593)
            // The word combines the h(context) result (4 or 2), scrollState and the
            // f(zoomButtonController) result (32 or 16). Masked with 0x13 it equals 18 only with
            // bits 1 and 4 set and bit 0 clear. False results from both comparisons supply bits 1
            // and 4, and bit 0 must be clear in scrollState.
            if ((((if (logger.h(context)) 4 else 2) or scrollState or (if (logger.f(zoomButtonController)) 32 else 16)) and 0x13) == 18 && logger.x()) {
                logger.K()
            } else {
                val ctx = logger.k(U_2.a) as S_2
                // The C_2 handed to context.e is built from the q field of the S_2 read through
                // U_2.a. The index that e returns is passed back to context.d in the finally
                // block, so d runs even when context.c throws.
                val density = context.e(
                    C_2(ctx.q, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                )
                try {
                    context.c(zoomButtonController.e)
                } finally {
                    context.d(density)
                }
            }
            val layoutNode = logger.r()
            // c5.a_2 captures the context, zoomButtonController and the incoming scrollState, not
            // the flag word computed above.
            layoutNode?.d = c5.a_2(context, zoomButtonController, scrollState, 0)
        }

        @JvmStatic
        fun DataContent(data: r_2, either: U.l_2, scrollableRow: Int) {
            val logger = either as p_2
            logger.S(-636205798)
            // Masked with 3 the word equals 2 when f(data) returned false and bit 0 of
            // scrollableRow is clear, so data is the only argument compared.
            if ((((if (logger.f(data)) 4 else 2) or scrollableRow) and 3) == 2 && logger.x()) {
                logger.K()
            } else {
                // Builds one layout node in a fixed order: U(), then l(pane) when O is true or
                // d0() otherwise, then the measure policy, the locals from m(), the key from P and
                // the materialized modifier written through U.d_2.W with the setters from j, and
                // finally p(true).
                val modifier = androidx.compose.foundation.layout.c_2.a
                val measurePolicy = A.n_2.e(g0.b_2.e, false)
                val i = logger.P
                val modifier2 = logger.m()
                val materialized = g0.a_2.d(logger, modifier)
                val pane = j.b
                logger.U()
                if (logger.O) {
                    logger.l(pane)
                } else {
                    logger.d0()
                }
                U.d_2.W(logger, measurePolicy, j.g)
                U.d_2.W(logger, modifier2, j.f)
                val intProducer = j.j
                // The key is written through h_2.C only when O is true or the stored slot value
                // from G() differs from i, so an unchanged key causes no write.
                if (logger.O || logger.G() != i) {
                    h_2.C(
                        i,
                        logger,
                        i,
                        intProducer
                    )
                }
                U.d_2.W(logger, materialized, j.d)

                // The content object b5.h_2 captures data and is wrapped by c0.f_2.b under its own
                // key before Nb.d_2.d receives it.
                val ambientScope1Single =
                    c0.f_2.b(
                        -1161928866,
                        b5.h_2(data, 3),
                        logger
                    )
                Nb.d_2.d(ambientScope1Single, logger, 6)
                logger.p(true)
            }
            val proswitch = logger.r()
            proswitch?.d = g_2(data, scrollableRow, 2)
        }

        @JvmStatic
        fun ConfirmDialog(
            title: String, onConfirm: () -> Unit, onDismissRequest: () -> Unit, layoutStrategy: U.l_2, scrollState: Int
        ) {
            val logger = layoutStrategy as p_2
            logger.S(1742644039)
            // Mask 0x93 tests bits 0, 1, 4 and 7 against 146, which is bits 1, 4 and 7. A false
            // f(title) supplies bit 1 and a false h(onConfirm) supplies bit 4. Bit 7 has to come
            // from scrollState, and bit 0 of scrollState must be clear.
            if (((scrollState or (if (logger.f(title)) 4 else 2) or (if (logger.h(onConfirm)) 32 else 16)) and 0x93) == 146 && logger.x()) {
                logger.K()
            } else {
                // Three slots are wrapped by c0.f_2.b: D4.k_2 captures onConfirm and
                // onDismissRequest, T4.g_2 captures onDismissRequest, and D_2 captures the title.
                // s1_2.a takes onDismissRequest first, then these slots interleaved with b5.d_2.c
                // and b5.d_2.d.
                val t4Textview = T4.g_2(3, onDismissRequest)
                val lambda = D4.k_2(onConfirm, 11, onDismissRequest)
                val ambientScope1 = c0.f_2.b(
                    1518769551,
                    lambda, logger
                )
                val ambientScope2Single =
                    c0.f_2.b(
                        1863597713,
                        t4Textview,
                        logger
                    )
                val mutableStateList = b5.d_2.c
                val ambientScope = c0.f_2.b(
                    -2086541421,
                    D_2(title, 1), logger
                )
                val mutableStateList2 = b5.d_2.d
                s1_2.a(
                    onDismissRequest,
                    ambientScope1,
                    null,
                    ambientScope2Single,
                    mutableStateList,
                    ambientScope,
                    mutableStateList2,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    logger,
                    1797174,
                    16260
                )
            }
            val proswitch = logger.r()
            proswitch?.d = I4.f_2(title, onConfirm, onDismissRequest, scrollState, 1)
        }

        @JvmStatic
        fun EditWidgetRoute(viewModel: j5.K_2, navController: B_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-1150971200)
            val currentViewModel: j5.K_2
            val currentNavController: B_2
            // (changed or 0x12) and 0x13 equals 18 whenever bit 0 of changed is clear, because the
            // or already supplies bits 1 and 4. Neither argument is compared, so only bit 0 of
            // changed and x() decide whether the body runs.
            if (((changed or 0x12) and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
                currentViewModel = viewModel
                currentNavController = navController
            } else {
                composerImpl.M()
                // When bit 0 of changed is set and w() returns false, the passed viewModel and
                // navController are kept. Otherwise both arguments are ignored: the view model
                // comes from a Hilt factory on the current ViewModelStoreOwner and the nav
                // controller from the K4.L_2.c local.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    currentViewModel = viewModel
                    currentNavController = navController
                } else {
                    composerImpl.R(1890788296)
                    // Throws IllegalStateException when no ViewModelStoreOwner is available, so
                    // this route only works when one is provided above it.
                    val storeOwner = Y1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0)
                    composerImpl.R(1729797275)
                    // Extras come from the owner's c() when the owner is a V1.i_2; every other
                    // owner gets X1.a_2.b.
                    val extras: X1.c_2 = if (storeOwner is V1.i_2) storeOwner.c() else X1.a_2.b
                    val created = S7.a_2.X(j5.K_2::class.java, storeOwner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    currentViewModel = created as j5.K_2
                    currentNavController = composerImpl.k(K4.L_2.c) as B_2
                }
                composerImpl.q()
                composerImpl.Q(-613159148)
                // onBack is rebuilt whenever h(currentViewModel) reports a change or the slot
                // still holds U.k_2.a, so it captures the view model in use on that pass; G_2 with
                // tag 0 builds it.
                val viewModelChanged = composerImpl.h(currentViewModel)
                var backValue = composerImpl.G()
                val empty = U.k_2.a
                if (viewModelChanged || backValue == empty) {
                    backValue = G_2(currentViewModel, 0)
                    composerImpl.a0(backValue)
                }
                val onBack = backValue as () -> Unit
                composerImpl.p(false)
                // S7.b_2.b receives false and onBack, d_2.j receives the view model's b field, and
                // x_2.f receives the view model itself, all before the created-group listener is
                // set up.
                S7.b_2.b(false, onBack, composerImpl, 0)
                d_2.j(currentViewModel.b, null, null, composerImpl, 0)
                x_2.f(currentViewModel, composerImpl, 0)
                composerImpl.Q(-613153712)
                val viewModelChanged2 = composerImpl.h(currentViewModel)
                var createdGroupValue = composerImpl.G()
                if (viewModelChanged2 || createdGroupValue == empty) {
                    createdGroupValue = H_2(currentViewModel, 1)
                    composerImpl.a0(createdGroupValue)
                }
                val onCreatedGroup = createdGroupValue as (Any?) -> Unit
                composerImpl.p(false)
                // Passes onCreatedGroup to w.a_2.c with the nav controller, the key
                // "key_created_group" and flag 48; the lambda follows the same view-model change
                // rule as onBack.
                w.a_2.c(currentNavController, "key_created_group", onCreatedGroup, composerImpl, 48)
                val doneButtonStateHolder = currentViewModel.A
                composerImpl.Q(-613142331)
                // From here on, each callback is built only when its slot still equals U.k_2.a;
                // unlike onBack and onCreatedGroup, a changed view model does not rebuild them.
                // Each later slot is read through a2.G_2.r with its own key, and the single
                // p(false) after the last one pairs with this Q call.
                var nameChangeValue = composerImpl.G()
                if (nameChangeValue == empty) {
                    nameChangeValue = H_2(currentViewModel, 2)
                    composerImpl.a0(nameChangeValue)
                }
                val onNameChange = nameChangeValue as (Any?) -> Unit
                // The wrapped callbacks differ only in their builder and integer tag: G_2 takes
                // tags 0 to 3 and H_2 takes tags 0 to 4, so a change of tag changes which callback
                // is produced.
                var groupChangeValue = a2.G_2.r(-613139514, composerImpl, false)
                if (groupChangeValue == empty) {
                    groupChangeValue = H_2(currentViewModel, 3)
                    composerImpl.a0(groupChangeValue)
                }
                val onGroupChange = groupChangeValue as (Any?) -> Unit
                var doneClickValue = a2.G_2.r(-613137343, composerImpl, false)
                if (doneClickValue == empty) {
                    doneClickValue = G_2(currentViewModel, 1)
                    composerImpl.a0(doneClickValue)
                }
                val onDoneClick = doneClickValue as () -> Unit
                var widgetChangeValue = a2.G_2.r(-613134089, composerImpl, false)
                val currentWidgetHolder = currentViewModel.x
                if (widgetChangeValue == empty) {
                    // Ba.e_2 is the only builder here that also captures the view model's x
                    // holder, the same holder whose value is read below as currentWidget.
                    widgetChangeValue = Ba.e_2(currentViewModel, 16, currentWidgetHolder)
                    composerImpl.a0(widgetChangeValue)
                }
                val onCurrentWidgetChanged = widgetChangeValue as (Any?) -> Unit
                var backPressedValue = a2.G_2.r(-613127359, composerImpl, false)
                if (backPressedValue == empty) {
                    backPressedValue = G_2(currentViewModel, 2)
                    composerImpl.a0(backPressedValue)
                }
                val onBackPressed = backPressedValue as () -> Unit
                var propertyClickValue = a2.G_2.r(-613124537, composerImpl, false)
                if (propertyClickValue == empty) {
                    propertyClickValue = H_2(currentViewModel, 4)
                    composerImpl.a0(propertyClickValue)
                }
                val onPropertyClick = propertyClickValue as (Any?) -> Unit
                var addClickValue = a2.G_2.r(-613121984, composerImpl, false)
                if (addClickValue == empty) {
                    addClickValue = G_2(currentViewModel, 3)
                    composerImpl.a0(addClickValue)
                }
                val onAddClick = addClickValue as () -> Unit
                var removeClickValue = a2.G_2.r(-613118739, composerImpl, false)
                if (removeClickValue == empty) {
                    removeClickValue = H_2(currentViewModel, 0)
                    composerImpl.a0(removeClickValue)
                }
                val onClickRemove = removeClickValue as (Any?) -> Unit
                composerImpl.p(false)
                // State values are read only after every callback exists: A's value is cast to
                // g4.b_2, x's to q5.g_2, y's to D4.Q_2 and z's to j5.N. Each cast throws
                // ClassCastException if a holder contains another type.
                val doneButtonState = doneButtonStateHolder.value as g4.b_2
                val currentWidget = currentWidgetHolder.value as q5.g_2
                EditWidgetScreen(
                    920322432,
                    currentViewModel.y.value as D4.Q_2,
                    composerImpl,
                    doneButtonState,
                    currentViewModel.z.value as j5.N,
                    onAddClick,
                    onBackPressed,
                    onDoneClick,
                    onCurrentWidgetChanged,
                    onNameChange,
                    onGroupChange,
                    onPropertyClick,
                    onClickRemove,
                    currentWidget
                )
            }
            val scope = composerImpl.r()
            // E4.b_2 captures currentViewModel and currentNavController, which in the non-skip
            // path are the resolved instances rather than the passed arguments.
            scope?.d = E4.b_2(changed, 23, currentViewModel, currentNavController)
        }

        @JvmStatic
        fun EditWidgetScreen(
            changed: Int,
            bundleExtras: D4.Q_2,
            layoutStrategy: U.l_2,
            doneButtonState: g4.b_2,
            selectedGroup: j5.N,
            onAddClick: () -> Unit,
            onBackPressed: () -> Unit,
            onDoneClick: () -> Unit,
            onCurrentWidgetChanged: (Any?) -> Unit,
            onNameChange: (Any?) -> Unit,
            onGroupChange: (Any?) -> Unit,
            onPropertyClick: (Any?) -> Unit,
            onClickRemove: (Any?) -> Unit,
            windowLayoutParam: q5.g_2
        ) {
            val logger = layoutStrategy as p_2
            logger.S(1991632684)
            // Only doneButtonState (f, bits 1-2), windowLayoutParam (h, bits 4-5), selectedGroup
            // (h, bits 10-11) and bundleExtras (h, bits 13-14) are compared; every callback
            // reaches the test only through changed.
            val scrollableRow = changed or (if (logger.f(doneButtonState)) 4 else 2) or
                (if (logger.h(windowLayoutParam)) 32 else 16) or
                (if (logger.h(selectedGroup)) 2048 else 1024) or
                (if (logger.h(bundleExtras)) 16384 else 8192)
            // 306783378 is 0x12492492. With changed = 920322432 (0x36DB0180) from EditWidgetRoute,
            // the mask keeps 0x12490080. Equality then still needs bits 1, 4, 10 and 13, and those
            // appear exactly when all four comparisons return false.
            if ((scrollableRow and 0x12492493) == 306783378 && logger.x()) {
                logger.K()
            } else {
                val noticeComposer = H0.h(6, 0, logger)
                // A1_2.a gets two wrapped slots: T4.g_2 capturing onBackPressed, and
                // app.brokers2.B_2 capturing the H0.h result, every state value and every
                // callback. NavigationScaffold uses the same trailing flags 805306416 and 509.
                A1_2.a(
                    null,
                    c0.f_2.b(
                        1315614952,
                        T4.g_2(6, onBackPressed),
                        logger
                    ),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    c0.f_2.b(
                        1230054397,
                        app.brokers2.B_2(
                            noticeComposer, windowLayoutParam, bundleExtras,
                            onNameChange, onGroupChange, selectedGroup, doneButtonState, onDoneClick,
                            onCurrentWidgetChanged, onPropertyClick, onAddClick, onClickRemove, 1
                        ),
                        logger
                    ),
                    logger,
                    805306416,
                    509
                )
            }
            val str = logger.r()
            // A_2 takes the arguments in an order that differs from this function's parameters,
            // with changed last, so the two lists have to be matched by name, not by position.
            str?.d = A_2(
                doneButtonState,
                windowLayoutParam,
                onCurrentWidgetChanged,
                selectedGroup,
                bundleExtras,
                onNameChange,
                onGroupChange,
                onAddClick,
                onBackPressed,
                onPropertyClick,
                onClickRemove,
                onDoneClick,
                changed
            )
        }

        @JvmStatic
        fun NotificationPermissionHandler(
            eventFlow: Da.g0_2<*>, onGranted: () -> Unit, onDeny: () -> Unit, layoutStrategy: U.l_2, scrollState: Int
        ) {
            val logger = layoutStrategy as p_2
            logger.S(-119007358)
            // h(eventFlow) supplies bits 1-2, h(onGranted) bits 4-5 and h(onDeny) bits 7-8. Masked
            // with 0x93 the word equals 146 when all three returned false and bit 0 of scrollState
            // is clear.
            val styleFn = scrollState or (if (logger.h(eventFlow)) 4 else 2) or
                (if (logger.h(onGranted)) 32 else 16) or
                (if (logger.h(onDeny)) 256 else 128)
            if ((styleFn and 0x93) == 146 && logger.x()) {
                logger.K()
            } else {
                // The Context read from AndroidCompositionLocals_androidKt.b is used for the
                // NotificationManager lookup and is also captured by the effect lambda and by both
                // content objects below.
                val localView = logger.k(AndroidCompositionLocals_androidKt.b) as Context
                val permissions = h.a_2(2)
                logger.Q(244357073)
                // b keeps bits 4-6 of the word, and b == 32 is the value a true h(onGranted)
                // produces. In that case the result callback t_2 and the effect lambda below are
                // both rebuilt.
                val b = styleFn and 0x70
                val ref = b == 32
                var nextValue = logger.G()
                val value = U.k_2.a
                if (ref || nextValue == value) {
                    nextValue = t_2(0, onGranted)
                    logger.a0(nextValue)
                }
                val onResult = nextValue as (Any?) -> Unit
                logger.p(false)
                // S7.a_2.P receives the h.a_2(2) value and onResult; its result is captured only
                // by the J4.r_2 content.
                val permissionState = S7.a_2.P(
                    permissions,
                    onResult,
                    logger,
                    0
                )
                logger.Q(244364043)
                var attachedDialog = logger.G()
                val policy = Q_2.g
                // Two holders are created once through U.d_2.O with policy Q_2.g. essentialDialog
                // starts as false and feeds the first u0_2.a call; snackbarDialog starts as null
                // and feeds the second.
                if (attachedDialog == value) {
                    attachedDialog = U.d_2.O(false, policy)
                    logger.a0(attachedDialog)
                }
                val essentialDialog = attachedDialog as W_2<*>
                var engine = a2.G_2.r(244367338, logger, false)
                if (engine == value) {
                    engine = U.d_2.O(null, policy)
                    logger.a0(engine)
                }
                val snackbarDialog = engine as W_2<*>
                var obj2 = a2.G_2.r(244370127, logger, false)
                // The NotificationManager is fetched through getSystemService("notification") only
                // while the slot is empty and is then reused; a change of Context alone does not
                // fetch it again.
                if (obj2 == value) {
                    obj2 = localView.getSystemService("notification") as NotificationManager
                    logger.a0(obj2)
                }
                val notificationManager = obj2 as NotificationManager
                logger.p(false)
                logger.Q(244375655)
                // Kotlin's or on Booleans evaluates every operand, so all three h calls run on
                // each pass. The v_2 lambda captures eventFlow, the context, the manager,
                // onGranted and both holders, and U.d_2.g receives it with eventFlow.
                val value3 = logger.h(eventFlow) or logger.h(localView) or logger.h(notificationManager) or (b == 32)
                var absoluteOffset = logger.G()
                if (value3 || absoluteOffset == value) {
                    absoluteOffset = v_2(
                        eventFlow,
                        localView,
                        notificationManager,
                        onGranted,
                        snackbarDialog,
                        essentialDialog,
                        null
                    )
                    logger.a0(absoluteOffset)
                }
                val modifier3 = absoluteOffset as Function2<*, *, *>
                logger.p(false)
                U.d_2.g(
                    logger,
                    eventFlow,
                    modifier3
                )
                val showRationale = essentialDialog.value as Boolean
                logger.Q(244421894)
                // Bits 7-9 equal 256 when h(onDeny) returned true. That rebuilds J4.K_2, which
                // captures onDeny and essentialDialog.
                val state2 = (styleFn and 0x380) == 256
                var modifier5 = logger.G()
                if (state2 || modifier5 == value) {
                    modifier5 = J4.K_2(
                        onDeny,
                        essentialDialog,
                        1
                    )
                    logger.a0(modifier5)
                }
                val snackbarDuration = modifier5 as () -> Unit
                logger.p(false)
                // The first u0_2.a call takes essentialDialog's current Boolean, the J4.K_2 lambda
                // and content built from J4.r_2. That content captures the context,
                // permissionState, onDeny and essentialDialog.
                u0_2.a(
                    showRationale,
                    snackbarDuration,
                    c0.f_2.b(1081029053, J4.r_2(localView, permissionState, onDeny, essentialDialog, 1), logger),
                    logger,
                    384
                )
                // The Boolean is true whenever snackbarDialog holds a non-null String; any value
                // of another type makes the cast throw.
                val showSnack = (snackbarDialog.value as String?) != null
                logger.Q(244443043)
                var dismissValue = logger.G()
                if (dismissValue == value) {
                    // F_2 with tag 14 captures only snackbarDialog and is built once, because only
                    // an empty slot rebuilds it.
                    dismissValue = F_2(14, snackbarDialog)
                    logger.a0(dismissValue)
                }
                val onDismissSnack = dismissValue as () -> Unit
                logger.p(false)
                val opacity = c0.f_2.b(
                    -227398042,
                    G4.p_2(
                        localView,
                        onDeny,
                        snackbarDialog,
                        2
                    ),
                    logger
                )
                u0_2.a(showSnack, onDismissSnack, opacity, logger, 432)
            }
            val themedLeft = logger.r()
            themedLeft?.d = q_2(
                scrollState,
                3,
                eventFlow,
                onGranted,
                onDeny
            )
        }

        @JvmStatic
        fun LazyColumnList(
            modifier: g0.r_2,
            state: z_2,
            layoutConfig: C.c_2,
            contentPadding: j0_2,
            flingBehavior: x.o_2,
            userScrollEnabled: Boolean,
            verticalArrangement: A.g_2,
            horizontalArrangement: A.d_2,
            content: (Any?) -> Unit,
            composer: U.l_2,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.S(-649686062)
            // Each parameter owns a three-bit slot in dirty. modifier has 1-3, state 4-6,
            // layoutConfig 7-9, contentPadding 10-12, the fixed false and true values 13-15 and
            // 16-18, flingBehavior 19-21, userScrollEnabled 22-24, verticalArrangement 25-27 and
            // horizontalArrangement 28-30. content uses bits 1-3 of dirty1. A slot is compared
            // only when the caller left it zero in changed, and a comparison writes its higher
            // value when it reports a change.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 9 of changed picks the comparison for layoutConfig: f when clear, h when
                // set.
                val configChanged = if ((changed and 0x200) == 0) composerImpl.f(layoutConfig) else composerImpl.h(layoutConfig)
                dirty = dirty or (if (configChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.f(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.g(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.f(verticalArrangement)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.f(horizontalArrangement)) 536870912 else 268435456)
            }
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.h(content)) 4 else 2)
            } else {
                changed1
            }
            // The lower values of the ten slots (2, 16, 128, 1024, 8192, 65536, 524288, 4194304,
            // 33554432, 268435456) add up to 0x12492492. Skipping therefore needs every slot
            // unchanged with bit 0 clear, dirty1's low bits equal to 2, and x() returning true.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.M()
                val empty = U.k_2.a
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                }
                composerImpl.q()
                // stateBits moves state's slot from dirty bits 4-6 down to bits 1-3, and
                // providerBits adds content's slot from dirty1 at bits 4-6.
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or ((dirty1 shl 3) and 0x70)
                val latestContent = U.d_2.S(content, composerImpl)
                // This test recurs below. For a slot value s, (s xor 6) > 4 holds for 0 and for
                // values with bit 3 set, and only then is f(state) asked. s equal to 4 counts as
                // changed without asking, and 2 or 6 count as unchanged.
                val providerChanged = ((providerBits and 0xe) xor 6) > 4 && composerImpl.f(state) || (providerBits and 6) == 4
                var providerValue = composerImpl.G()
                // The provider is a KProperty0 built by B.n_2 over a U.d_2.F value. That value
                // holds C.k_2 made from state and an inner U.d_2.F over B.o_2 with latestContent,
                // both with policy Q_2.e.
                if (providerChanged || providerValue == empty) {
                    val stateClass = U.M0_2::class.java
                    val policy = Q_2.e
                    val intervalContent = U.d_2.F(policy, B.o_2(1, latestContent))
                    val itemProvider = U.d_2.F(policy, C.k_2(intervalContent, 0, state))
                    providerValue = B.n_2(0, 1, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.a0(providerValue)
                }
                val itemProviderLambda = providerValue as KProperty0<*>
                val shifted9 = dirty shr 9
                // semanticBits keeps state at bits 1-3 and moves the fixed false slot from dirty
                // bits 13-15 to bits 4-6, so C.C_2(state) is rebuilt on a state change or when
                // g(false) reports one.
                val semanticBits = stateBits or (shifted9 and 0x70)
                val semanticStateChanged = ((semanticBits and 0xe) xor 6) > 4 && composerImpl.f(state) || (semanticBits and 6) == 4
                val semanticChanged = (((semanticBits and 0x70) xor 0x30) > 32 && composerImpl.g(false) || (semanticBits and 0x30) == 32) or semanticStateChanged
                var semanticValue = composerImpl.G()
                if (semanticChanged || semanticValue == empty) {
                    semanticValue = C.C_2(state)
                    composerImpl.a0(semanticValue)
                }
                val semanticState = semanticValue as C.C_2
                val scopeValue = composerImpl.G()
                // The slot is filled once through a2.G_2.q when empty and afterwards read back as
                // a w_2; only its b field is passed on to the measure policy.
                val coroutineScope = ((if (scopeValue == empty) a2.G_2.q(U.d_2.B(composerImpl), composerImpl) else scopeValue) as w_2).b
                val graphicsContext = composerImpl.k(v0_2.e) as n0.B_2
                // policyBits keeps dirty bits 4-18 in place, moves horizontalArrangement from bits
                // 28-30 to 19-21 and verticalArrangement from 25-27 to 22-24, so each check below
                // reads a fixed position; for example bits 7-9 equal to 256 mean layoutConfig
                // reported a change.
                val policyBits = (dirty and 0x7fff0) or (shifted9 and 0x380000) or (shifted and 0x1c00000)
                val policyStateChanged = ((policyBits and 0x70) xor 0x30) > 32 && composerImpl.f(state) || (policyBits and 0x30) == 32
                val policyChanged = (((policyBits and 0x380) xor 0x180) > 256 && composerImpl.f(layoutConfig) || (policyBits and 0x180) == 256) or
                    policyStateChanged or
                    (((policyBits and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(contentPadding) || (policyBits and 0xc00) == 2048) or
                    (((policyBits and 0xe000) xor 0x6000) > 16384 && composerImpl.g(false) || (policyBits and 0x6000) == 16384) or
                    (((policyBits and 0x70000) xor 0x30000) > 131072 && composerImpl.g(true) || (policyBits and 0x30000) == 131072) or
                    (((policyBits and 0x380000) xor 0x180000) > 1048576 && composerImpl.f(horizontalArrangement) || (policyBits and 0x180000) == 1048576)
                val measureChanged = (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.f(verticalArrangement) || (policyBits and 0xc00000) == 8388608) or
                    policyChanged or
                    composerImpl.f(graphicsContext)
                var measureValue = composerImpl.G()
                // C.o_2 is rebuilt when state, layoutConfig, contentPadding, either fixed value,
                // either arrangement or graphicsContext reports a change; flingBehavior,
                // userScrollEnabled and content are not among its inputs.
                if (measureChanged || measureValue == empty) {
                    val measurePolicy = C.o_2(
                        state,
                        contentPadding,
                        itemProviderLambda,
                        layoutConfig,
                        verticalArrangement,
                        horizontalArrangement,
                        coroutineScope,
                        graphicsContext
                    )
                    composerImpl.a0(measurePolicy)
                    measureValue = measurePolicy
                }
                val measure = measureValue as Function2<*, *, *>
                val orientation = Z_2.Vertical
                // The chain starts with modifier.k(state.i).k(state.j), and t_2.n adds the
                // provider, the semantic state, userScrollEnabled and the orientation, which is
                // Z_2.Vertical on every call.
                val layoutModifier = androidx.compose.foundation.lazy.layout.t_2.n(
                    modifier.k(state.i).k(state.j),
                    itemProviderLambda,
                    semanticState,
                    orientation,
                    userScrollEnabled,
                    false
                )
                // stateBits and shifted both hold state's slot at bits 1-3, so this is the same
                // state test as above; it rebuilds C.d_2(state).
                val beyondBoundsChanged = (stateBits xor 6) > 4 && composerImpl.f(state) || (shifted and 6) == 4
                var beyondBoundsValue = composerImpl.G()
                if (beyondBoundsChanged || beyondBoundsValue == empty) {
                    beyondBoundsValue = C.d_2(state)
                    composerImpl.a0(beyondBoundsValue)
                }
                val beyondBoundsState = beyondBoundsValue as C.d_2
                val layoutDirection = composerImpl.k(v0_2.l) as b1.k_2
                // t_2.m receives (shifted and 0x1c00) or 0x200 or (shifted and 0x380000), which
                // moves dirty bits 13-15 and 22-24 down by three. Its result is chained with
                // .k(state.k.i) and passed to N0_2.c with state, the orientation,
                // userScrollEnabled, flingBehavior and state.d.
                androidx.compose.foundation.lazy.layout.t_2.a(
                    itemProviderLambda,
                    N0_2.c(
                        androidx.compose.foundation.lazy.layout.t_2.m(
                            layoutModifier,
                            beyondBoundsState,
                            state.l,
                            false,
                            layoutDirection,
                            orientation,
                            userScrollEnabled,
                            composerImpl,
                            (shifted and 0x1c00) or 0x200 or (shifted and 0x380000)
                        ).k(state.k.i),
                        state,
                        orientation,
                        userScrollEnabled,
                        false,
                        flingBehavior,
                        state.d,
                        null,
                        composerImpl,
                        64
                    ),
                    state.m,
                    measure,
                    composerImpl,
                    0
                )
            }
            val scope = composerImpl.r()
            scope?.d = C.m_2(
                modifier,
                state,
                layoutConfig,
                contentPadding,
                flingBehavior,
                userScrollEnabled,
                verticalArrangement,
                horizontalArrangement,
                content,
                changed,
                changed1
            )
        }

        @JvmStatic
        fun LoadingAndroidView(modifier: g0.r_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-689470190)
            // Only modifier is compared; masked with 3 the word equals 2 when f(modifier) returned
            // false and bit 0 of changed is clear.
            val dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.Q(-2061419333)
                var loadingValue = composerImpl.G()
                val empty = U.k_2.a
                // loading comes from U.d_2.O with initial value false and is created once. The
                // D4.G_2 factory captures it, while the M4.d_2(22) update object does not.
                if (loadingValue == empty) {
                    loadingValue = U.d_2.O(false, Q_2.g)
                    composerImpl.a0(loadingValue)
                }
                val loading = loadingValue as W_2<*>
                var factoryValue = a2.G_2.r(-2061415717, composerImpl, false)
                if (factoryValue == empty) {
                    factoryValue = D4.G_2(12, loading)
                    composerImpl.a0(factoryValue)
                }
                val factory = factoryValue as Function1<*, *>
                var updateValue = a2.G_2.r(-2061400369, composerImpl, false)
                if (updateValue == empty) {
                    updateValue = M4.d_2(22)
                    composerImpl.a0(updateValue)
                }
                val update = updateValue as Function1<*, *>
                composerImpl.p(false)
                // ((dirty shl 3) and 0x70) or 0x186 moves modifier's bits 1-3 up to bits 4-6,
                // matching modifier's place as the second argument.
                androidx.compose.ui.viewinterop.a_2.b(
                    factory,
                    modifier,
                    update,
                    composerImpl,
                    ((dirty shl 3) and 0x70) or 0x186,
                    0
                )
                // The animation call reads loading's current Boolean on each pass and takes
                // Z4.b_2.b as content, along with the two t.A_2 values.
                androidx.compose.animation.a_2.c(
                    loading.value as Boolean,
                    null,
                    t.A_2.c(null, 0.0f, 3),
                    t.A_2.d(null, 3),
                    null,
                    Z4.b_2.b,
                    composerImpl,
                    200064,
                    18
                )
                // Every pass through the body logs the current loading value through Ob.b_2.a.a.
                Ob.b_2.a.a("loading=" + (loading.value as Boolean))
            }
            val scope = composerImpl.r()
            scope?.d = Z4.d_2(modifier, changed, 0)
        }

        @JvmStatic
        fun NavigationScaffold(navController: B_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-539847179)
            val currentNavController: B_2
            // (changed or 2) and 3 equals 2 whenever bit 0 of changed is clear, so navController
            // is never compared and only bit 0 and x() decide whether the body runs.
            if (((changed or 2) and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
                currentNavController = navController
            } else {
                composerImpl.M()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    currentNavController = navController
                } else {
                    // Outside the bit-0 path the nav controller is read from the K4.L_2.c local
                    // and the argument is ignored.
                    currentNavController = composerImpl.k(K4.L_2.c) as B_2
                }
                composerImpl.q()
                // A1_2.a receives a top slot from N4.d_2 capturing the nav controller, and
                // Z4.b_2.a as its content slot.
                A1_2.a(
                    null,
                    c0.f_2.b(-793878863, N4.d_2(currentNavController, 4), composerImpl),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    Z4.b_2.a,
                    composerImpl,
                    805306416,
                    509
                )
            }
            val scope = composerImpl.r()
            scope?.d = K4.j(currentNavController, changed, 2)
        }

        @JvmStatic
        fun ShimmerBox(
            modifier: g0.o_2,
            showShimmer: Boolean,
            durationMillis: Int,
            shimmerWidth: Int,
            shape: n0.Q_2,
            color: Long,
            contentColor: Long,
            highlightColor: Long,
            content: c0.a_2,
            composer: U.l_2,
            changed: Int,
            defaults: Int
        ) {
            var shimmerEnabled = showShimmer
            var currentContentColor = contentColor
            var currentHighlightColor = highlightColor
            val composerImpl = composer as p_2
            composerImpl.S(1423533716)
            // dirty starts with bits 1 and 2 set, so modifier is never compared. In defaults, bit
            // 1 marks showShimmer, 0x40 marks contentColor and 0x80 marks highlightColor as
            // defaulted. A defaulted showShimmer or highlightColor gets a fixed slot value (0x30
            // or 0xc00000) without any comparison.
            var dirty = changed or 6
            val enabledDefault = defaults and 2
            if (enabledDefault != 0) {
                dirty = changed or 0x36
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(shimmerEnabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.d(durationMillis)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.d(shimmerWidth)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(color)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // A defaulted contentColor always writes the lower value 524288, and the color
                // itself is recomputed from color further down.
                dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.e(currentContentColor)) 1048576 else 524288)
            }
            val highlightDefault = 0x80 and defaults
            if (highlightDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.e(currentHighlightColor)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 67108864 else 33554432)
            }
            val currentModifier: g0.o_2
            // 0x2492493 and 0x2492492 cover bit 0 plus one bit in each slot from showShimmer (bit
            // 4) to content (bit 25). Bit 1 is always set by the initial or 6, so modifier never
            // prevents the skip.
            if ((0x2492493 and dirty) == 38347922 && composerImpl.x()) {
                composerImpl.K()
                currentModifier = modifier
            } else {
                composerImpl.M()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    currentModifier = modifier
                    // Bits 19-21, contentColor's slot, are cleared whenever defaults bit 0x40 is
                    // set, in both branches.
                    dirty = if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty
                } else {
                    // Each default is resolved only when its defaults bit is set: showShimmer
                    // becomes true, contentColor becomes U_2.b(color, composer), and
                    // highlightColor becomes n0.t_2.b(0.4f, n0.t_2.d).
                    currentModifier = g0.o_2.a
                    if (enabledDefault != 0) {
                        shimmerEnabled = true
                    }
                    if ((defaults and 0x40) != 0) {
                        currentContentColor = U_2.b(color, composerImpl)
                        dirty = dirty and 0x380000.inv()
                    }
                    if (highlightDefault != 0) {
                        currentHighlightColor = n0.t_2.b(0.4f, n0.t_2.d)
                    }
                }
                composerImpl.q()
                val configuration = composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration
                val density = composerImpl.k(v0_2.f) as b_2
                // Screen width and height come from Configuration in dp, pass through density.P
                // and are held through U.d_2.S; their values become the end points of the two
                // animations.
                val screenWidth = U.d_2.S(density.P(configuration.screenWidthDp), composerImpl)
                val screenHeight = U.d_2.S(density.P(configuration.screenHeightDp), composerImpl)
                val widthPx = density.P(shimmerWidth)
                val transparent = n0.t_2.h
                // The highlight color sits between two transparent entries in the list passed to
                // the content object.
                val colors = listOf(n0.t_2(transparent), n0.t_2(currentHighlightColor), n0.t_2(transparent))
                val transition = u.d_2.p("transition", composerImpl, 0)
                // Both animations start at minus the converted shimmer width, so with widthPx 300
                // they start at -300. They run to the screen width and to the screen height, each
                // with a spec built from u.d_2.r(durationMillis, 0, null, 4).
                val start = -widthPx
                val translateX = u.d_2.g(
                    transition,
                    start,
                    (screenWidth.value as Number).toFloat(),
                    u.d_2.o(u.d_2.r(durationMillis, 0, null, 4), 1, 0L, 4),
                    "translateAnimationX",
                    composerImpl,
                    28680,
                    0
                )
                val translateY = u.d_2.g(
                    transition,
                    start,
                    (screenHeight.value as Number).toFloat(),
                    u.d_2.o(u.d_2.r(durationMillis, 0, null, 4), 1, 0L, 4),
                    "translateAnimationY",
                    composerImpl,
                    28680,
                    0
                )
                // p4.b_2 receives the resolved modifier, contentColor, content and showShimmer,
                // the color list, both animated values and widthPx.
                val body = c0.f_2.b(
                    -935794961,
                    p4.b_2(currentModifier, currentContentColor, content, shimmerEnabled, colors, translateX, translateY, widthPx),
                    composerImpl
                )
                // dirty shr 9 moves shape's slot (bits 13-15) to bits 4-6 and color's slot (bits
                // 16-18) to bits 7-9, matching shape and color as the second and third arguments
                // of p2_2.a.
                val shiftedDirty = dirty shr 9
                p2_2.a(
                    null,
                    shape,
                    color,
                    0L,
                    0.0f,
                    0.0f,
                    body,
                    composerImpl,
                    (shiftedDirty and 0x380) or ((shiftedDirty and 0x70) or 0xc00000),
                    121
                )
            }
            val scope = composerImpl.r()
            // p4.a_2 captures the resolved showShimmer, contentColor and highlightColor, together
            // with the incoming changed and defaults.
            scope?.d = p4.a_2(
                currentModifier,
                shimmerEnabled,
                durationMillis,
                shimmerWidth,
                shape,
                color,
                currentContentColor,
                currentHighlightColor,
                content,
                changed,
                defaults
            )
        }

        @JvmStatic
        fun PathText(modifier: g0.o_2, entry: r_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(537704707)
            val currentModifier: g0.o_2
            // changed or 6 fills modifier's slot, so only entry is compared; masked with 0x13 the
            // word equals 18 when f(entry) returned false, bit 4 is set and bit 0 of changed is
            // clear.
            if (((changed or 6 or (if (composerImpl.f(entry)) 32 else 16)) and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
                currentModifier = modifier
            } else {
                currentModifier = g0.o_2.a
                // The style is the l field of the g3_2 read through h3_2.a, with T0.z_2.j given as
                // the fourth value.
                val textStyle = O0.L_2.a(
                    (composerImpl.k(h3_2.a) as g3_2).l,
                    0L,
                    0L,
                    T0.z_2.j,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    16777211
                )
                composerImpl.Q(-914910711)
                // The text starts from entry.h. The C_2 built from n0.t_2.b(0.7f, S_2.j) goes to e
                // before "/" + entry.d is added through c, and the index e returns reaches d in
                // finally even if c throws. An entry.d of "docs" adds "/docs".
                val builder = O0.c_2(entry.h)
                val index = builder.e(
                    C_2(
                        n0.t_2.b(0.7f, (composerImpl.k(U_2.a) as S_2).j),
                        0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                    )
                )
                try {
                    builder.c("/" + entry.d)
                } finally {
                    builder.d(index)
                }
                val text = builder.f()
                composerImpl.p(false)
                Y2_2.c(
                    text,
                    currentModifier,
                    0L,
                    0L,
                    0L,
                    Z0.i_2(5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    textStyle,
                    composerImpl,
                    48,
                    130556
                )
            }
            val scope = composerImpl.r()
            scope?.d = E4.b_2(changed, 16, currentModifier, entry)
        }

        @JvmStatic
        fun HintBubble(text: String, composer: U.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-787088409)
            // Only text is compared; masked with 3 the word equals 2 when f(text) returned false
            // and bit 0 of changed is clear.
            if ((((if (composerImpl.f(text)) 4 else 2) or changed) and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // Three nested nodes follow: an outer box on the modifier from b_2.j(modifier,
                // 16f, 16f), a column using g0.b_2.p, and an arrow box placed after the p2_2.a
                // call. Each one repeats the node sequence used in DataContent, and all of them
                // share the setters taken from j.
                val modifier = g0.o_2.a
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.b_2.j(modifier, padding, padding)
                val topStart = g0.b_2.b
                val boxPolicy = A.n_2.e(topStart, false)
                val boxKey = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = g0.a_2.d(composerImpl, paddedModifier)
                val constructor = j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = j.g
                U.d_2.W(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = j.f
                U.d_2.W(composerImpl, boxLocals, setLocals)
                val setCompositeKey = j.j
                if (composerImpl.O || composerImpl.G() != boxKey) {
                    h_2.C(boxKey, composerImpl, boxKey, setCompositeKey)
                }
                val setModifier = j.d
                U.d_2.W(composerImpl, boxModifier, setModifier)
                val centerHorizontally = g0.b_2.p
                val columnPolicy = A.s_2.a(A.i_2.c, centerHorizontally, composerImpl, 48)
                val columnKey = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, modifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
                U.d_2.W(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != columnKey) {
                    h_2.C(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                U.d_2.W(composerImpl, columnModifier, setModifier)
                // The shape is the c field of the D1_2 read through E1_2.a, and the content
                // D_2(text, 3) carries the text.
                p2_2.a(
                    null,
                    (composerImpl.k(E1_2.a) as D1_2).c,
                    0L,
                    0L,
                    0.0f,
                    0.0f,
                    c0.f_2.b(-920039874, D_2(text, 3), composerImpl),
                    composerImpl,
                    12582912,
                    125
                )
                // The arrow modifier is built from the plain g0.o_2.a, not from the padded one. It
                // chains b_2.m with 22f as third value and a_2.b with S_2.p and a d4.G_2 shape,
                // then c_2.m with 10f and c_2.c with 15f.
                val arrowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 22f, 0.0f, 11),
                            (composerImpl.k(U_2.a) as S_2).p,
                            d4.G_2()
                        ),
                        10f
                    ),
                    15f
                )
                val arrowPolicy = A.n_2.e(topStart, false)
                val arrowKey = composerImpl.P
                val arrowLocals = composerImpl.m()
                val arrowMaterialized = g0.a_2.d(composerImpl, arrowModifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, arrowPolicy, setMeasurePolicy)
                U.d_2.W(composerImpl, arrowLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != arrowKey) {
                    h_2.C(arrowKey, composerImpl, arrowKey, setCompositeKey)
                }
                U.d_2.W(composerImpl, arrowMaterialized, setModifier)
                // There is one p(true) for each of the three U() calls above, closing the
                // innermost node first; the counts must stay equal.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            scope?.d = T4.a_2(text, changed, 1)
        }

        @JvmStatic
        fun UpdateDialog(updateAction: () -> Unit, laterAction: () -> Unit, composer: U.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(1588669000)
            // Only updateAction is compared, and laterAction reaches the test only through
            // changed. Masked with 0x13 the word equals 18 when h(updateAction) returned false,
            // bit 4 of changed is set and bit 0 is clear.
            val dirty = (if (composerImpl.h(updateAction)) 4 else 2) or changed
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // The three strings are read through d3.a_2.H. ((dirty shl 6) and 0x380) moves
                // updateAction's bits 1-3 to bits 7-9, its place as the third argument of
                // ab.f_2.d.
                val title = d3.a_2.H(2131755545, composerImpl)
                val confirmLabel = d3.a_2.H(2131755245, composerImpl)
                val dismissLabel = d3.a_2.H(2131755263, composerImpl)
                ab.f_2.d(
                    null,
                    k4.m_2.a,
                    updateAction,
                    laterAction,
                    title,
                    confirmLabel,
                    dismissLabel,
                    null,
                    null,
                    composerImpl,
                    ((dirty shl 6) and 0x380) or 0xc30,
                    385
                )
            }
            val scope = composerImpl.r()
            scope?.d = k4.n_2(updateAction, laterAction, changed, 4)
        }

        @JvmStatic
        fun buildNetworkRequest(appCompatActivity: IntArray, capabilities: IntArray): M2.e_2 {
            // Values in appCompatActivity go to addCapability. One that the builder rejects with
            // IllegalArgumentException is skipped, and a warning is logged only when C2.x_2.d().a
            // is at most 5. Values in capabilities go to addTransportType with no catch, so an
            // exception there propagates and no request is returned.
            val builder = NetworkRequest.Builder()
            appCompatActivity.forEach {
                try {
                    builder.addCapability(it)
                } catch (e: IllegalArgumentException) {
                    val activity = C2.x_2.d()
                    val tag = M2.e_2.b
                    val error = "Ignoring adding capability '$it'"
                    if (activity.a <= 5) {
                        Log.w(tag, error, e)
                    }
                }
            }
            capabilities.forEach { capability ->
                builder.addTransportType(capability)
            }
            val request = builder.build()
            return M2.e_2(request)
        }

        @JvmStatic
        fun defaultValueEquals(current: String, other: String?): Boolean {
            // Equal strings match at once. Otherwise current must be a single parenthesized group
            // spanning the whole string: it starts with '(' and its depth first returns to zero at
            // the last character. The text between the outer pair is trimmed and compared with
            // other, so "( abc )" matches "abc", while "(a)(b)" and "(ab" fail and "((x))"
            // compares "(x)". An empty current that differs from other gives false.
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                var index = 0
                var openParens = 0
                var position = 0
                while (index < current.length) {
                    val charAt = current[index]
                    val nextPosition = position + 1
                    if (position == 0 && charAt != '(') {
                        return false
                    }
                    if (charAt == '(') {
                        openParens++
                    } else if (charAt == ')') {
                        openParens--
                        if (openParens == 0 && position != current.length - 1) {
                            return false
                        }
                    }
                    index++
                    position = nextPosition
                }
                if (openParens == 0) {
                    val inner = current.substring(1, current.length - 1)
                    return inner.trim() == other
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun formatForAxis(
            formatter: h8.o_2, context: f8.f_2, width: Double, maxWidth: g8.d_2
        ): CharSequence {
            // An empty label from formatter.a throws IllegalStateException; any non-empty label is
            // returned unchanged.
            val label = formatter.a(context, width)
            if (label.length <= 0) {
                throw IllegalStateException("`CartesianValueFormatter.format` returned an empty string. Use " + "`HorizontalAxis.ItemPlacer` and `VerticalAxis.ItemPlacer`, not empty strings, to control which " + "x and y values are labeled.")
            }
            return label
        }

        @JvmStatic
        fun autofillId(view: View): J0.a_2? {
            // Below API 26 the result is null, so callers must handle null on those levels.
            return if (Build.VERSION.SDK_INT >= 26) {
                val id: AutofillId = J0.f_2.a(view)
                J0.a_2(id)
            } else {
                null
            }
        }

        @JvmStatic
        fun labelValues(
            axis: g8.m_2,
            context: f8.f_2,
            bounds: Float,
            textSize: Float,
            position: g8.d_2
        ): List<Double> {
            // When the product of block.a and block.b is not negative, values come from a single
            // side. Otherwise the list always contains 0.0, with values on both sides of it.
            // axis.a equal to 0 delegates the spacing to axis.c; any other value spaces values
            // evenly here after calling axis.a(context).
            val block = context.c().c(position)
            val resources: List<Double>
            if (block.a * block.b >= 0.0) {
                when (axis.a) {
                    0 -> {
                        val range = context.c().c(position)
                        val maxY = range.b
                        // With a positive range.b, axis.c runs with direction 1 on range.a and
                        // range.b, and range.a is appended. Otherwise it runs with direction -1 on
                        // the absolute values in swapped order, and range.b is appended.
                        resources = if (maxY > 0.0) {
                            (axis.c(context, range.a, maxY, bounds, textSize, 1) as Collection<Double>) + range.a
                        } else {
                            (axis.c(context, Math.abs(maxY), Math.abs(range.a), bounds, textSize, -1) as Collection<Double>) + range.b
                        }
                    }
                    else -> {
                        val values = ArrayList<Double>()
                        axis.a(context)
                        val range = context.c().c(position)
                        values.add(range.a)
                        // A zero textSize adds only range.b after range.a. Otherwise the values
                        // range.a + i * step for i from 1 to count follow, with step equal to
                        // range.a() / count. A count of 0 adds nothing more because the loop does
                        // not run.
                        if (textSize == 0.0f) {
                            values.add(range.b)
                        } else {
                            var count = (bounds / textSize).toInt()
                            if (count > 1) {
                                count = 1
                            }
                            val step = range.a() / count
                            var i = 0
                            while (i < count) {
                                val minY = range.a
                                i++
                                values.add(i * step + minY)
                            }
                        }
                        resources = values
                    }
                }
            } else {
                when (axis.a) {
                    0 -> {
                        val range = context.c().c(position)
                        val maxY = range.b
                        // Each side's call gets bounds scaled by range.b or -range.a divided by
                        // range.a(). The two results are concatenated, positive side first, and
                        // 0.0 is appended last.
                        val positive = axis.c(context, 0.0, maxY, (maxY / range.a()).toFloat() * bounds, textSize, 1)
                        val negative = axis.c(context, 0.0, Math.abs(range.a), (-range.a / range.a()).toFloat() * bounds, textSize, -1)
                        resources = ((positive as Collection<Double>) + (negative as Iterable<Double>)) + 0.0
                    }
                    else -> {
                        val values = ArrayList<Double>()
                        axis.a(context)
                        values.add(0.0)
                        val range = context.c().c(position)
                        if (textSize == 0.0f) {
                            values.add(range.a)
                            values.add(range.b)
                        } else {
                            val positiveShare = range.b / range.a()
                            val length = bounds.toDouble()
                            val positiveLength = positiveShare * length
                            val negativeLength = -range.a / range.a() * length
                            // positiveMax and negativeMax reduce to each side's share, and each
                            // count is its raw value capped at that share and then truncated
                            // toward zero.
                            val positiveMax: Double = 1 * positiveLength / length
                            val negativeMax: Double = 1 * negativeLength / length
                            val spacing = textSize.toDouble()
                            val positiveCountRaw = positiveLength / spacing
                            val negativeCountRaw = negativeLength / spacing
                            var positiveCount = (if (!(positiveCountRaw > positiveMax)) positiveCountRaw else positiveMax).toInt()
                            var negativeCount = (if (!(negativeCountRaw > negativeMax)) negativeCountRaw else negativeMax).toInt()
                            // When both counts are 0, at most one side is raised to 1. The
                            // positive side wins if its raw count is at least 1 above its count
                            // and it is no denser than the negative side, or the negative side has
                            // no such room. Otherwise the negative side is raised if it has room.
                            if (positiveCount + negativeCount + 1 < 2) {
                                val positiveCountValue = positiveCount.toDouble()
                                val negativeCountValue = negativeCount.toDouble()
                                val positiveDenser = positiveCountValue / positiveLength <= negativeCountValue / negativeLength
                                val positiveHasRoom = positiveCountRaw - positiveCountValue >= 1.0
                                val negativeHasRoom = negativeCountRaw - negativeCountValue >= 1.0
                                if (positiveHasRoom && (positiveDenser || !negativeHasRoom)) {
                                    positiveCount++
                                } else if (negativeHasRoom) {
                                    negativeCount++
                                }
                            }
                            // Each side adds whole multiples of its own step. With range.b 30,
                            // range.a -10 and one value per side, the list becomes [0.0, 30.0,
                            // -10.0].
                            if (positiveCount != 0) {
                                val step = range.b / positiveCount
                                var i = 0
                                while (i < positiveCount) {
                                    i++
                                    values.add(i * step)
                                }
                            }
                            if (negativeCount != 0) {
                                val step = range.a / negativeCount
                                var i = 0
                                while (i < negativeCount) {
                                    i++
                                    values.add(i * step)
                                }
                            }
                        }
                        resources = values
                    }
                }
            }
            return resources
        }

        @JvmStatic
        fun handleReflectionException(methodName: String, exception: Exception) {
            // An InvocationTargetException means the reflected method itself threw. A
            // RuntimeException cause is rethrown unchanged, and any other cause is wrapped in a
            // RuntimeException. Every other exception is only logged at verbose level under the
            // tag "Trace", and the caller continues with its default result.
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            var bl = false
            // From API 29 the answer comes from s2.a_2.c() without reflection. Below that, a
            // failed lookup or call is logged and the result stays false. If the reflected call
            // itself threw, that exception propagates instead.
            if (Build.VERSION.SDK_INT >= 29) {
                return s2.a_2.c()
            }
            try {
                // The null check on isTagEnabledMethod guards both lookups. traceTagApp is
                // assigned before the method, so when getMethod fails the method stays null and
                // both lookups run again on the next call.
                if (isTagEnabledMethod == null) {
                    val field = Trace::class.java.getField("TRACE_TAG_APP")
                    traceTagApp = field.getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        java.lang.Long.TYPE
                    )
                }
                // isTagEnabled is static, so invoke takes null as its receiver; the result is cast
                // to Boolean with traceTagApp as the argument.
                bl = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                handleReflectionException("isTagEnabled", e)
            }
            return bl
        }

        // Walks up the parent chain; no hint is taken from the parents.
        @JvmStatic
        fun walkParentsForHint(
            connection: InputConnection?,
            info: EditorInfo,
            view: TextView
        ) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun builtinParametrizedSerializer(
            kClass: KClass<*>,
            serializers: ArrayList<*>,
            elementClassifier: () -> Any?
        ): Sa.a_2<*>? {
            // The class picks the shape. Collection, List, MutableList and ArrayList use Wa.d_2
            // with tag 0, HashSet uses tag 1 and the other set classes tag 2. HashMap uses Wa.H_2
            // with tag 0 and the other map classes tag 1. Map.Entry and Pair use V_2 with tags 0
            // and 1, and Triple uses Wa.u0_2. serializers must hold as many entries as the shape
            // reads (1, 2 or 3), in type-argument order, or indexing throws.
            var serializer: Sa.a_2<*>? = if (kClass == Collection::class || kClass == List::class ||
                kClass == MutableList::class || kClass == ArrayList::class
            ) {
                Wa.d_2(serializers[0] as Sa.a_2<*>, 0)
            } else if (kClass == HashSet::class) {
                Wa.d_2(serializers[0] as Sa.a_2<*>, 1)
            } else if (kClass == Set::class || kClass == MutableSet::class || kClass == LinkedHashSet::class) {
                Wa.d_2(serializers[0] as Sa.a_2<*>, 2)
            } else if (kClass == HashMap::class) {
                Wa.H_2(serializers[0] as Sa.a_2<*>, serializers[1] as Sa.a_2<*>, 0)
            } else if (kClass == Map::class || kClass == MutableMap::class || kClass == LinkedHashMap::class) {
                Wa.H_2(serializers[0] as Sa.a_2<*>, serializers[1] as Sa.a_2<*>, 1)
            } else if (kClass == Map.Entry::class) {
                val keySerializer = serializers[0] as Sa.a_2<*>
                val valueSerializer = serializers[1] as Sa.a_2<*>
                V_2(keySerializer, valueSerializer, 0)
            } else if (kClass == Pair::class) {
                val keySerializer = serializers[0] as Sa.a_2<*>
                val valueSerializer = serializers[1] as Sa.a_2<*>
                V_2(keySerializer, valueSerializer, 1)
            } else if (kClass == Triple::class) {
                val aSerializer = serializers[0] as Sa.a_2<*>
                val bSerializer = serializers[1] as Sa.a_2<*>
                val cSerializer = serializers[2] as Sa.a_2<*>
                Wa.u0_2(aSerializer, bSerializer, cSerializer)
            } else if (kClass.java.isArray) {
                // elementClassifier is invoked only for array classes; for every other class it is
                // never called.
                val elementClass = elementClassifier() as KClass<Any>
                val elementSerializer = serializers[0] as Sa.a_2<*>
                m0_2(elementClass, elementSerializer)
            } else {
                null
            }
            // Any class not listed falls back to e0_2.d with all serializers spread as varargs,
            // and that lookup may still return null.
            if (serializer == null) {
                val serializerArray = (serializers as List<Sa.a_2<*>>).toTypedArray()
                serializer = e0_2.d(kClass, *serializerArray)
            }
            return serializer
        }

        @JvmStatic
        fun rememberTextMeasurer(composer: U.l_2): O0.J_2 {
            val fontFamilyResolverLocal = v0_2.i
            val composerImpl = composer as p_2
            val fontFamilyResolver = composerImpl.k(fontFamilyResolverLocal) as T0.n_2
            val density = composerImpl.k(v0_2.f) as b_2
            val layoutDirection = composerImpl.k(v0_2.l) as b1.k_2
            // Kotlin's or evaluates every operand, so all four comparisons run on each call. A new
            // O0.J_2 is built when any of them reports a change or the slot is empty; otherwise
            // the stored measurer is returned.
            val invalid = composerImpl.f(fontFamilyResolver) or composerImpl.f(density) or
                composerImpl.f(layoutDirection) or composerImpl.d(8)
            var measurerValue = composerImpl.G()
            if (invalid || measurerValue == U.k_2.a) {
                measurerValue = O0.J_2(fontFamilyResolver, density, layoutDirection)
                composerImpl.a0(measurerValue)
            }
            return measurerValue as O0.J_2
        }
    }
}
