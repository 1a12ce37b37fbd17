package app.layout.util

import A.o_2
import A.s_2
import Aa.w_2
import B4.y_2
import D0.F_2
import D4.Q_2
import E9.c_2
import E9.d_2
import F0.j
import K4.v0_2
import Kb.k_2
import N8.p_2
import O0.K_2
import O0.L_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import Q9.A1_2
import Q9.A2_2
import Q9.A6_2
import Q9.A7_2
import Q9.B7_2
import Q9.C7_2
import Q9.D7_2
import Q9.E7_2
import Q9.F7
import Q9.G7_2
import Q9.H2_2
import Q9.H7_2
import Q9.J1_2
import Q9.J3_2
import Q9.M3_2
import Q9.R6_2
import Q9.S0_2
import Q9.U_2
import Q9.W3_2
import Q9.X6_2
import Q9.Y7
import Q9.Y_2
import Q9.a2_2
import Q9.c1_2
import Q9.d2_2
import Q9.d6_2
import Q9.f3_2
import Q9.i5_2
import Q9.i8_2
import Q9.l6_2
import Q9.l9_2
import Q9.m6_2
import Q9.m8_2
import Q9.m9_2
import Q9.o4_2
import Q9.o8_2
import Q9.o9_2
import Q9.q7_2
import Q9.r3_2
import Q9.r7_2
import Q9.s7_2
import Q9.t2
import Q9.t7_2
import Q9.t8_2
import Q9.u7
import Q9.v7_2
import Q9.w3
import Q9.w7_2
import Q9.x3
import Q9.x7_2
import Q9.y7_2
import Q9.z3_2
import Q9.z4_2
import Q9.z7_2
import U.f0_2
import U0.C_2
import U8.G_2
import V1.S_2
import Z0.i_2
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.yandex.div.data.VariableMutationException
import widgetconfig.v_2
import f9.q_2
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import k4.n_2
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.suspendCancellableCoroutine
import n0.T_2
import n0.t_2
import org.json.JSONObject
import org.mockito.exceptions.base.MockitoException
import q9.b_2
import t0.f_2
import va.h_2

/**
 * Backing slot for the deleteIcon getter. It stays null until the first read, and each later read
 * returns the instance stored here instead of building the vector again.
 */
var cachedDeleteIcon: f_2? = null

/**
 * Returns up to count characters that end at the index K_2.e gives for b. The start is clamped at
 * zero, so with that index at 3 and count 5 the range is 0 until 3 and only three characters come
 * back.
 */
fun takeTextSuffix(textFieldValue: C_2, count: Int): O0.f_2 =
    textFieldValue.a.subSequence(
        maxOf(
            0,
            K_2.e(textFieldValue.b) - count
        ),
        K_2.e(textFieldValue.b)
    )

/**
 * The range runs from the index K_2.e gives for b to the index K_2.d gives for the same value, so
 * those two functions decide which end is the start.
 */
fun selectedText(textFieldValue: C_2): O0.f_2 =
    textFieldValue.a.subSequence(
        K_2.e(textFieldValue.b),
        K_2.d(textFieldValue.b)
    )

/**
 * Starts at the index K_2.d gives for b and stops at the text length when count would run past it:
 * with that index at 8, count 10 and length 12, the range is 8 until 12.
 */
fun takeTextAfterCursor(textFieldValue: C_2, count: Int): O0.f_2 =
    textFieldValue.a.subSequence(
        K_2.d(textFieldValue.b),
        minOf(
            K_2.d(
                textFieldValue.b
            ) + count,
            textFieldValue.a.b.length
        )
    )

/**
 * Builds a component wrapper from json. When the value read at the start names an entry of
 * this.b() that is an H7_2, that entry's class replaces the value as the kind, and the entry's c()
 * result goes to the matching parser as a template. Otherwise the read value must itself be one of
 * the sixteen kinds listed below; any other value makes it throw the exception G6.a_2.Q builds
 * from json, "type" and the value.
 */
