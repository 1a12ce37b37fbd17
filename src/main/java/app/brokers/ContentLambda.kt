/*
 * Emits one of several UI blocks into a composer when called with a composer and a changed mask,
 * with kind 0 to 5 each selecting a block and any other kind drawing a bordered box. The captured
 * first, second and third values are cast to whatever that block expects, so a capture of the
 * wrong type fails with ClassCastException only when the lambda is invoked. Every branch starts
 * with the same skip check. Each then opens layout nodes through a fixed sequence of composer
 * calls and renders text, icons and buttons inside them. Callbacks are kept in composer slots and
 * rebuilt only when their inputs change. Apart from the composer, the only state touched is the
 * boolean written into third by kind 0 and the arrow vector cached in the static ob.d_2.b by kind
 * 5.
 */
package app.brokers

import A.A0_2
import A.S_2
import A.n0_2
import A.r0_2

import app.ui.content.SelectionState

import G0.v0_2

import H.d0_2

import O0.L_2

import Q.U_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import Q.s1_2
import Q.x0_2

import U.W_2

import androidx.compose.foundation.BorderModifierNodeElement

import java.util.ArrayList

import n0.T_2

import app.mqtt.core.H0
import app.mqtt.core.b0_2

/**
 * Composable content lambdas taking a composer and a changed mask; [kind] selects
 * which content is emitted, [first], [second] and [third] are its captured values.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Runs the branch for kind and always returns Unit, both on the early skip and after emitting.
     * Each branch opens one or more layout nodes and closes them with p(true). Smaller slot groups
     * opened with Q or a2.G_2.r are closed with p(false). The opening and closing calls must stay
     * paired in the order shown, or the composer's group structure goes out of step.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // These four values are read once before the when so every branch can share them;
        // emptySlot is the marker that cached slot reads are compared against to detect a slot
        // never written.
        val rowScope = r0_2.a
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val emptySlot = U.k_2.a
        val modifier = g0.o_2.a
        when (kind) {
            0 -> {
                // Shared skip check: when the low two bits of changedArg equal 2, for example a
                // mask of 6 (binary 110), and x() returns true, K() is called and nothing is
                // emitted. A mask of 1 or 3 always falls through and emits.
                val composer = composerArg as U.l_2
                // Nothing changed and the composer may skip this group.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as U.p_2
                    if (skipping.x()) {
                        skipping.K()
                        return Unit
                    }
                }
                val brokerState = H6.b_2.C(composer)
                val selection = first as SelectionState
                // Selectable when exactly one entry is in the selection's array or f() holds. A
                // three-entry array with f() false gives false.
                val selectable = (selection.a.value as Array<*>).size == 1 || selection.f()
                val deleteRequest = third as W_2<Boolean>
                // Writes into the shared state holder on every composition, so whoever else reads
                // third sees the value from the latest composition.
                deleteRequest.value = selectable
                // The block is drawn when the broker state is an s5.a_2 or the written flag is
                // true. With a single selected entry it is therefore always drawn. Its fourth
                // argument is true only when the flag is false and the state equals s5.a_2.a.
                if (brokerState is s5.a_2 || deleteRequest.value) {
                    ob.l_2.a(
                        deleteRequest.value,
                        d3.a_2.H(2131755080, composer),
                        !selection.f(),
                        !deleteRequest.value && brokerState == s5.a_2.a,
                        false,
                        null,
                        second as Function1<Boolean, Unit>,
                        composer,
                        1597440,
                        32,
                    )
                }
            }
            1 -> {
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as U.p_2
                    if (skipping.x()) {
                        skipping.K()
                        return Unit
                    }
                }
                // Kind 1 lays out a full-size box holding a width-limited centred column of title,
                // message with link, and image, and places two buttons in the box corners given by
                // alignments h and j.
                val insetsByView = A0_2.u
                val insets = S_2.f(composer)
                val densityLocal = v0_2.f
                val composerImpl = composer as U.p_2
                val density = composerImpl.k(densityLocal) as b1.b_2
                // Bottom inset converted by the density's F from the value insets.g reports for
                // that density.
                val bottomInset = density.F(insets.g.a(density))
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val horizontalPadding = 16f
                // Padding is 16 on both sides and 0 on top. The bottom gets the converted inset
                // plus 24, so an inset converting to 30 yields 54.
                val boxModifier = androidx.compose.foundation.layout.b_2.m(
                    fillMaxSize, horizontalPadding, 0.0f, horizontalPadding, bottomInset + 24, 2
                )
                val boxPolicy = A.n_2.e(g0.b_2.b, false)
                // The key hash, locals and materialized modifier are read before U() and applied
                // after the node exists. Each node in this class is opened with this sequence.
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                val nodeConstructor = F0.j.b
                composerImpl.U()
                // When the composer's O flag is set, a new node is built with nodeConstructor.
                // Otherwise d0() is called and the existing node is reused.
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.W(composer, boxPolicy, setMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.W(composer, boxLocals, setLocals)
                val setKeyHash = F0.j.j
                // The key hash is written only when O is set or the slot value read by G() differs
                // from the hash captured earlier, so unchanged nodes skip that write.
                if (composerImpl.O || composerImpl.G() != boxKeyHash) {
                    o8.h_2.C(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.W(composer, boxMaterialized, setModifier)
                // The column is aligned by the box scope at g0.b_2.f, passed through c_2.n with 0
                // and 460 and then c_2.a, and padded 16 on all sides.
                val columnModifier = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.layout.c_2.n(boxScope.a(modifier, g0.b_2.f), 0.0f, 460f, 1)
                        .k(androidx.compose.foundation.layout.c_2.a),
                    horizontalPadding
                )
                val centerHorizontally = g0.b_2.o
                val columnPolicy = A.s_2.a(A.i_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composer, columnPolicy, setMeasurePolicy)
                U.d_2.W(composer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                    o8.h_2.C(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                U.d_2.W(composer, columnMaterialized, setModifier)
                val title = d3.a_2.H(2131755555, composer)
                val typographyLocal = h3_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as g3_2).d
                // Title text is drawn with the typography's d style and Z0.i_2(3) in the eighth
                // parameter; a 42-high spacer below separates it from the message.
                Y2_2.b(title, null, 0L, 0L, null, null, 0L, Z0.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                        65022)
                A.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 42f))
                val message = d3.a_2.H(2131755428, composer)
                val linkText = d3.a_2.H(2131755427, composer)
                // The annotated string is built inside its own slot group keyed -1453660870, which
                // is closed by the p(false) right after f() produces the text.
                composerImpl.Q(-1453660870)
                // Message followed by a line break, with the link text inside it styled and annotated.
                val textBuilder = O0.c_2()
                // Locates the link inside the message. For a message "Read the guide now" and link
                // text "guide", the start is 9 and the end 14. When the link text is absent,
                // indexOf gives -1 and the end becomes its length minus one.
                val linkStart = message.indexOf(linkText)
                val linkEnd = linkText.length + linkStart
                val colorSchemeLocal = U_2.a
                // The value returned by e for the message style is later passed back to d. Because
                // d runs in finally, it is called even if appending the message throws.
                val messageStyle = textBuilder.e(O0.C_2((composerImpl.k(colorSchemeLocal) as Q.S_2).o, 0L, null, null, null,
                        null, null, 0L, null, null, null, 0L, null, null, 65534))
                try {
                    textBuilder.c(message)
                } finally {
                    textBuilder.d(messageStyle)
                }
                textBuilder.c("\n")
                // Styles the link's range with the colour scheme's a colour and Z0.j.c,
                // independently of the message style closed above.
                textBuilder.a(O0.C_2((composerImpl.k(colorSchemeLocal) as Q.S_2).a, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, Z0.j.c, null, 61438), linkStart, linkEnd)
                // Adds an entry over the same range using the link text both as tag and as value.
                // The click handler built below is given the same text and link text.
                textBuilder.e.add(O0.b_2(linkText, linkStart, linkEnd, linkText))
                val annotatedText = textBuilder.f()
                composerImpl.p(false)
                val linkStyle = L_2.a((composerImpl.k(typographyLocal) as g3_2).j, 0L, 0L, null, null, 0L, 0L, null, null,
                        16744447)
                composerImpl.Q(-1453620685)
                // The click handler is rebuilt when f reports a change in the annotated text, the
                // link text or onLinkClick, or when the slot still holds emptySlot. Otherwise the
                // stored instance is reused across recompositions.
                val textChanged = composerImpl.f(annotatedText) or composerImpl.f(linkText)
                val onLinkClick = third as () -> Unit
                val clickChanged = textChanged or composerImpl.f(onLinkClick)
                var clickHandler = composerImpl.G()
                if (clickChanged || clickHandler === emptySlot) {
                    clickHandler = F4.r_2(annotatedText, linkText, onLinkClick, 4)
                    composerImpl.a0(clickHandler)
                }
                val onTextClick = clickHandler as (Int) -> Unit
                composerImpl.p(false)
                d0_2.c(annotatedText, null, linkStyle, false, 0, 0, null, onTextClick, composer, 0, 122)
                b0_2.a(aa.C_2.S(2131230895, 6, composer), null, null, null, null, 0.0f, composer, 48)
                // Semantics lambdas for both buttons depend on no inputs, so each is created once
                // when its slot is empty and then reused. The first is read through a2.G_2.r with
                // its group key, the second through Q followed by G.
                var firstSemantics = a2.G_2.r(-398292536, composerImpl, true)
                if (firstSemantics === emptySlot) {
                    firstSemantics = M4.d_2(3)
                    composerImpl.a0(firstSemantics)
                }
                val firstProperties = firstSemantics as (Any?) -> Unit
                composerImpl.p(false)
                val firstButtonModifier = boxScope.a(M0.l_2.a(modifier, false, firstProperties), g0.b_2.h)
                // The first capture is the first button's click action and the second capture is
                // the second's. Each button gets a different N4.b_2 content and is aligned by the
                // box scope.
                s1_2.i(first as () -> Unit, firstButtonModifier, false, null, null, null, N4.b_2.a, composer, 805306368,
                        508)
                composerImpl.Q(-398278556)
                var secondSemantics = composerImpl.G()
                if (secondSemantics === emptySlot) {
                    secondSemantics = M4.d_2(4)
                    composerImpl.a0(secondSemantics)
                }
                val secondProperties = secondSemantics as (Any?) -> Unit
                composerImpl.p(false)
                val secondButtonModifier = boxScope.a(M0.l_2.a(modifier, false, secondProperties), g0.b_2.j)
                s1_2.i(second as () -> Unit, secondButtonModifier, false, null, null, null, N4.b_2.b, composer, 805306368,
                        508)
                // A single p(true) ends this branch.
                composerImpl.p(true)
            }
            2 -> {
                val composer = composerArg as U.l_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val skipping = composer as U.p_2
                    if (skipping.x()) {
                        skipping.K()
                        return Unit
                    }
                }
                // Kind 2 emits a column with an optional action row followed by a labelled switch.
                val columnPolicy = A.s_2.a(A.i_2.c, g0.b_2.n, composer, 0)
                val composerImpl = composer as U.p_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = g0.a_2.d(composer, modifier)
                val nodeConstructor = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composer, columnPolicy, F0.j.g)
                U.d_2.W(composer, locals, F0.j.f)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composer, materialized, F0.j.d)
                composerImpl.Q(-2059587046)
                // The action only exists when first is an s5.a_2. The same flag is also the
                // switch's fourth argument, so both depend on that one state.
                val showAction = (first as s5.d_2) is s5.a_2
                if (showAction) {
                    val actionLabel = d3.a_2.H(2131755080, composer)
                    val actionIcon = aa.C_2.S(2131230855, 6, composer)
                    composerImpl.Q(-2059579120)
                    val actionTarget = second as V4.u_2
                    // The action callback is rebuilt only when h reports a change in the target
                    // captured in second, or on the first composition when the slot is empty.
                    val targetChanged = composerImpl.h(actionTarget)
                    var onAction = composerImpl.G()
                    if (targetChanged || onAction === emptySlot) {
                        onAction = V4.e_2(1, actionTarget)
                        composerImpl.a0(onAction)
                    }
                    val onActionClick = onAction as () -> Unit
                    composerImpl.p(false)
                    aa.A_2.b(null, actionLabel, null, false, 0, actionIcon, null, 0L, null, onActionClick, composer, 0, 477)
                }
                composerImpl.p(false)
                val switchLabel = d3.a_2.H(2131755064, composer)
                val viewModel = third as X4.e_2
                // The switch's checked value comes from viewModel.g through U.d_2.w with false as
                // the starting value, so it reads false until g supplies something else.
                val checked = U.d_2.w(viewModel.g, false, null, composer, 48, 2).value as Boolean
                composerImpl.Q(-2059561667)
                val viewModelChanged = composerImpl.h(viewModel)
                var onCheckedChange = composerImpl.G()
                // The toggle callback captures viewModel and is replaced when h reports viewModel
                // changed.
                if (viewModelChanged || onCheckedChange === emptySlot) {
                    onCheckedChange = V4.d_2(viewModel, 1)
                    composerImpl.a0(onCheckedChange)
                }
                val onToggle = onCheckedChange as (Boolean) -> Unit
                composerImpl.p(false)
                aa.C_2.c(switchLabel, checked, false, showAction, null, onToggle, composer, 0, 105)
                composerImpl.p(true)
            }
            3 -> {
                val composer = composerArg as U.l_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val skipping = composer as U.p_2
                    if (skipping.x()) {
                        skipping.K()
                        return Unit
                    }
                }
                // Kind 3 renders a column with a title, then a row of caller-supplied content
                // followed by a value text. Both the column and the title get horizontal padding
                // of 8.
                val horizontalPadding = 8f
                val columnModifier = androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 0.0f, 2)
                val columnPolicy = A.s_2.a(A.i_2.c, g0.b_2.n, composer, 0)
                val composerImpl = composer as U.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
                val nodeConstructor = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.W(composer, columnLocals, setLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                    o8.h_2.C(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.W(composer, columnMaterialized, setModifier)
                val titleModifier = androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 0.0f, 2)
                val typographyLocal = h3_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as g3_2).n
                Y2_2.b(first as String, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 48, 0, 65532)
                val centerVertically = g0.b_2.l
                // The row is centred vertically. Its content comes from second, which is invoked
                // with the row scope and a changed value of 6 before the value text is laid out.
                val rowPolicy = n0_2.b(A.i_2.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = g0.a_2.d(composer, modifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composer, rowPolicy, setMeasurePolicy)
                U.d_2.W(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                    o8.h_2.C(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                U.d_2.W(composer, rowMaterialized, setModifier)
                (second as c0.a_2).invoke(rowScope, composer, 6)
                // The value text goes through c_2.n with 36 and 0.
                val valueModifier = androidx.compose.foundation.layout.c_2.n(modifier, 36f, 0.0f, 2)
                val valueStyle = (composerImpl.k(typographyLocal) as g3_2).h
                Y2_2.b(third as String, valueModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle,
                        composer, 48, 0, 65532)
                // Two closes, the first for the row node and the second for the enclosing column,
                // in reverse order of opening.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            4 -> {
                val composer = composerArg as U.l_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val skipping = composer as U.p_2
                    if (skipping.x()) {
                        skipping.K()
                        return Unit
                    }
                }
                // Kind 4 stacks two lists in a column whose children are separated by 16 via
                // A.i_2.g. The column is padded by 8 and 16 through b_2.j.
                val spacing = 16f
                val columnModifier = androidx.compose.foundation.layout.b_2.j(modifier, 8f, spacing)
                val columnPolicy = A.s_2.a(A.i_2.g(spacing), g0.b_2.n, composer, 6)
                val composerImpl = composer as U.p_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = g0.a_2.d(composer, columnModifier)
                val nodeConstructor = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composer, columnPolicy, F0.j.g)
                U.d_2.W(composer, locals, F0.j.f)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composer, materialized, F0.j.d)
                val firstItems = first as ArrayList<Any?>
                // The same item action is handed to both the first list and the list in third, so
                // both report through one callback.
                val onItemAction = second as (Any?, Any?) -> Unit
                a.a_2.M(firstItems, onItemAction, composer, 0)
                a.a_2.F(third as ArrayList<Any?>, onItemAction, composer, 0)
                composerImpl.p(true)
            }
            5 -> {
                val composer = composerArg as U.l_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val skipping = composer as U.p_2
                    if (skipping.x()) {
                        skipping.K()
                        return Unit
                    }
                }
                val composerImpl = composer as U.p_2
                // Kind 5 renders one clickable row for the item in third inside the modifier
                // captured in first.
                composerImpl.Q(1603642905)
                val onSelect = second as (Any?) -> Unit
                val selectChanged = composerImpl.f(onSelect)
                val item = third as B4.l_2
                // The click lambda is rebuilt when f reports onSelect changed or h reports the
                // item changed. It is built by I4.g_2 with onSelect, 12 and the item.
                val changed = selectChanged or composerImpl.h(item)
                var onClick = composerImpl.G()
                if (changed || onClick === emptySlot) {
                    onClick = I4.g_2(onSelect, 12, item)
                    composerImpl.a0(onClick)
                }
                val onRowClick = onClick as () -> Unit
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(first as g0.r_2, false, null, onRowClick, 7)
                val rowPadding = 16f
                // Padding of 16 on all sides is applied after the clickable modifier, so the
                // padded area is part of the click target.
                val rowModifier = androidx.compose.foundation.layout.b_2.i(clickableModifier, rowPadding)
                val centerVertically = g0.b_2.l
                val rowPolicy = n0_2.b(A.i_2.a, centerVertically, composerImpl, 48)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = g0.a_2.d(composerImpl, rowModifier)
                val nodeConstructor = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, rowPolicy, F0.j.g)
                U.d_2.W(composerImpl, locals, F0.j.f)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composerImpl, materialized, F0.j.d)
                val iconRes = item.I()
                // With no icon resource, a 24-sized spacer takes the icon's place so labels in
                // icon-less rows keep the same start position. Each alternative sits in its own
                // group key, so switching between them replaces the group instead of mixing slots.
                if (iconRes == null) {
                    composerImpl.Q(-2083095242)
                    A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.i(modifier, 24f))
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(-2083011790)
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, 24f)
                    // The item's name, read from J().a.a.b, is passed as the icon's second
                    // argument; the tint comes from the item's y.
                    x0_2.a(aa.C_2.S(iconRes, 0, composerImpl), item.J().a.a.b, iconModifier, item.y(0, composerImpl),
                            composerImpl, 384, 0)
                    composerImpl.p(false)
                }
                val smallGap = 4f
                A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.m(modifier, smallGap))
                // The label string resource comes from item.p() and is sized through O7.a_2.t with
                // 0.5.
                val labelModifier = O7.a_2.t(modifier, 0.5f)
                Y2_2.b(d3.a_2.H(item.p(), composerImpl), labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 48, 0, 131068)
                A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.m(modifier, 8f))
                // The name takes weight 1 in the row scope, so it absorbs the remaining width and
                // pushes the badge and arrow to the end.
                val nameModifier = rowScope.a(modifier, 1.0f)
                Y2_2.b(item.J().a.a.b, nameModifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                        composerImpl, 0, 3120, 120828)
                composerImpl.Q(764115308)
                // The badge and the spacer before it appear only when j6.f_2.F(item) is false.
                // This check sits in a group keyed 764115308 that is closed below whether or not
                // the badge was drawn.
                if (!j6.f_2.F(item)) {
                    A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.m(modifier, smallGap))
                    val badgeModifier = androidx.compose.foundation.layout.c_2.i(modifier, rowPadding)
                    x0_2.b(a.a_2.i0(), item.J().a.a.b, badgeModifier, (composerImpl.k(U_2.a) as Q.S_2).y, composerImpl,
                            384, 0)
                }
                composerImpl.p(false)
                A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.m(modifier, smallGap))
                val arrowModifier = androidx.compose.foundation.layout.c_2.i(modifier, 24f)
                // Builds the arrow vector on first use and caches it.
                var arrowIcon = ob.d_2.b
                if (arrowIcon == null) {
                    val builder = t0.e_2("Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                            96)
                    val defaultFillType = t0.G_2.a
                    val fill = T_2(n0.t_2.b)
                    // The path starts with one move command, continues with line and relative-line
                    // commands, and ends with t0.j.c. It is added to the builder with the fill,
                    // and b() produces the finished vector that is stored.
                    val pathNodes = ArrayList<Any>(32)
                    pathNodes.add(t0.n_2(8.59f, 16.59f))
                    pathNodes.add(t0.m_2(13.17f, 12.0f))
                    pathNodes.add(t0.m_2(8.59f, 7.41f))
                    pathNodes.add(t0.m_2(10.0f, 6.0f))
                    pathNodes.add(t0.u_2(6.0f, 6.0f))
                    pathNodes.add(t0.u_2(-6.0f, 6.0f))
                    pathNodes.add(t0.u_2(-1.41f, -1.41f))
                    pathNodes.add(t0.j.c)
                    t0.e_2.a(builder, pathNodes, fill)
                    arrowIcon = builder.b()
                    ob.d_2.b = arrowIcon
                }
                // The arrow uses the colour scheme's q colour and, like the icon, the item's name
                // as its second argument.
                x0_2.b(arrowIcon, item.J().a.a.b, arrowModifier, (composerImpl.k(U_2.a) as Q.S_2).q, composerImpl, 384, 0)
                composerImpl.p(true)
            }
            else -> {
                // Any kind other than 0 to 5, negative values included, lands here and draws a box
                // bordered with the width and brush from first and the shape from G.e_2.a(12).
                val composer = composerArg as U.l_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val skipping = composer as U.p_2
                    if (skipping.x()) {
                        skipping.K()
                        return Unit
                    }
                }
                val shape = G.e_2.a(12)
                val border = first as v.v_2
                val borderWidth = border.a
                val borderBrush = border.b
                // The border element is used directly as the node's modifier, so the box has no
                // size constraint of its own beyond what the layout gives it.
                val element = BorderModifierNodeElement(borderWidth, borderBrush, shape)
                val boxPolicy = A.n_2.e(g0.b_2.b, false)
                val composerImpl = composer as U.p_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = g0.a_2.d(composer, element)
                val nodeConstructor = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composer, boxPolicy, F0.j.g)
                U.d_2.W(composer, locals, F0.j.f)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composer, materialized, F0.j.d)
                val item = second as B4.l_2
                // The item's content is drawn first, so the overlay emitted afterwards appears on
                // top of it inside the same box.
                H0.a(modifier, item, third as (Any?, Any?) -> Unit, composer, 6)
                // The load state starts at C3.b_2.d until item.E() provides a value.
                val loadState = U.d_2.w(item.E(), C3.b_2.d, null, composer, 48, 2)
                composerImpl.Q(-2002388604)
                // Only a C3.d_2 state adds the overlay aligned by the box scope at g0.b_2.d. Its
                // group is closed by p(false) before the box node is closed.
                if ((loadState.value as C3.f_2) is C3.d_2) {
                    aa.A_2.e(boxScope.a(modifier, g0.b_2.d), composer, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
        }
        // Reached after every branch that did not skip. Callers receive Unit in either case, so
        // the result carries no information about whether anything was emitted.
        return Unit
    }
}
