/*
 * Builds two unrelated Compose layouts from one Function2 object. The constructor used fixes mode
 * and fills eight untyped fields, and invoke casts them back to match that mode. Mode 0 emits a
 * column with a focused field, a spacer, a plain field, a choice field and a vertically animated
 * section. Any other mode emits a padded, centred column with an optional icon, a title, an
 * optional subtitle, an optional body and up to two buttons. Both branches take the Composer as p1
 * and a changed-flags integer as p2, and every startReusableNode or startReplaceGroup is closed in
 * the same nesting order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package app.broker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.broker.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.broker.fields.BrokerFields
import app.broker.lambdas.IconContent
import broker.ui.BrokerUI
import app.compose.layout.CompositeKeyHashes
import app.compose2.AnimatedVisibilities
import app.ui.dialog.ButtonLabel
import app.ui.modifier.ShapeModifiers
import app.ui.shape.RoundShape

/** Composable lambda bodies sharing one class; [mode] selects which body runs. */
class DialogContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Set to 0 by the form constructor and to 1 by the dialog constructor; invoke treats any value
     * other than 0 as the dialog layout.
     */
    val mode: Int
    /**
     * Each field holds one of two unrelated values depending on mode, so it is typed Any? and cast
     * in invoke. For example, onChangeOrTitle is a Function1 in mode 0 but a String in mode 1, and
     * reading it under the wrong mode throws ClassCastException.
     */
    val firstFocusOrIcon: Any?
    val formOrSecondaryAction: Any?
    val onChangeOrTitle: Any?
    val secondFocusOrBody: Any?
    val thirdFocusOrPrimaryAction: Any?
    val choiceOrSubtitle: Any?
    val visibleOrPrimaryLabel: Any?
    val checkedOrSecondaryLabel: Any?

    constructor(
        firstFocus: FocusRequester,
        form: BrokerUI,
        onChange: Function1<*, *>,
        secondFocus: FocusRequester,
        thirdFocus: FocusRequester,
        choice: State<*>,
        visible: State<*>,
        checked: State<*>
    ) {
        // The three State holders are stored rather than their values, so invoke reads their
        // current values each time it composes.
        mode = 0
        firstFocusOrIcon = firstFocus
        formOrSecondaryAction = form
        onChangeOrTitle = onChange
        secondFocusOrBody = secondFocus
        thirdFocusOrPrimaryAction = thirdFocus
        choiceOrSubtitle = choice
        visibleOrPrimaryLabel = visible
        checkedOrSecondaryLabel = checked
    }

    /**
     * Only title is required; icon, body, subtitle and either action may be null, and invoke then
     * leaves that element out, while the two labels are passed on as given.
     */
    constructor(
        icon: Function2<*, *, *>?,
        body: Function2<*, *, *>?,
        primaryAction: Function0<*>?,
        secondaryAction: Function0<*>?,
        title: String,
        subtitle: String?,
        primaryLabel: String?,
        secondaryLabel: String?
    ) {
        mode = 1
        firstFocusOrIcon = icon
        secondFocusOrBody = body
        thirdFocusOrPrimaryAction = primaryAction
        // The slot order is not the parameter order: secondaryAction goes into
        // formOrSecondaryAction and primaryAction into thirdFocusOrPrimaryAction, and invoke reads
        // them from those fields.
        formOrSecondaryAction = secondaryAction
        onChangeOrTitle = title
        choiceOrSubtitle = subtitle
        visibleOrPrimaryLabel = primaryLabel
        checkedOrSecondaryLabel = secondaryLabel
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of p2 equal 2 and the composer
                // reports skipping. For example, p2 = 2 while skipping goes to skipToGroupEnd, and
                // p2 = 0 always composes.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val empty = Modifier
                    // The measure policy, key hash, locals map and materialized modifier are all
                    // read before the node is started, because the Updater sets below write them
                    // into that node.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, empty)
                    val factory = ComposeUiNode.Constructor
                    // An existing layout node is reused on recomposition, and a new one is created
                    // only while inserting.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHashes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // The focus manager is read from composition locals and passed only to the
                    // first field.
                    val focusManager = composer.consume(LocalFocusManager)
                    val firstFocus = firstFocusOrIcon as FocusRequester
                    val form = formOrSecondaryAction as BrokerUI
                    val onChange = onChangeOrTitle as Function1<*, *>
                    // All three fields share the same form and onChange, so every edit goes
                    // through one callback, with an 8 dp spacer after the first field.
                    BrokerFields.focusedField(firstFocus, form, onChange, focusManager, composer, 6)
                    Spacer(composer, empty.height(8.dp))
                    BrokerFields.plainField(secondFocusOrBody as FocusRequester, form, onChange, composer, 6)
                    // Reading the value here subscribes this composition to the choice state; the
                    // value must be a BrokerChoice or the cast throws.
                    val choice = (choiceOrSubtitle as State<*>).value as BrokerChoice
                    BrokerFields.choiceField(thirdFocusOrPrimaryAction as FocusRequester, form, choice, onChange, composer, 6)
                    // The section is shown according to the visible state. Its content is a mode-0
                    // VisibilityLambda holding onChange and the checked state, wrapped by
                    // rememberComposableLambda under a fixed key.
                    AnimatedVisibilities.VerticalAnimatedVisibility(
                        (visibleOrPrimaryLabel as State<*>).value as Boolean,
                        rememberComposableLambda(
                            1973532870,
                            VisibilityLambda(onChange, checkedOrSecondaryLabel as State<*>, 0),
                            composer
                        ),
                        composer,
                        48
                    )
                    // Closes the column node; everything emitted since startReusableNode is its
                    // child.
                    composer.endNode()
                } else composer.skipToGroupEnd()
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val empty = Modifier
                    val sidePadding = 24.dp
                    val sectionGap = 32.dp
                    // Puts 24 dp at start, end and bottom and 32 dp at the top; the same 32 dp is
                    // reused for the gaps between sections.
                    val padded = empty.padding(sidePadding, sectionGap, sidePadding, sidePadding)
                    val centered = Alignment.CenterHorizontally
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, centered, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = materializeModifier(composer, padded)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else composer.useNode()
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHashes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // The replace group is opened and closed whether or not icon is null, so the
                    // group structure around the optional icon stays balanced.
                    composer.startReplaceGroup(-384075289)
                    val icon = firstFocusOrIcon as Function2<*, *, *>?
                    if (icon != null) {
                        // The icon tile is an 80 dp square filled with surfaceVariant, and
                        // RoundShape(20) is used both for the background and for the clip.
                        val iconSize = empty.size(80.dp)
                        val colorSchemeLocal = LocalColorScheme
                        val iconModifier = ShapeModifiers.clipTo(
                            iconSize.background(
                                (composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant,
                                RoundShape(20)
                            ),
                            RoundShape(20)
                        )
                        // The inner Box centres the icon and reuses the node factory and Updater
                        // setters taken from the outer column.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxModifier = materializeModifier(composer, iconModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            CompositeKeyHashes.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                        val contentColorLocal = LocalContentColor
                        val iconColor = (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant
                        // onSurfaceVariant is provided as content colour only inside this box, so
                        // the texts below keep their own colours.
                        CompositionLocalProvider(
                            contentColorLocal provides iconColor,
                            rememberComposableLambda(991035778, IconContent(8, icon), composer),
                            composer,
                            56
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // fillWidth is reused by both spacers and both buttons.
                    val fillWidth = Modifier.fillMaxWidth()
                    Spacer(composer, fillWidth.height(sectionGap))
                    // The 12 dp gap serves three places: the text column's horizontal padding, the
                    // spacing between title and subtitle, and the spacer above the secondary
                    // button.
                    val textGap = 12.dp
                    val textPadding = empty.padding(horizontal = textGap)
                    val textPolicy = columnMeasurePolicy(Arrangement.spacedBy(textGap), centered, composer, 54)
                    val textKeyHash = composer.compoundKeyHash
                    val textLocals = composer.currentCompositionLocalMap
                    val textModifier = materializeModifier(composer, textPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(textPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(textLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                        CompositeKeyHashes.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(textModifier, setModifier)
                    val typographyLocal = LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                    val colorSchemeLocal = LocalColorScheme
                    val titleColor = (composer.consume(colorSchemeLocal) as ColorScheme).onSurface
                    val centerAlign = TextAlign.Center
                    // The title uses titleSmall in onSurface with centred text; in this mode
                    // onChangeOrTitle must be a String.
                    Text(
                        onChangeOrTitle as String, null, titleColor, 0L, null, null, 0L, centerAlign,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65018
                    )
                    composer.startReplaceGroup(2041957282)
                    val subtitle = choiceOrSubtitle as String?
                    if (subtitle != null) {
                        // The subtitle uses bodySmall in onSurface at 0.6 alpha, so it is drawn
                        // fainter than the title.
                        val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        Text(
                            subtitle, null,
                            (composer.consume(colorSchemeLocal) as ColorScheme).onSurface.copy(alpha = 0.6f),
                            0L, null, null, 0L, TextAlign.Center,
                            0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65018
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the text column; the next spacer belongs to the outer column again.
                    composer.endNode()
                    Spacer(composer, fillWidth.height(sectionGap))
                    composer.startReplaceGroup(-384016948)
                    // body is invoked directly with this composer and a changed value of 0, so it
                    // emits into the outer column between the second spacer and the buttons.
                    val body = secondFocusOrBody as Function2<Composer, Int, Unit>?
                    body?.invoke(composer, 0)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-384014266)
                    // The primary button is emitted only when an action exists; its label comes
                    // from a ButtonLabel built from the possibly null primary label.
                    val primary = thirdFocusOrPrimaryAction as (() -> Unit)?
                    if (primary != null) Button(
                        primary, fillWidth, false, null, null, null, null,
                        rememberComposableLambda(1544726769, ButtonLabel(visibleOrPrimaryLabel as String?, 0), composer),
                        composer, 805306416, 508
                    )
                    composer.endReplaceGroup()
                    // The 12 dp spacer is emitted only together with the secondary button, so a
                    // lone primary button has no trailing gap.
                    composer.startReplaceGroup(-384001706)
                    val secondary = formOrSecondaryAction as (() -> Unit)?
                    if (secondary != null) {
                        Spacer(composer, empty.height(textGap))
                        OutlinedButton(
                            secondary, fillWidth, false, null, null, null,
                            rememberComposableLambda(669969599, ButtonLabel(checkedOrSecondaryLabel as String?, 1), composer),
                            composer, 805306416, 508
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the outer column; all replace groups and the two inner nodes must
                    // already be closed here.
                    composer.endNode()
                } else composer.skipToGroupEnd()
            }
        }
    }
}