fun c_2.parseComponent(topLevel: Boolean, json: JSONObject): H7_2 {
    val logger: d_2 = v0_2.t(this, "env", json, "json")
    // The result is cast to String, so a value of any other type stops parsing here with a
    // ClassCastException.
    var type = q9.d_2.b(json, b_2.a, logger, this) as String
    // The as? cast treats a missing key and an entry of another type alike: template stays null
    // and the read value is used as the kind.
    val template = this.b().get(type) as? H7_2

    // A template found under the given key decides the component type
    if (template != null) {
        // Each branch maps a template class to the kind string that the second when expects, so
        // the two lists must change together. A template of any other H7_2 subtype throws
        // NoWhenBranchMatchedException.
        type = when (template) {
            is w7_2 -> "image"
            is u7 -> "gif"
            is F7 -> "text"
            is B7_2 -> "separator"
            is r7_2 -> "container"
            is v7_2 -> "grid"
            is t7_2 -> "gallery"
            is z7_2 -> "pager"
            is E7_2 -> "tabs"
            is D7_2 -> "state"
            is s7_2 -> "custom"
            is x7_2 -> "indicator"
            is C7_2 -> "slider"
            is y7_2 -> "input"
            is A7_2 -> "select"
            is G7_2 -> "video"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    return when (type) {
        "slider" -> {
            // Without a template, null is passed. With one, the kind came from the template's own
            // class above, so the cast expects c() to return the parser type of that same kind,
            // here R6_2, and throws ClassCastException if it does not.
            C7_2(
                R6_2(
                    this,
                    template?.c() as R6_2?,
                    topLevel,
                    json
                )
            )
        }

        "state" -> {
            D7_2(
                X6_2(
                    this,
                    template?.c() as X6_2?,
                    topLevel,
                    json
                )
            )
        }

        "input" -> {
            y7_2(
                o4_2(
                    this,
                    template?.c() as o4_2?,
                    topLevel,
                    json
                )
            )
        }

        "image" -> {
            w7_2(
                J3_2(
                    this,
                    template?.c() as J3_2?,
                    topLevel,
                    json
                )
            )
        }

        "select" -> {
            A7_2(
                d6_2(
                    this,
                    template?.c() as d6_2?,
                    topLevel,
                    json
                )
            )
        }

        "separator" -> {
            B7_2(
                l6_2(
                    this,
                    template?.c() as l6_2?,
                    topLevel,
                    json
                )
            )
        }

        "text" -> {
            F7(
                i8_2(
                    this,
                    template?.c() as i8_2?,
                    topLevel,
                    json
                )
            )
        }

        "container" -> {
            r7_2(
                d2_2(
                    this,
                    template?.c() as d2_2?,
                    topLevel,
                    json
                )
            )
        }

        "gallery" -> {
            t7_2(
                r3_2(
                    this,
                    template?.c() as r3_2?,
                    topLevel,
                    json
                )
            )
        }

        "gif" -> {
            u7(
                w3(
                    this,
                    template?.c() as w3?,
                    topLevel,
                    json
                )
            )
        }

        "grid" -> {
            v7_2(
                z3_2(
                    this,
                    template?.c() as z3_2?,
                    topLevel,
                    json
                )
            )
        }

        "indicator" -> {
            x7_2(
                W3_2(
                    this,
                    template?.c() as W3_2?,
                    topLevel,
                    json
                )
            )
        }

        "pager" -> {
            z7_2(
                i5_2(
                    this,
                    template?.c() as i5_2?,
                    topLevel,
                    json
                )
            )
        }

        "custom" -> {
            s7_2(
                t2(
                    this,
                    template?.c() as t2?,
                    topLevel,
                    json
                )
            )
        }

        "tabs" -> {
            E7_2(
                q7_2(
                    this,
                    template?.c() as q7_2?,
                    topLevel,
                    json
                )
            )
        }

        "video" -> {
            G7_2(
                m9_2(
                    this,
                    template?.c() as m9_2?,
                    topLevel,
                    json
                )
            )
        }

        else -> throw G6.a_2.Q(
            json,
            "type",
            type
        )
    }
}

/**
 * Non-String receivers, null among them, give false without reaching h_2.u. Only Strings are
 * passed on, together with "@{" and false.
 */
fun Any?.isExpressionString(): Boolean =
    this is String && h_2.u(this, "@{", false)

/**
 * An alpha of 1 or more, or NaN, returns color untouched. Below that, the value t_2.d reads from
 * color is multiplied by alpha (0.8 times 0.5 gives 0.4), and t_2.b builds the result from that
 * product and color. Values below zero are not clamped here.
 */
fun scaleColorAlpha(alpha: Float, color: Long): Long =
    if (alpha.isNaN() || alpha >= 1f) color
    else t_2.b(t_2.d(color) * alpha, color)

/**
 * Each slot gets its own new k_2, so no two elements share an instance. A count of 0 gives an
 * empty array, and a negative count throws NegativeArraySizeException.
 */
fun createEmptyArray(count: Int): Array<k_2> =
    Array(
        size = count
    ) {
        k_2()
    }

/**
 * Returns null on success and an exception otherwise. Every exception it returns has already been
 * passed to m3.a_2.B with div2View. A missing variable gives the "not defined" error with no
 * cause; a throw from variable.d gives the "mutation failed" error carrying that throwable.
 */
fun mutateVariable(
    div2View: p_2,
    name: String,
    value: String,
    resolver: F9.h_2
): VariableMutationException? {
    findVariable(
        divView = div2View,
        name = name,
        resolver = resolver
    )?.let { variable ->
        runCatching {
            // runCatching catches any Throwable that d throws, not only parse failures.
            variable.d(value)
        }.exceptionOrNull()
            ?.let { exception: Throwable ->
                return VariableMutationException(
                    "Variable '$name' mutation failed!",
                    exception
                ).also { error: VariableMutationException ->
                    m3.a_2.B(
                        div2View,
                        error
                    )
                }
            }

        // Reached only when d completed normally. The return inside the let above leaves
        // mutateVariable itself, because let is inline, so the two outcomes never both happen.
        return null
    }

    // Reached only when findVariable returned null.
    return VariableMutationException(
        "Variable '$name' not defined!",
        null
    ).also { error: VariableMutationException ->
        m3.a_2.B(
            div2View,
            error
        )
    }
}

/**
 * Uses the same lookup and reporting as mutateVariable, but the new value comes from updater
 * applied to the current variable. Nothing is returned, so failures reach only m3.a_2.B.
 */
fun updateVariable(
    div2View: p_2,
    name: String,
    resolver: F9.h_2,
    updater: ma.c_2
) {
    findVariable(
        divView = div2View,
        name = name,
        resolver = resolver
    )?.let { variable ->
        runCatching {
            // The updater call and the cast of its result to q_2 also run inside runCatching. A
            // throwing updater or a result of another type is therefore reported as "mutation
            // failed" with that cause.
            variable.e(
                updater.invoke(variable) as q_2
            )
        }.exceptionOrNull()
            ?.let { exception: Throwable ->
                m3.a_2.B(
                    div2View,
                    VariableMutationException(
                        "Variable '$name' mutation failed!",
                        exception
                    )
                )
            }

        return
    }

    m3.a_2.B(
        div2View,
        VariableMutationException(
            "Variable '$name' not defined!",
            null
        )
    )
}

/**
 * Only U.p_2 composers are accepted; any other U.l_2 fails the cast with ClassCastException.
 */
fun getStringResource(resId: Int, composer: U.l_2): String {
    val configurationLocal = AndroidCompositionLocals_androidKt.a
    val composerImpl = composer as U.p_2
    // Reads the configuration so the string is re-resolved when it changes
    composerImpl.k(configurationLocal)
    // An id with no string resource makes getString throw Resources.NotFoundException, which is
    // not caught here.
    return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(resId)
}

/**
 * Never returns normally; every call ends in IllegalArgumentException with the type in the
 * message.
 */
fun throwUnsupportedType(type: String) {
    throw IllegalArgumentException(
        "Unsupported type: $type. " +
                "If you wish to display this ${type}, use " +
                "androidx.compose.foundation.Image."
    )
}

/**
 * Renders a text chosen from three flags of status, or nothing when none is set. In the dirty
 * mask, modifier adds 4 when f reports it and 2 otherwise, status adds 32 or 16, and the caller's
 * changed bits are ORed in.
 */
fun ResourceIconText(modifier: g0.r_2, status: C3.f_2?, composer: U.l_2, changed: Int) {
    val composerImpl = composer as U.p_2
    composerImpl.S(1542134600)
    val dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed or (if (composerImpl.f(status)) 32 else 16)
    // The mask 0x13 keeps the values 1, 2 and 16, and equals 18 only when both arguments took the
    // low code and 1 is clear. For example, modifier 2, status 16 and changed 0 give 18. Status 32
    // gives 34 instead, and 34 and 0x13 is 2, so the else branch runs.
    if ((dirty and 0x13) == 18 && composerImpl.x()) {
        composerImpl.K()
    } else {
        composerImpl.Q(1435911840)
        // True only when status contributed 32 and changed put nothing else into the 0x70 range.
        // If changed also carried 16 there, the value would be 48 and this would be false.
        val statusChanged = (dirty and 0x70) == 32
        var cachedTextRes = composerImpl.G()
        val empty = U.k_2.a
        // The id is recomputed only when status changed or the slot read by G() still holds the
        // U.k_2.a marker. Otherwise the value stored by a0 on an earlier pass is reused.
        if (statusChanged || cachedTextRes == empty) {
            // Checked in the order b, a, c, so when several flags are true the first match wins. A
            // null status or three false flags give null.
            val textRes: Int? = when {
                status?.b == true -> 2131755077
                status?.a == true -> 2131755140
                status?.c == true -> 2131755200
                else -> null
            }
            cachedTextRes = textRes
            composerImpl.a0(cachedTextRes)
        }
        val textResId = cachedTextRes as Int?
        composerImpl.p(false)
        // With a null id no text is emitted at all, and the semantics group below is not entered.
        if (textResId != null) {
            val text = getStringResource(textResId, composerImpl)
            composerImpl.Q(61468330)
            var cachedSemantics = composerImpl.G()
            // The semantics lambda w_2(5) has no inputs, so it is stored once by a0 and read back
            // from G() on every later pass.
            if (cachedSemantics == empty) {
                cachedSemantics = w_2(5)
                composerImpl.a0(cachedSemantics)
            }
            val semantics = cachedSemantics as ma.c_2
            composerImpl.p(false)
            // The style is the g field of the value read from the h3_2.a local. The modifier is
            // wrapped by M0.l_2.a with false and the cached semantics.
            Y2_2.b(
                text, M0.l_2.a(modifier, false, semantics), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(h3_2.a) as g3_2).g, composerImpl, 0, 0, 65532
            )
        }
    }
    // The ?. call stores the lambda only when r() returns non-null; the lambda carries changed,
    // modifier and status.
    composerImpl.r()?.d = E4.b_2(changed, 2, modifier, status)
}

/**
 * Four arguments feed the dirty mask at 4/2, 32/16, 256/128 and 2048/1024. The mask 0x493 keeps 1,
 * 2, 16, 128 and 1024. It equals 1170 only when all four took the low code and 1 is clear: 2 + 16
 * + 128 + 1024 = 1170.
 */
fun StateToggleButton(
    parseStateOnTextState: Q_2,
    parseStateOffTextState: Q_2,
    onClickBuildA: ma.c_2,
    onCloseBuildA: ma.c_2,
    composer: U.l_2,
    changed: Int
) {
    val composerImpl = composer as U.p_2
    composerImpl.S(-1430165948)
    if (((changed or (if (composerImpl.h(parseStateOnTextState)) 4 else 2)
                or (if (composerImpl.h(parseStateOffTextState)) 32 else 16)
                or (if (composerImpl.h(onClickBuildA)) 256 else 128)
                or (if (composerImpl.h(onCloseBuildA)) 2048 else 1024)) and 0x493) == 1170 && composerImpl.x()
    ) {
        composerImpl.K()
    } else {
        // The content lambda F4.x_2 receives the on-state, onClick, the off-state, onClose and 5,
        // which is not the declared parameter order.
        android.support.v4.media.session.a_2.l(
            androidx.compose.foundation.layout.b_2.i(g0.o_2.a, 0), null, 0L, 0L, 0.0f, 0.0f,
            c0.f_2.b(
                1498075693,
                F4.x_2(parseStateOnTextState, onClickBuildA, parseStateOffTextState, onCloseBuildA, 5),
                composerImpl
            ),
            composerImpl,
            12582918,
            126
        )
    }
    // Here F4.o_2 takes the four arguments in declared order, followed by changed and 11.
    composerImpl.r()?.d = F4.o_2(
        parseStateOnTextState as Any,
        parseStateOffTextState as Any,
        onClickBuildA as Any,
        onCloseBuildA as Any,
        changed,
        11
    )
}

/**
 * Only entry (4/2) and saveableStateHolder (32/16) are compared; content adds no bits. The mask
 * 0x93 keeps 1, 2, 16 and 128, and the result must be 146 = 2 + 16 + 128. The first branch
 * therefore needs the caller's changed to carry 128 for content.
 */
fun ProvideEntryOwners(
    entry: a2.l_2,
    saveableStateHolder: d0.f_2,
    content: c0.a_2,
    composer: U.l_2,
    changed: Int
) {
    val composerImpl = composer as U.p_2
    composerImpl.S(-1579360880)
    if ((((if (composerImpl.h(entry)) 4 else 2) or changed
                or (if (composerImpl.h(saveableStateHolder)) 32 else 16)) and 0x93) == 146 && composerImpl.x()
    ) {
        composerImpl.K()
    } else {
        // Three values derived from entry are provided together. content is wrapped by F_2 with
        // saveableStateHolder and 16 before being passed in.
        U.d_2.b(
            arrayOf<f0_2>(Y1.b_2.b(entry), W1.b_2.a.a(entry), AndroidCompositionLocals_androidKt.e.a(entry)),
            c0.f_2.b(-52928304, F_2(saveableStateHolder, 16, content), composerImpl),
            composerImpl,
            56
        )
    }
    composerImpl.r()?.d = C.f_2(changed, 11, entry, saveableStateHolder, content)
}

/**
 * Builds two dirty masks, one from changed and one from changed1. Each compared slot is computed
 * only when the caller left that slot zero; a non-zero slot is taken from the caller's mask as it
 * is.
 */
fun SingleLineText(
    text: String,
    modifier: g0.r_2,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    textDecoration: i_2?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    onTextLayout: ma.c_2?,
    style: L_2,
    composer: U.l_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as U.p_2
    composerImpl.S(1078865355)
    // (changed and 6) == 0 means the caller gave no state for text, so f(text) decides between 4
    // and 2.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // color is compared with e, the Long variant, for its 256/128 bits. The constant ORed in marks
    // other slots without comparing any argument for them.
    var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.e(color)) 256 else 128) else dirty) or 0x6db6c00
    // textDecoration sits in the 0x30000000 slot and adds 536870912 or 268435456.
    if ((0x30000000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.f(textDecoration)) 536870912 else 268435456)
    }
    // The first slot of the second mask is always set to 6. In that mask only overflow (32/16) and
    // style (16384/8192) are compared, and 0xd80 marks the other slots.
    val dirty1Base = changed1 or 6
    val dirty1WithOverflow =
        (if ((changed1 and 0x30) == 0) dirty1Base or (if (composerImpl.d(overflow)) 32 else 16) else dirty1Base) or 0xd80
    val dirty1 = if ((changed1 and 0x6000) == 0) {
        dirty1WithOverflow or (if (composerImpl.f(style)) 16384 else 8192)
    } else {
        dirty1WithOverflow
    }
    var currentFontSize = fontSize
    var currentLetterSpacing = letterSpacing
    var currentLineHeight = lineHeight
    var currentSoftWrap = softWrap
    val currentOnTextLayout: ma.c_2?
    if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.K()
        currentOnTextLayout = onTextLayout
    } else {
        composerImpl.M()
        // When the value 1 is set in changed and w() is false, the passed onTextLayout is kept.
        // Every other case takes the defaults branch.
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.K()
            currentOnTextLayout = onTextLayout
        } else {
            // Default values for the optional parameters
            currentFontSize = b1.m_2.c
            composerImpl.Q(-496257573)
            // The default onTextLayout M4.d_2(25) is created once and reused from G() on later
            // passes.
            var cachedOnTextLayout = composerImpl.G()
            if (cachedOnTextLayout == U.k_2.a) {
                cachedOnTextLayout = M4.d_2(25)
                composerImpl.a0(cachedOnTextLayout)
            }
            currentOnTextLayout = cachedOnTextLayout as ma.c_2
            composerImpl.p(false)
            // letterSpacing takes the value just given to fontSize, and lineHeight then takes
            // that, so all three end up as b1.m_2.c.
            currentLetterSpacing = currentFontSize
            currentLineHeight = currentLetterSpacing
            currentSoftWrap = true
        }
        composerImpl.q()
        val textModifier = androidx.compose.foundation.a_2.c(modifier)
        // Shifting the second mask left by 6 moves its 0x1c00 and 0xe000 ranges to 0x70000 and
        // 0x380000; for example, style's 16384 (0x4000) becomes 0x100000. The low three ranges are
        // copied unshifted, and 0xc00 is set.
        val shifted = dirty1 shl 6
        // dirtyAll and 0x7fffff8e clears the value 1 and the 0x70 range, which is modifier's slot,
        // because textModifier is passed in that position instead.
        Y2_2.b(
            text, textModifier, color, currentFontSize, null, null, currentLetterSpacing, textDecoration,
            currentLineHeight, overflow, currentSoftWrap, 1, 0, currentOnTextLayout, style, composerImpl,
            dirtyAll and 0x7fffff8e,
            (dirty1 and 0xe) or 0xc00 or (dirty1 and 0x70) or (dirty1 and 0x380) or (0x70000 and shifted) or (shifted and 0x380000),
            16384
        )
    }
    // The stored lambda captures the resolved values, so a rerun passes the defaults chosen above
    // rather than the original arguments, together with both changed masks.
    composerImpl.r()?.d = d4.w_2(
        text, modifier, color, currentFontSize, currentLetterSpacing, textDecoration, currentLineHeight,
        overflow, currentSoftWrap, currentOnTextLayout, style, changed, changed1
    )
}

/**
 * Only onPrimaryClick is compared (4/2); onSecondaryClick adds no bits. Skipping therefore needs
 * changed to carry 16 for it.
 */
fun ConfirmDialog(
    onPrimaryClick: ma.a_2,
    onSecondaryClick: ma.a_2,
    composer: U.l_2,
    changed: Int
) {
    val composerImpl = composer as U.p_2
    composerImpl.S(1883036520)
    val dirty = (if (composerImpl.h(onPrimaryClick)) 4 else 2) or changed
    if ((dirty and 0x13) == 18 && composerImpl.x()) {
        composerImpl.K()
    } else {
        // All three strings are read through getStringResource on every pass that is not skipped.
        val title = getStringResource(2131755180, composerImpl)
        val confirmButtonStr = getStringResource(2131755452, composerImpl)
        val cancelButtonStr = getStringResource(2131755093, composerImpl)
        // (dirty shl 6) and 0x380 moves onPrimaryClick's bits from the first slot to the third,
        // which is its position in ab.f_2.d's arguments: 4 shl 6 is 256.
        ab.f_2.d(
            null, k4.i_2.a, onPrimaryClick, onSecondaryClick, title, confirmButtonStr, cancelButtonStr, null, null,
            composerImpl, ((dirty shl 6) and 0x380) or 0xc30, 385
        )
    }
    composerImpl.r()?.d = n_2(onPrimaryClick, onSecondaryClick, changed, 1)
}

/**
 * Emits one layout node with a 16 spacing arrangement and one child call per element of list, in
 * list order. The check is inverted compared with the other functions here: the body runs unless
 * the mask equals 18 and x() is true.
 */
fun ItemsList(
    list: ArrayList<y_2>,
    onClick: ma.c_2,
    composer: U.l_2,
    changed: Int
) {
    val composerImpl = composer as U.p_2
    composerImpl.S(-2076713907)
    val dirty = (if (composerImpl.h(list)) 4 else 2) or changed or (if (composerImpl.h(onClick)) 32 else 16)
    if ((dirty and 0x13) != 18 || !composerImpl.x()) {
        val arrangement = A.i_2.g(16)
        val baseModifier = g0.o_2.a
        val measurePolicy = s_2.a(arrangement, g0.b_2.n, composerImpl, 6)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = g0.a_2.d(composerImpl, baseModifier)
        val nodeConstructor = j.b
        composerImpl.U()
        // composerImpl.O chooses between l(nodeConstructor) and d0(). The three W calls then apply
        // the measure policy, the local map and the modifier through the j setters.
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.d0()
        }
        U.d_2.W(composerImpl, measurePolicy, j.g)
        U.d_2.W(composerImpl, localMap, j.f)
        val setCompositeKeyHash = j.j
        // The key hash is written through o8.h_2.C when O is set or when the value from G()
        // differs from it.
        if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
            o8.h_2.C(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        U.d_2.W(composerImpl, materializedModifier, j.d)
        // This Q is matched by the p(false) after the loop, and p(true) after that ends the node
        // begun by U(). The inner Q and p(false) pair runs once per element, so the calls stay
        // balanced for any list length, an empty one included.
        composerImpl.Q(1029551482)
        for (item in list) {
            val textState = item.d
            val valueState = U.d_2.w(item.v, null, null, composerImpl, 48, 2)
            composerImpl.Q(1908256074)
            val onClickChanged = (dirty and 0x70) == 32
            // The per-item click lambda g5.i_2 is rebuilt when h(item) is true or onClick's slot
            // held 32. Otherwise it is reused from G().
            val invalid = composerImpl.h(item) or onClickChanged
            var cachedOnItemClick = composerImpl.G()
            if (invalid || cachedOnItemClick == U.k_2.a) {
                cachedOnItemClick = g5.i_2(onClick, item, 0)
                composerImpl.a0(cachedOnItemClick)
            }
            val onItemClick = cachedOnItemClick as ma.a_2
            composerImpl.p(false)
            // Each child receives the cached click lambda and a content lambda built from onClick,
            // item, item.d and the state made from item.v.
            aa.C_2.r(
                0L, null, 0.0f, 0.0f, onItemClick,
                c0.f_2.b(-265610795, F4.x_2(onClick, item, textState, valueState), composerImpl),
                composerImpl, 196608, 15
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    } else {
        composerImpl.K()
    }
    composerImpl.r()?.d = g5.j(list, onClick, changed, 0)
}

/**
 * Each of the seven arguments takes one three-bit slot, computed only when changed left that slot
 * zero: 4/2, 32/16, 256/128, 2048/1024, 16384/8192, 131072/65536 and 1048576/524288.
 */
fun ToolbarWithActions(
    title: String,
    onPrimaryActionClick: ma.a_2?,
    onEditClick: ma.a_2,
    onRemoveDataClick: ma.a_2,
    onRemoveClick: ma.a_2,
    onBackClick: ma.a_2,
    onCloneClick: ma.a_2,
    composer: U.l_2,
    changed: Int
) {
    val composerImpl = composer as U.p_2
    composerImpl.S(1118796107)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onPrimaryActionClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onEditClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onRemoveDataClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onRemoveClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onBackClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onCloneClick)) 1048576 else 524288)
    }
    // 0x92493 keeps the value 1 and the low-code bit of each slot. 599186 is the sum of all seven
    // low codes: 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288.
    if ((0x92493 and dirty) == 599186 && composerImpl.x()) {
        composerImpl.K()
    } else {
        // The actions lambda D4.K_2 gets onPrimaryActionClick, onEditClick, onCloneClick,
        // onRemoveDataClick and onRemoveClick in that order, while onBackClick goes straight to
        // x0.c_2.a. (dirty shr 6) and 0x1c00 moves onBackClick's slot down to the fourth: 131072
        // shr 6 is 2048.
        x0.c_2.a(
            title,
            c0.f_2.b(
                -850052636,
                D4.K_2(onPrimaryActionClick, onEditClick, onCloneClick, onRemoveDataClick, onRemoveClick),
                composerImpl
            ),
            null,
            onBackClick,
            composerImpl,
            (dirty and 0xe) or 0x30 or ((dirty shr 6) and 0x1c00),
            4
        )
    }
    composerImpl.r()?.d = v_2(
        title, onPrimaryActionClick, onEditClick, onRemoveDataClick, onRemoveClick, onBackClick, onCloneClick, changed
    )
}

/**
 * Gets a b2.a_2 from the current ViewModel store owner and points its b at saveableStateHolder. It
 * then lets saveableStateHolder.e render content under holder.a.
 */
fun bindViewModel(
    saveableStateHolder: d0.f_2,
    content: c0.a_2,
    composer: U.l_2,
    changed: Int
) {
    val composerImpl = composer as U.p_2
    composerImpl.S(1211832233)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(saveableStateHolder)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.x()) {
        composerImpl.K()
    } else {
        composerImpl.R(1729797275)
        // A null owner throws IllegalStateException at this point rather than failing later.
        val localViewModelStore: S_2 = Y1.b_2.a(composerImpl)
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            )
        // Owners that are V1.i_2 supply their own extras through c(); any other owner gets
        // X1.a_2.b.
        val extras = if (localViewModelStore is V1.i_2) localViewModelStore.c() else X1.a_2.b
        val viewModelClass = b2.a_2::class
        // Two groups are opened with R and closed by the two p(false) calls after the lookup, so
        // the counts must stay equal.
        composerImpl.R(1673618944)
        val viewModel = S7.a_2.z(
            localViewModelStore,
            viewModelClass,
            null,
            extras
        )
        composerImpl.p(false)
        composerImpl.p(false)
        // The cast expects S7.a_2.z to have returned an instance of viewModelClass.
        val holder = viewModel as b2.a_2

        // The WeakReference keeps the holder from referencing saveableStateHolder strongly. Each
        // pass that reaches this line replaces the reference.
        holder.b = WeakReference(saveableStateHolder)
        // ((dirty shl 6) and 0x380) moves saveableStateHolder's bits from the first slot to the
        // third, while content's 0x70 bits stay in place. This matches their positions in the e
        // call.
        saveableStateHolder.e(
            holder.a,
            content,
            composerImpl,
            ((dirty shl 6) and 0x380) or (dirty and 0x70)
        )
    }
    composerImpl.r()?.d = B.l_2(changed, 9, saveableStateHolder, content)
}

/**
 * Passes the a field of the scope's data tag, the scope's log id and actionLogId, in that order.
 */
fun createLogContext(scope: p_2, actionLogId: String): N8.j {
    return N8.j(
        scope.getDataTag().a,
        scope.getLogId(),
        actionLogId
    )
}

/**
 * Returns one shared wrapper per value: Strings become F9.d_2 and anything else becomes F9.b_2.
 * Two callers racing on a new key may both build a wrapper, but putIfAbsent returns the entry
 * already stored, so both get the first stored one.
 */
fun getOrCreateValue(value: Any): F9.e_2 {
    val cache = F9.e_2.a
    var existingValue = cache[value]

    if (existingValue == null) {
        val newValue = when (value) {
            is String -> F9.d_2(value)
            else -> F9.b_2(value)
        }

        existingValue = cache.putIfAbsent(value, newValue)

        if (existingValue == null) {
            existingValue = newValue
        }
    }

    // The cast checks that whatever the cache held for this key is an F9.e_2.
    return existingValue as F9.e_2
}

/**
 * Prefers the source registered for resolver in the runtime's d.e map and falls back to the
 * runtime itself. A null runtime gives null.
 */
fun findVariable(
    divView: p_2,
    name: String,
    resolver: F9.h_2
): q_2? {
    // The map is cast to LinkedHashMap, so any other map type throws ClassCastException. A missing
    // entry, a null d or a null runtime all lead to the fallback below.
    var variableSource = divView.`getExpressionsRuntime$div_release`()
        ?.d
        ?.let { holder ->
            (holder.e as LinkedHashMap<*, *>)[resolver] as v8.d_2?
        }

    if (variableSource == null) {
        variableSource = divView.`getExpressionsRuntime$div_release`()
    }

    return variableSource?.let { it.b.a(name) }
}

/**
 * Any parse failure gives 0: "1.5" gives 1.5, while "abc" and "" give 0. toFloat accepts "NaN" and
 * "Infinity", so those come back as NaN and infinity, not 0.
 */
fun parseFloatOrZero(value: String): Float =
    runCatching {
        value.toFloat()
    }.getOrDefault(
        defaultValue = 0.0f
    )

/**
 * Reads each container field from json, using a logger from v0_2.t and this as env, then builds x3
 * from them. The ?: fallbacks give action_animation, alpha, both content alignments, height,
 * visibility and width an x3 default when the reader returns null. The other values stay as
 * returned, null included.
 */
fun c_2.parseContainer(json: JSONObject): x3 {
    val logger: d_2 = v0_2.t(this, "env", json, "json")

    val accessibilityBean = b_2.h(json, "accessibility", U_2.l, logger, this) as U_2?
    val actionParser = Y_2.n
    val actionBean = b_2.h(json, "action", actionParser, logger, this) as Y_2?

    val dagID = b_2.h(json, "action_animation", S0_2.s, logger, this) as S0_2?
        ?: x3.P

    // b_2.a is the validator for the alignments, id and visibility. alpha, column_count,
    // column_span and row_span get their own x3 validators instead.
    val anyValidator = b_2.a
    val itemsList = b_2.k(json, "actions", actionParser, logger, this)
    val horizontalAlignment = Q9.Q_2.u
    val alignmentHorizontal = b_2.j(json, "alignment_horizontal", horizontalAlignment, anyValidator, logger, null, x3.W)
    val verticalAlignment = Q9.Q_2.v
    val alignmentVertical = b_2.j(json, "alignment_vertical", verticalAlignment, anyValidator, logger, null, x3.X)
    // alpha is given x3.Q both as an argument and as the ?: fallback.
    val alpha = b_2.j(json, "alpha", q9.c_2.m, x3.b0, logger, x3.Q, q9.h_2.d)
        ?: x3.Q
    val background = b_2.k(json, "background", Q9.v_2.A, logger, this)
    val border = b_2.h(json, "border", A1_2.i, logger, this) as A1_2?
    val numberToInt = q9.c_2.n
    val integerType = q9.h_2.b
    // column_count is read with b_2.d and has no default argument or fallback, unlike the spans,
    // which are read with b_2.j.
    val columnCount = b_2.d(json, "column_count", numberToInt, x3.c0, logger, integerType)
    val columnSpan = b_2.j(json, "column_span", numberToInt, x3.d0, logger, null, integerType)
    val contentAlignmentHorizontal =
        b_2.j(json, "content_alignment_horizontal", horizontalAlignment, anyValidator, logger, x3.R, x3.Y)
            ?: x3.R
    val contentAlignmentVertical =
        b_2.j(json, "content_alignment_vertical", verticalAlignment, anyValidator, logger, x3.S, x3.Z)
            ?: x3.S
    val disappearActions = b_2.k(json, "disappear_actions", A2_2.s, logger, this)
    val doubletapActions = b_2.k(json, "doubletap_actions", actionParser, logger, this)
    val extensions = b_2.k(json, "extensions", a2_2.x, logger, this)
    val focus = b_2.h(json, "focus", a2_2.H, logger, this) as f3_2?
    val sizeParser = m6_2.l
    val heightInfo = b_2.h(json, "height", sizeParser, logger, this) as A6_2?
        ?: x3.T
    val stringConverter = b_2.c
    // The result is cast to String?, so a non-null value of another type fails with
    // ClassCastException.
    val id = b_2.i(json, "id", stringConverter, anyValidator, logger) as String?
    val items = b_2.k(json, "items", Q9.v_2.h, logger, this)
    val layoutProvider = b_2.h(json, "layout_provider", M3_2.p, logger, this) as z4_2?
    val longtapActions = b_2.k(json, "longtap_actions", actionParser, logger, this)
    val edgeInsetsParser = H2_2.u
    val margins = b_2.h(json, "margins", edgeInsetsParser, logger, this) as H2_2?
    val paddings = b_2.h(json, "paddings", edgeInsetsParser, logger, this) as H2_2?
    val reuseId = b_2.j(json, "reuse_id", stringConverter, b_2.b, logger, null, q9.h_2.c)
    val rowSpan = b_2.j(json, "row_span", numberToInt, x3.e0, logger, null, integerType)
    val selectedActions = b_2.k(json, "selected_actions", actionParser, logger, this)
    val tooltips = b_2.k(json, "tooltips", m8_2.l, logger, this)
    val transform = b_2.h(json, "transform", o8_2.g, logger, this) as o8_2?
    val transitionChange = b_2.h(json, "transition_change", Q9.v_2.E, logger, this) as J1_2?
    val transitionParser = Q9.v_2.w
    val transitionIn = b_2.h(json, "transition_in", transitionParser, logger, this) as c1_2?
    val transitionOut = b_2.h(json, "transition_out", transitionParser, logger, this) as c1_2?
    val transitionTriggers = b_2.l(json, "transition_triggers", x3.f0, logger)
    val variableTriggers = b_2.k(json, "variable_triggers", t8_2.h, logger, this)
    val variables = b_2.k(json, "variables", Y7.v, logger, this)
    val visibility = b_2.j(json, "visibility", l9_2.k, anyValidator, logger, x3.U, x3.a0)
        ?: x3.U
    val visibilityActionParser = o9_2.s
    val visibilityAction = b_2.h(json, "visibility_action", visibilityActionParser, logger, this) as o9_2?
    val visibilityActions = b_2.k(json, "visibility_actions", visibilityActionParser, logger, this)
    val widthInfo = b_2.h(json, "width", sizeParser, logger, this) as A6_2?
        ?: x3.V

    // Arguments are positional and several share a type, so their order must follow x3's parameter
    // list exactly. A swapped pair of lists would still type-check.
    return x3(
        accessibilityBean,
        actionBean,
        dagID,
        itemsList,
        alignmentHorizontal,
        alignmentVertical,
        alpha,
        background,
        border,
        columnCount,
        columnSpan,
        contentAlignmentHorizontal,
        contentAlignmentVertical,
        disappearActions,
        doubletapActions,
        extensions,
        focus,
        heightInfo,
        id,
        items,
        layoutProvider,
        longtapActions,
        margins,
        paddings,
        reuseId,
        rowSpan,
        selectedActions,
        tooltips,
        transform,
        transitionChange,
        transitionIn,
        transitionOut,
        transitionTriggers,
        variableTriggers,
        variables,
        visibility,
        visibilityAction,
        visibilityActions,
        widthInfo
    )
}

/**
 * Tries the exact name, then the backtick-quoted name, then, on API 25 and lower, a suffix scan.
 * Returns -1 when all of them fail.
 */
fun findColumnIndex(c: Cursor, name: String): Int {
    val index = c.getColumnIndex(name)
    if (index >= 0) return index

    val indexQuoted = c.getColumnIndex("`$name`")
    if (indexQuoted >= 0) return indexQuoted

    // Older platforms may report columns prefixed with their table name
    if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
        // Returns the first column, in order, whose name ends with "." plus name, or starts with a
        // backtick and ends with the string o_2.t builds. The length check requires at least one
        // character before the dot: for "id", "t.id" (length 4) matches and ".id" (length 3) does
        // not.
        val names = c.columnNames
        val complexMatch = ".$name"
        val complexMatchQuoted = o_2.t(".", name, '`')
        for (i in names.indices) {
            val columnName = names[i]
            if (
                columnName.length >= name.length + 2 && (
                        columnName.endsWith(complexMatch) ||
                                (columnName[0] == '`' && columnName.endsWith(complexMatchQuoted))
                        )
            ) return i
        }
    }
    return -1
}

/**
 * Uses the same lookup, but a miss throws IllegalArgumentException listing the cursor's columns.
 */
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) return index

    // If reading the names throws, the failure is logged and "unknown" is listed, so the error
    // thrown is still the missing-column one.
    val availableColumns = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $availableColumns"
    )
}

/**
 * Reuses a pooled statement when one is large enough and otherwise makes a new one. In both cases
 * c and i are set to query and argumentCount.
 */
fun acquireStatement(
    argumentCount: Int,
    query: String
): j2.z_2 {
    val queryPool = j2.z_2.j
    synchronized(queryPool) {
        // ceilingEntry picks the smallest key not below argumentCount. With keys 3 and 8 pooled, a
        // request for 5 takes the statement under 8, and its i becomes 5. Removing it inside the
        // lock means no other caller can take the same statement.
        val entry = queryPool.ceilingEntry(argumentCount)
        if (entry != null) {
            queryPool.remove(entry.key)
            val statement = entry.value as j2.z_2
            statement.c = query
            statement.i = argumentCount
            return statement
        }
    }
    // Reached when the pool is empty or holds only smaller keys. The new statement is sized to
    // exactly argumentCount and is built outside the lock.
    val statement = j2.z_2(argumentCount)
    statement.c = query
    statement.i = argumentCount
    return statement
}

/**
 * Sorts 1 to 8 each pass s the opcode, the wrapper owner, valueOf and a descriptor that takes that
 * primitive and returns its wrapper. Sort 12 is mapped to 10, and 10, like any other sort, emits
 * nothing.
 */
fun boxPrimitive(methodVisitor: Kb.l_2, type: Kb.q_2) {
    val sort = type.a
    // 184 is the invokestatic opcode
    when (if (sort == 12) 10 else sort) {
        1 -> methodVisitor.s(184, "java/lang/Boolean", "valueOf", "(Z)Ljava/lang/Boolean;", false)
        2 -> methodVisitor.s(184, "java/lang/Character", "valueOf", "(C)Ljava/lang/Character;", false)
        3 -> methodVisitor.s(184, "java/lang/Byte", "valueOf", "(B)Ljava/lang/Byte;", false)
        4 -> methodVisitor.s(184, "java/lang/Short", "valueOf", "(S)Ljava/lang/Short;", false)
        5 -> methodVisitor.s(184, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false)
        6 -> methodVisitor.s(184, "java/lang/Float", "valueOf", "(F)Ljava/lang/Float;", false)
        7 -> methodVisitor.s(184, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false)
        8 -> methodVisitor.s(184, "java/lang/Double", "valueOf", "(D)Ljava/lang/Double;", false)
        else -> {}
    }
}

/**
 * Forwards all 29 arguments unchanged and in declared order to h6.a_2.q. Many neighbouring
 * parameters share a type, such as the Q_2 text states and the Boolean flags, so a reordering
 * there would still type-check.
 */
fun createTopicConfig(
    template: B4.h_2?,
    id: Long,
    parentId: Long,
    nameTextFieldState: Q_2,
    qos: B3.i_2,
    retain: Boolean,
    inJsonPathTextFieldState: Q_2,
    outPrefixTextFieldState: Q_2,
    outPostfixTextFieldState: Q_2,
    timeJsonPathTextFieldState: Q_2,
    topicTextFieldState: Q_2,
    topicOutTextFieldState: Q_2,
    subscribeEnabled: Boolean,
    publishEnabled: Boolean,
    values: List<*>?,
    broker: z4.b_2,
    outBroker: z4.b_2?,
    icon: B3.q_2,
    labelTextFieldState: Q_2?,
    showLabel: Boolean?,
    showName: Boolean,
    showTime: Boolean,
    vibrate: Boolean?,
    onPayloadTextFieldState: Q_2?,
    onColor: Int?,
    offPayloadTextFieldState: Q_2?,
    offColor: Int?,
    minValue: Float?,
    maxValue: Float?
): B4.l_2 {
    return h6.a_2.q(
        template, id, parentId, nameTextFieldState, qos, retain, inJsonPathTextFieldState, outPrefixTextFieldState,
        outPostfixTextFieldState, timeJsonPathTextFieldState, topicTextFieldState, topicOutTextFieldState,
        subscribeEnabled, publishEnabled, values, broker, outBroker, icon, labelTextFieldState, showLabel, showName,
        showTime, vibrate, onPayloadTextFieldState, onColor, offPayloadTextFieldState, offColor, minValue, maxValue
    )
}

/**
 * A null receiver does nothing. An IOException from close is wrapped in MockitoException, which is
 * caught straight away, so the IOException is discarded. Other exceptions from close still
 * propagate.
 */
fun InputStream?.closeQuietly() {
    if (this != null) {
        try {
            try {
                close()
            } catch (e: IOException) {
                throw MockitoException("Problems closing stream: $this", e)
            }
        } catch (ignored: MockitoException) {
        }
    }
}

/**
 * Returns at once when i() compares at or above STARTED. Otherwise it suspends after registering a
 * c3.c_2 observer built from the continuation. The finally block passes that observer to l whether
 * the wait ended normally, by cancellation or by an exception.
 */
suspend fun V1.F_2.awaitStarted() {
    if (i().compareTo(V1.n_2.STARTED) >= 0) return
    var observer: V1.p_2? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = c3.c_2(continuation)
            // Stored before a is called so that the finally block can still remove it if
            // registration or the wait fails.
            observer = startObserver
            this@awaitStarted.a(startObserver)
        }
    } finally {
        observer?.let { registeredObserver ->
            this.l(registeredObserver)
        }
    }
}

/**
 * A missing view ends in IllegalStateException naming the resource. An id with no resource name
 * makes getResourceName throw Resources.NotFoundException first.
 */
fun G_2.findViewOrThrow(id: Int): View =
    findViewById<View>(id) ?: run {
        val resourceName = resources.getResourceName(id)
        throw IllegalStateException("View with id [$resourceName] doesn't exist")
    }

/**
 * Built on the first read with a 24 by 24 size and viewport and one filled path, then cached in
 * cachedDeleteIcon.
 */
val deleteIcon: f_2
    get() {
        cachedDeleteIcon?.let { return it }
        val builder = t0.e_2("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f)
        val fill = T_2(t_2.b)
        val path = A8.a_2(11, 0.toByte())
        path.u(6.0f, 19.0f)
        path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.r(8.0f)
        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.B(7.0f)
        path.q(6.0f)
        path.C(12.0f)
        path.l()
        path.u(19.0f, 4.0f)
        path.r(-3.5f)
        path.t(-1.0f, -1.0f)
        path.r(-5.0f)
        path.t(-1.0f, 1.0f)
        path.q(5.0f)
        path.C(2.0f)
        path.r(14.0f)
        path.B(4.0f)
        path.l()
        // The path's c and the fill are added to builder before b() produces the result, which is
        // then stored for later reads.
        t0.e_2.a(builder, path.c, fill)
        return builder.b().also { cachedDeleteIcon = it }
    }

/**
 * Prefixes "get" and uppercases the first character only if it is an ASCII lowercase letter, by
 * subtracting 32. "url" gives "getUrl", "URL" gives "getURL", and "ßx" keeps its first character.
 * An empty name throws on name[0].
 */
fun getterName(name: String): String {
    val length = name.length
    val chars = CharArray(length + 3)
    chars[0] = 'g'
    chars[1] = 'e'
    chars[2] = 't'
    var first = name[0]
    if (first in 'a'..'z') {
        first -= 32
    }
    chars[3] = first
    for (i in 1 until length) {
        chars[i + 3] = name[i]
    }
    return String(chars)
}

/**
 * Reads key straight from configuration.b and returns it untyped, so callers must cast the result
 * themselves.
 */
fun semanticsValueOrNull(configuration: M0.j, key: M0.u_2): Any? {
    return configuration.b.get(key)
}
