/*
 * Draws one of several screen fragments in Compose, chosen by `kind` when the object is called as
 * a two-argument function with a `Composer` and an integer of change flags. The constructor values
 * `target` and `state` carry the inputs for that fragment. Their real types depend on `kind`: view
 * models, `MutableState` holders, callbacks, enum entries or child composable lambdas, and each is
 * cast where it is used. Each branch first checks whether the whole group can be skipped. It then
 * stores its callbacks in the composer's slots, rebuilding them only when their inputs change,
 * inside balanced `startReplaceGroup`/`endReplaceGroup` pairs. Layout branches then emit nodes
 * with `startReusableNode`, `createNode` or `useNode`, the `NodeUpdater` setters and `endNode`,
 * while the other branches hand their values to screen-level composables.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.ui.content

import android.support.v4.media.session.a_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import broker.BrokerCallback
import app.broker.BrokerViewModel
import buttons.ButtonSingletons
import callbacks.SemanticsCallback
import common.stringOf
import common.widgetActions
import connection.ConnectionViewModel
import connection.HostCallback
import content.ItemContent
import data.DataType
import dimens.Dimens
import donate.DonateSingletons
import app.donate2.DonateViewModel
import editor.groupEditor
import forms.labeledTextField
import forms.setupScreen
import foundation.Scrolling
import graphics.ColorConversions
import graphics.Colors
import graphics.SolidFill
import grid.verticalGrid
import gridcontent.GridItems
import groupedit.EditorSemantics
import groupedit.GroupsViewModel
import groups.GroupsRoute
import app.groups.SceneMapHolder
import helpers.ComposeHelpers
import icons.IconComposables
import intro.onboardingBar
import kotlin.enums.EnumEntries
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Spacers
import lazygrid.AdaptiveCells
import material.ButtonStyles
import material.Buttons
import material.ColorPalette
import material.ColorPaletteLocal
import material.IconViews
import material.RadioButtons
import material.ShapeSet
import material.ShapeSetLocal
import material.TextViews
import material.TypographyLocal
import material.TypographyStyles
import broker.ui.GroupUI
import model.SwitchSettings
import app.notification.NotificationExecutionConditions
import app.notification.NotificationVariant1
import app.notification.NotificationVariant2
import app.notification.NumericNotification
import app.notification.TextNotification
import app.onboarding.OnboardingViewModel
import path.PathBuilder
import pickers.Pickers
import placeholder.Placeholders
import donate.product.DonateProduct
import resources.Painters
import rows.ItemCallback
import rows.ModeCallback
import rows.PairCallback
import runtime.NodeUpdater
import scene.SceneAction
import scene.SceneMode
import scenes.SceneCallback
import app.scene2.SceneViewModel
import selection.DataTypeCallback
import semantics.SemanticsModifiers
import app.connection.ConnectionStatus
import text.TextAlignment
import theme.Theme
import ui.ContainerModifier
import vector.VectorDefaults
import vector.VectorImageBuilder
import vectoricons.ChatIconCache
import app.widget4.WidgetViewModel
import widgets.IconToggle
import widgets.ViewHost

/** Composable content blocks of several screens; [kind] selects which one [invoke] draws. */
class ScreenContent2(
    val target: Any?,
    val kind: Int,
    val state: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * `p1` must be the active `Composer` and `p2` a `Number` holding change flags. If `kind` does
     * not match the types stored in `target` and `state`, the casts inside the chosen branch throw
     * `ClassCastException`. Any `kind` outside 0..17, including negative values, falls through to
     * `drawHost`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> drawContainer(p1, p2)
            1 -> drawConnectionStatus(p1, p2)
            2 -> drawHeader(p1, p2)
            3 -> drawGroupRows(p1, p2)
            4 -> drawRows(p1, p2)
            5 -> drawLoading(p1, p2)
            6 -> drawOnboarding(p1, p2)
            7 -> drawProducts(p1, p2)
            8 -> drawScene(p1, p2)
            9 -> drawGroups(p1, p2)
            10 -> drawBody(p1, p2)
            11 -> drawButton(p1, p2)
            12 -> buildActionBar(p1, p2)
            13 -> drawSceneItems(p1, p2)
            14 -> drawSceneEditor(p1, p2)
            15 -> buildDetailsContent(p1, p2)
            16 -> buildListContent(p1, p2)
            17 -> buildToggleContent(p1, p2)
            else -> drawHost(p1, p2)
        }
        // Returns `Unit` once the branch has finished, so the object can stand in for a
        // two-parameter composable lambda whose result is ignored.
        return Unit
    }

    // --- 0 ---
    private fun drawContainer(p1: Any?, p2: Any?) {
        // The same guard opens every branch. When the low two bits of the flags equal 2 and the
        // composer reports `skipping`, the group is skipped. For example, flags 6 give 6 and 3 =
        // 2, so the group may be skipped, while flags 7 give 3 and the block is drawn.
        val composer = p1 as Composer
        // Nothing changed since the last composition: skip the group.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The box children are placed from the top-start corner. The policy is computed before the
        // node is opened because `NodeUpdater` applies it to the node right after it is created or
        // reused.
        val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
        // The key hash and the composition-local map are read at the current group position,
        // before the node begins, so they describe where this box sits in the composition.
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materializeModifier(target as ContainerModifier)
        // Emit the layout node and update its properties.
        composer.startReusableNode()
        // On first composition `inserting` is true and a fresh layout node is built. On later
        // passes the node already stored at this slot is reused, so its children and state
        // survive.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only when the node is new or the stored value differs
        // from the current hash, which saves a node update on ordinary recompositions where the
        // position has not moved.
        if (composer.inserting || composer.rememberedValue() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
        }
        NodeUpdater.set(composer, modifier, ComposeUiNode.SetModifier)
        (state as ComposableLambda).invoke(androidx.compose.foundation.layout.a_2.a, composer, 6)
        // Closes the node opened by `startReusableNode`. Every emitting path in this class pairs
        // the two, and leaving one out would leave the composer's group structure unbalanced.
        composer.endNode()
    }

    // --- 1 ---
    private fun drawConnectionStatus(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading `.value` during composition subscribes this block to the state, so a new
        // `ConnectionStatus` recomposes it. The cast fails if the state holds any other type.
        val status = (state as MutableState<*>).value as ConnectionStatus
        // Each remembered callback sits in its own replace group, so the three `rememberedValue`
        // slots stay separate and in a fixed order across recompositions.
        composer.startReplaceGroup(2098158883)
        val vm = target as ConnectionViewModel
        // `changedInstance` compares the view model with the instance stored at this slot. A
        // different instance forces a new method reference, so the callback never points at a
        // stale view model.
        val vmChanged = composer.changedInstance(vm)
        var onSkip = composer.rememberedValue()
        // `Composer.Empty` marks a slot that has never been written, which is the case on first
        // composition. It therefore also creates the reference when the instance is unchanged.
        if (vmChanged || onSkip === Composer.Empty) {
            // Storing the bound reference hands `setupScreen` the same lambda object across
            // recompositions while `vm` stays the same, so the callee sees stable parameters.
            onSkip = vm::onSkipClick
            composer.updateRememberedValue(onSkip)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(2098160611)
        val vmChanged2 = composer.changedInstance(vm)
        var onBack = composer.rememberedValue()
        if (vmChanged2 || onBack === Composer.Empty) {
            onBack = vm::onBackClick
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(2098162339)
        val vmChanged3 = composer.changedInstance(vm)
        var onDone = composer.rememberedValue()
        if (vmChanged3 || onDone === Composer.Empty) {
            onDone = vm::onDoneClick
            composer.updateRememberedValue(onDone)
        }
        composer.endReplaceGroup()
        // The three callbacks are passed positionally as skip, back and done. Changing their order
        // would wire the buttons to the wrong handlers.
        setupScreen(null, status, onSkip as () -> Unit, onBack as () -> Unit, onDone as () -> Unit, composer, 0)
    }

    // --- 2 ---
    private fun drawHeader(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-1902793570)
        var semanticsBlock = composer.rememberedValue()
        // The semantics callback takes no inputs, so it is created once on first composition and
        // then reused without any change check.
        if (semanticsBlock === Composer.Empty) {
            semanticsBlock = SemanticsCallback(21)
            composer.updateRememberedValue(semanticsBlock)
        }
        composer.endReplaceGroup()
        val modifier = SemanticsModifiers.semantics(Modifier, false, semanticsBlock as (Any?) -> Unit)
        // The switch position comes from `enabledState` on the `SwitchSettings` held in `target`.
        // Reading it here recomposes the header when the setting flips. A null or non-Boolean
        // value makes the cast throw.
        val enabled = (target as SwitchSettings).enabledState.value as Boolean
        val text = stringOf(2131755060, composer)
        composer.startReplaceGroup(-1902785368)
        val viewModel = state as BrokerViewModel
        val vmChanged = composer.changedInstance(viewModel)
        var onCheckedChange = composer.rememberedValue()
        // The checked-change handler wraps the broker view model from `state` and is rebuilt only
        // when that view model instance changes.
        if (vmChanged || onCheckedChange === Composer.Empty) {
            onCheckedChange = BrokerCallback(viewModel, 1)
            composer.updateRememberedValue(onCheckedChange)
        }
        composer.endReplaceGroup()
        a_2.f(modifier, text, enabled, false, onCheckedChange as (Any?) -> Unit, composer, 0, 24)
    }

    // --- 3 ---
    private fun drawGroupRows(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.b_2.i(Modifier, 16f)
        // The outer column stacks one row per scene mode from the top, aligned to the start edge.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
        }
        NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
        // The loop sits inside its own replace group, so the rows it emits are grouped apart from
        // the column node's own slots.
        composer.startReplaceGroup(-697164756)
        // Rows follow the declaration order of `SceneMode.entries`. Both callbacks in each row are
        // created and remembered inside the loop body.
        for (mode in SceneMode.entries) {
            composer.startReplaceGroup(-998796736)
            // The row callback is rebuilt when the mode stored at this slot differs or the slot is
            // still empty. Otherwise the remembered `ModeCallback` is reused.
            val modeChanged = composer.changed(mode)
            var onRowClick = composer.rememberedValue()
            val onSelect = target as (Any?) -> Unit
            if (modeChanged || onRowClick === Composer.Empty) {
                // The row callback and the radio callback (built further down) share the same
                // `onSelect` and `mode`. They differ only in the last argument: 0 here, 1 for the
                // radio.
                onRowClick = ModeCallback(onSelect, mode, 0)
                composer.updateRememberedValue(onRowClick)
            }
            composer.endReplaceGroup()
            val rowModifier = androidx.compose.foundation.a_2.e(Modifier, false, null, onRowClick as () -> Unit, 7)
            // Each row places its children from the start and centers them vertically, with the
            // text first and the radio button second.
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignment.CenterVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setRowHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setRowHash)
            }
            NodeUpdater.set(composer, rowMaterialized, ComposeUiNode.SetModifier)
            // Weight 1 gives the label all width left over after the radio button, which pushes
            // the radio button to the row's end edge.
            val textModifier = RowScopeImpl.weight(Modifier, 1.0f)
            composer.startReplaceGroup(618613762)
            val resId: Int
            // The label resource is chosen by ordinal. For example, the entry with ordinal 1 gets
            // the second id. An entry with ordinal 3 or higher reaches `else` and throws
            // `NoWhenBranchMatchedException`.
            when (mode.ordinal) {
                0 -> {
                    resId = 2131755163
                }

                1 -> {
                    resId = 2131755266
                }

                2 -> {
                    resId = 2131755152
                }

                else -> throw NoWhenBranchMatchedException()
            }
            val label = stringOf(resId, composer)
            composer.endReplaceGroup()
            TextViews.text(label, textModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
            // `state` is read as a nullable `SceneMode`. When it is null, no row matches and every
            // radio button is drawn unselected.
            val selected = mode == state as SceneMode?
            composer.startReplaceGroup(1824221951)
            val modeChanged2 = composer.changed(mode)
            var onRadioClick = composer.rememberedValue()
            if (modeChanged2 || onRadioClick === Composer.Empty) {
                onRadioClick = ModeCallback(onSelect, mode, 1)
                composer.updateRememberedValue(onRadioClick)
            }
            composer.endReplaceGroup()
            RadioButtons.radioButton(selected, onRadioClick as () -> Unit, null, false, null, composer, 0)
            // Closes the row node inside the loop. The `endNode` after the loop closes the outer
            // column, so their order must not change.
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }

    // --- 4 ---
    private fun drawRows(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The column has no modifier of its own (`Modifier` is passed directly) and lists one row
        // per `DataType` entry.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
        }
        NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-5805505)
        for (dataType in DataType.entries) {
            composer.startReplaceGroup(930844003)
            // The interaction source is looked up in its own group and created through
            // `ComposeHelpers` when the slot is empty. It is then handed to the row modifier
            // together with the row callback.
            var interactionSource = composer.rememberedValue()
            if (interactionSource === Composer.Empty) {
                interactionSource = ComposeHelpers.rememberedInteractionSource(composer)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(930846180)
            val onSelect = target as (Any?) -> Unit
            // `or` is used instead of `||` so that both `changed` calls always run. Each call
            // consumes a slot, and short-circuiting would shift every later remembered value out
            // of place.
            val rowChanged = composer.changed(onSelect) or composer.changed(dataType)
            var onRowClick = composer.rememberedValue()
            if (rowChanged || onRowClick === Composer.Empty) {
                // The same `onSelect` and `dataType` feed both the row and the radio callbacks.
                // The two differ only in the last argument: 0 for the row, 1 for the radio.
                onRowClick = DataTypeCallback(onSelect, dataType, 0)
                composer.updateRememberedValue(onRowClick)
            }
            composer.endReplaceGroup()
            val rowModifier = androidx.compose.foundation.a_2.d(
                Modifier, interactionSource as MutableInteractionSource, null, false, null, onRowClick as () -> Unit, 28
            )
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignment.CenterVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setRowHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setRowHash)
            }
            NodeUpdater.set(composer, rowMaterialized, ComposeUiNode.SetModifier)
            val textModifier = RowScopeImpl.weight(Modifier, 1.0f)
            // The label text comes from the resource id stored on each `DataType` entry, resolved
            // through `stringOf` on every composition.
            TextViews.text(stringOf(dataType.label, composer), textModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131068)
            // The data-type icon sits between the weighted label and the radio button, so it stays
            // right next to the radio at the row's end.
            IconComposables.dataTypeIcon(dataType, composer, 0)
            // A null `state` leaves every radio button unselected. Otherwise exactly the entry
            // equal to `state` shows as selected.
            val selected = dataType == state as DataType?
            composer.startReplaceGroup(-827644241)
            val radioChanged = composer.changed(onSelect) or composer.changed(dataType)
            var onRadioClick = composer.rememberedValue()
            if (radioChanged || onRadioClick === Composer.Empty) {
                onRadioClick = DataTypeCallback(onSelect, dataType, 1)
                composer.updateRememberedValue(onRadioClick)
            }
            composer.endReplaceGroup()
            RadioButtons.radioButton(selected, onRadioClick as () -> Unit, null, false, null, composer, 0)
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }

    // --- 5 ---
    private fun drawLoading(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The `MutableState` is read during composition, so toggling it adds or removes the text
        // on the next recomposition.
        val loading = state as MutableState<*>
        val spacing = Dimens.itemSpacing
        // When the value is false the block emits nothing at all. A non-Boolean value makes the
        // cast throw.
        if (loading.value as Boolean) {
            // The title resource id is taken from the `Theme` in `target`. The other arguments are
            // passed through to `TextViews.text` unchanged.
            TextViews.text(stringOf((target as Theme).title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                null, null, composer, 0, 3072, 122878)
        }
    }

    // --- 6 ---
    private fun drawOnboarding(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading the status state here recomposes the onboarding bar whenever the
        // `ConnectionStatus` changes.
        val status = (state as MutableState<*>).value as ConnectionStatus
        composer.startReplaceGroup(-754852418)
        val vm = target as OnboardingViewModel
        // Each of the three onboarding callbacks is remembered the same way: a fresh bound
        // reference whenever the `OnboardingViewModel` instance changes, otherwise the stored one.
        val vmChanged = composer.changedInstance(vm)
        var onSkip = composer.rememberedValue()
        if (vmChanged || onSkip === Composer.Empty) {
            onSkip = vm::onSkipClick
            composer.updateRememberedValue(onSkip)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-754850558)
        val vmChanged2 = composer.changedInstance(vm)
        var onSettings = composer.rememberedValue()
        if (vmChanged2 || onSettings === Composer.Empty) {
            onSettings = vm::onSettingsClick
            composer.updateRememberedValue(onSettings)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-754848541)
        val vmChanged3 = composer.changedInstance(vm)
        var onAddWidget = composer.rememberedValue()
        if (vmChanged3 || onAddWidget === Composer.Empty) {
            onAddWidget = vm::onAddWidgetClick
            composer.updateRememberedValue(onAddWidget)
        }
        composer.endReplaceGroup()
        // Callbacks are passed positionally as skip, settings and add widget. The first argument
        // is null and the flags are 0.
        onboardingBar(null, status, onSkip as () -> Unit, onSettings as () -> Unit, onAddWidget as () -> Unit, composer, 0)
    }

    // --- 7 ---
    private fun drawProducts(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The same 16f value sets the outer padding and, further down, the spacing between items
        // in the inner product list.
        val padding = 16f
        val modifier = androidx.compose.foundation.layout.b_2.i(Modifier, padding)
        val centerHorizontally = Alignment.CenterHorizontally
        // The outer column centers its children horizontally and spaces the title, the subtitle
        // and the inner list 32f apart.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(32f), centerHorizontally, composer, 54)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdater.set(composer, localMap, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdater.set(composer, materialized, setModifier)
        val title = stringOf(2131755187, composer)
        val centered = TextAlignment(3)
        val typographyKey = TypographyLocal.key
        // The title takes `titleMedium` from the typography composition local. `consume` also
        // makes the title update when that local changes.
        TextViews.text(title, null, 0L, 0L, null, null, 0L, centered, 0L, 0, false, 0, 0, null,
            (composer.consume(typographyKey) as TypographyStyles).titleMedium, composer, 0, 0, 65022)
        TextViews.text(stringOf(2131755186, composer), null, 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 130558)
        // The inner list is a second column nested inside the outer one. It reuses the constructor
        // and setter references cached above instead of reading them again.
        val listPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(padding), Alignment.Start, composer, 6)
        val listHash = composer.compoundKeyHash
        val listLocalMap = composer.currentCompositionLocalMap
        val listMaterialized = composer.materializeModifier(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, listPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, listLocalMap, setLocals)
        if (composer.inserting || composer.rememberedValue() != listHash) {
            ComposeHelpers.setCompositeKeyHash(listHash, composer, listHash, setHash)
        }
        NodeUpdater.set(composer, listMaterialized, setModifier)
        composer.startReplaceGroup(-1645795011)
        // `target` is a `MutableState` holding the product list. Reading `.value` subscribes this
        // block, so loaded products replace the placeholders.
        val products = target as MutableState<*>
        // Shimmering placeholders while no products are loaded yet.
        if ((products.value as List<*>).isEmpty()) {
            // One shimmer placeholder is drawn per element of the three-element literal list. The
            // elements themselves are never read.
            for (placeholder in listOf("", "", "")) {
                // Each placeholder uses the `extraLarge` shape from the shape-set composition
                // local and a fill from `Colors.highlight`. `DonateSingletons.placeholderContent`
                // is passed in as its content.
                Placeholders.shimmer(null, false, 1000, 50, (composer.consume(ShapeSetLocal.key) as ShapeSet).extraLarge,
                    Colors.highlight, 0L, 0L, DonateSingletons.placeholderContent, composer, 100863360, 195)
            }
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1645759831)
        // With an empty list this loop draws nothing, so only the placeholders above are shown.
        // With products present the placeholders are skipped and one button is drawn per product.
        for (product in products.value as List<DonateProduct>) {
            val selected = product.selected
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val contentPadding = ButtonStyles.contentPadding
            val containerColor: Long
            // A selected product uses `errorContainer` as its container color, and an unselected
            // one uses `onSurface`. Each branch has its own replace group so that switching
            // branches keeps the slot layout consistent.
            if (selected) {
                composer.startReplaceGroup(-1889262568)
                containerColor = (composer.consume(ColorPaletteLocal.key) as ColorPalette).errorContainer
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1889260205)
                containerColor = (composer.consume(ColorPaletteLocal.key) as ColorPalette).onSurface
                composer.endReplaceGroup()
            }
            val contentColor: Long
            // The content color mirrors the container choice: `onErrorContainer` when selected,
            // `surface` otherwise. Both colors are read from the color-palette local.
            if (selected) {
                composer.startReplaceGroup(-1889256230)
                contentColor = (composer.consume(ColorPaletteLocal.key) as ColorPalette).onErrorContainer
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1889253807)
                contentColor = (composer.consume(ColorPaletteLocal.key) as ColorPalette).surface
                composer.endReplaceGroup()
            }
            val colors = ButtonStyles.colors(containerColor, contentColor, composer)
            composer.startReplaceGroup(-1889251504)
            val vm = state as DonateViewModel
            // The click handler is rebuilt when either the donate view model instance or the
            // product changes. `or` keeps both `changed` checks running.
            val itemChanged = composer.changedInstance(vm) or composer.changed(product)
            var onClick = composer.rememberedValue()
            if (itemChanged || onClick === Composer.Empty) {
                onClick = ItemCallback(vm, 2, product)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // The button spans the width held in `c_2.a`, and its content is a remembered
            // composable lambda that draws the product through `ItemContent`.
            Buttons.button(onClick as () -> Unit, fillWidth, false, null, colors, null, null,
                ComposableLambdas.remember(-1043135106, ItemContent(3, product), composer), composer, 805306416, 492)
        }
        composer.endReplaceGroup()
        // The first `endNode` closes the inner list column and the second closes the outer column,
        // in the reverse of the order they were opened.
        composer.endNode()
        composer.endNode()
    }

    // --- 8 ---
    private fun drawScene(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The same 8f value goes into both the column modifier and the text-field modifier.
        val padding = 8f
        val modifier = androidx.compose.foundation.layout.b_2.k(Modifier, 0.0f, padding, 1)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
        }
        NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
        val fieldModifier = androidx.compose.foundation.layout.b_2.k(Modifier, padding, 0.0f, 2)
        // `state` is a `State` holding the field's current value. Reading it here redraws the
        // field whenever the value changes.
        val value = (state as State<*>).value as InputValue
        composer.startReplaceGroup(1221106734)
        val vm = target as SceneViewModel
        val vmChanged = composer.changedInstance(vm)
        var onValueChange = composer.rememberedValue()
        if (vmChanged || onValueChange === Composer.Empty) {
            // Text edits go to `SceneCallback(vm, 0)`, while the dropdown further down uses
            // `SceneCallback(vm, 1)`. Each is rebuilt only when the scene view model instance
            // changes.
            onValueChange = SceneCallback(vm, 0)
            composer.updateRememberedValue(onValueChange)
        }
        composer.endReplaceGroup()
        labeledTextField(fieldModifier, value, 2131755369, false, null, onValueChange as (Any?) -> Unit, null, null, null, null, null,
            composer, 390, 0, 2008)
        // `selectedGroup()` is read as a nullable `GroupUI`. When it is null the dropdown is left
        // out, and only the text field remains in the column.
        val group = vm.selectedGroup().value as GroupUI?
        composer.startReplaceGroup(1221114588)
        if (group != null) {
            val label = stringOf(2131755226, composer)
            val name = group.info.name
            // The dropdown options come from `vm.items()`, read at composition time. The current
            // group's name is shown as the selected text.
            val items = vm.items().value as List<*>
            composer.startReplaceGroup(-1049899794)
            val vmChanged2 = composer.changedInstance(vm)
            var onSelect = composer.rememberedValue()
            if (vmChanged2 || onSelect === Composer.Empty) {
                onSelect = SceneCallback(vm, 1)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceGroup()
            Pickers.dropdown(null, label, name, false, false, items, onSelect as (Any?) -> Unit, composer, 0, 25)
        }
        composer.endReplaceGroup()
        composer.endNode()
    }

    // --- 9 ---
    private fun drawGroups(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val viewModel = target as SceneMapHolder
        val openScene = state as (String) -> Unit
        // Hands the view model and the scene-opening callback straight to `GroupsRoute`, with a
        // null first argument and flags 0.
        GroupsRoute(null, viewModel, openScene, composer, 0)
    }

    // --- 10 ---
    private fun drawBody(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The scroll state is remembered across recompositions, so the scroll position is kept
        // while the body redraws.
        val scrollState = Scrolling.rememberScrollState(6, 0, composer)
        // The vertical scroll is attached to the column's own modifier, so the whole body,
        // including any error text, scrolls together.
        val modifier = Scrolling.verticalScroll(androidx.compose.foundation.layout.c_2.a, scrollState)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
        }
        NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
        val scope = ColumnScopeImpl
        composer.startReplaceGroup(1402216504)
        // `target` holds an optional error message. When it is null, only the child content is
        // drawn.
        val error = target as String?
        if (error != null) {
            val textModifier = androidx.compose.foundation.layout.b_2.i(Modifier, 16f)
            val style = (composer.consume(TypographyLocal.key) as TypographyStyles).bodyLarge
            // The error text uses the palette's `primary` color and the `bodyLarge` typography,
            // with 16f of padding around it.
            TextViews.text(error, textModifier, (composer.consume(ColorPaletteLocal.key) as ColorPalette).primary, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
        }
        composer.endReplaceGroup()
        (state as ComposableLambda).invoke(scope, composer, 6)
        composer.endNode()
    }

    // --- 11 ---
    private fun drawButton(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(190436143)
        val first = target as () -> Unit
        val firstChanged = composer.changed(first)
        val second = state as () -> Unit
        // The click handler depends on both callbacks. `or` makes sure each `changed` call runs
        // and updates its slot even when the first one already reports a change.
        val callbacksChanged = firstChanged or composer.changed(second)
        var onClick = composer.rememberedValue()
        if (callbacksChanged || onClick === Composer.Empty) {
            // `PairCallback` combines `first` and `second` into the one click handler the button
            // receives. It is rebuilt only when either of them changes.
            onClick = PairCallback(first, second, 1)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // The button has no modifier or colors of its own. Its label content is the shared
        // `ButtonSingletons.label`.
        Buttons.button(onClick as () -> Unit, null, false, null, null, null, null, ButtonSingletons.label, composer, 805306368, 510)
    }

    // --- 12 ---
    private fun buildActionBar(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The status text is read from a `MutableState`, so changing it recomposes the action bar.
        val status = (state as MutableState<*>).value as String
        composer.startReplaceGroup(-1097920719)
        val vm = target as WidgetViewModel
        val changed1 = composer.changedInstance(vm)
        var onTerminal = composer.rememberedValue()
        // `Composer.Empty` is read once and then compared against all six remembered slots below.
        val empty = Composer.Empty
        // Each of the six handlers follows the same rule: a new bound reference whenever the
        // `WidgetViewModel` instance changes, otherwise the one stored at that slot.
        if (changed1 || onTerminal === empty) {
            onTerminal = vm::onTerminalClick
            composer.updateRememberedValue(onTerminal)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1097918867)
        val changed2 = composer.changedInstance(vm)
        var onEdit = composer.rememberedValue()
        if (changed2 || onEdit === empty) {
            onEdit = vm::onEditClick
            composer.updateRememberedValue(onEdit)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1097916941)
        val changed3 = composer.changedInstance(vm)
        var onRemoveData = composer.rememberedValue()
        if (changed3 || onRemoveData === empty) {
            onRemoveData = vm::onRemoveDataClick
            composer.updateRememberedValue(onRemoveData)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1097914961)
        val changed4 = composer.changedInstance(vm)
        var onRemove = composer.rememberedValue()
        if (changed4 || onRemove === empty) {
            onRemove = vm::onRemoveClick
            composer.updateRememberedValue(onRemove)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1097913171)
        val changed5 = composer.changedInstance(vm)
        var onBack = composer.rememberedValue()
        if (changed5 || onBack === empty) {
            onBack = vm::onBackClick
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1097911410)
        val changed6 = composer.changedInstance(vm)
        var onClone = composer.rememberedValue()
        if (changed6 || onClone === empty) {
            onClone = vm::onCloneClick
            composer.updateRememberedValue(onClone)
        }
        composer.endReplaceGroup()
        // The six handlers are passed positionally in this order: terminal, edit, remove data,
        // remove, back, clone. Reordering them would attach actions to the wrong buttons.
        widgetActions(status, onTerminal as () -> Unit, onEdit as () -> Unit, onRemoveData as () -> Unit, onRemove as () -> Unit,
            onBack as () -> Unit, onClone as () -> Unit, composer, 0)
    }

    // --- 13 ---
    private fun drawSceneItems(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // `target` must be the `EnumEntries` of `SceneAction`. One clickable text line is drawn
        // per action, in declaration order.
        for (action in target as EnumEntries<SceneAction>) {
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            composer.startReplaceGroup(13061325)
            val onSelect = state as (Any?) -> Unit
            // The item handler is rebuilt when either the selection callback in `state` or the
            // action changes. `or` keeps both slot checks in step.
            val itemChanged = composer.changed(onSelect) or composer.changed(action)
            var onClick = composer.rememberedValue()
            if (itemChanged || onClick === Composer.Empty) {
                // Each item's handler is an `ItemCallback` built from the selection callback, the
                // constant 11 and the action.
                onClick = ItemCallback(onSelect, 11, action)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // The modifier is built from the full-width base and the remembered click handler,
            // then wrapped once more with the 4f argument.
            val modifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.a_2.e(fillWidth,
                false, null, onClick as () -> Unit, 7), 0.0f, 0.0f, 0.0f, 4f, 7)
            val label = stringOf(action.label, composer)
            // The label takes its text from the action's resource id and uses the `titleSmall`
            // typography.
            val style = (composer.consume(TypographyLocal.key) as TypographyStyles).titleSmall
            TextViews.text(label, modifier, 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                65020)
        }
    }

    // --- 14 ---
    private fun drawSceneEditor(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(627753892)
        var semanticsBlock = composer.rememberedValue()
        if (semanticsBlock === Composer.Empty) {
            // The editor's semantics callback has no inputs, so it is created once and reused
            // without a change check.
            semanticsBlock = EditorSemantics(2)
            composer.updateRememberedValue(semanticsBlock)
        }
        composer.endReplaceGroup()
        // `target` supplies the editor's callback and `state` its `GroupsViewModel`. A mismatch on
        // either makes the cast throw before anything is drawn.
        groupEditor(SemanticsModifiers.semantics(Modifier, false, semanticsBlock as (Any?) -> Unit), target as (Any?) -> Unit,
            state as GroupsViewModel, composer, 0)
    }

    // --- 15 ---
    private fun buildDetailsContent(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The whole row reacts to clicks with the callback in `target`. The 16f padding is applied
        // outside that click modifier.
        val clickable = androidx.compose.foundation.a_2.e(Modifier, false, null, target as () -> Unit, 7)
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.b_2.i(clickable, padding)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
        }
        NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
        // `state` must be a `NotificationExecutionConditions`. Its concrete subtype, numeric or
        // text, decides the summary line below.
        val details = state as NotificationExecutionConditions
        // Only `NotificationVariant2` entries are considered here. The chat icon is shown if at
        // least one of them is enabled, and an empty or all-disabled list hides it.
        val chatItems = (details.notifications as Iterable<*>).filterIsInstance<NotificationVariant2>()
        val showChat = chatItems.any { it.enabled }
        // The summary text takes the remaining row width, so the icons that follow line up at the
        // end edge.
        val textModifier = RowScopeImpl.weight(Modifier, 1.0f)
        val textColor = (composer.consume(ColorPaletteLocal.key) as ColorPalette).primary
        composer.startReplaceGroup(-27325639)
        val text: String
        // For numeric conditions `primaryValue` wins. For example, a primary value of 2.5 gives
        // the first label followed by ": 2.5". When both values are null, `NotImplementedError` is
        // thrown.
        if (details is NumericNotification) {
            composer.startReplaceGroup(-533434471)
            composer.startReplaceGroup(1197831890)
            val primaryValue = details.primaryValue
            val labelAndValue: Pair<Int, Float>
            if (primaryValue != null) {
                labelAndValue = Pair(2131755239, primaryValue)
            } else {
                val secondaryValue = details.secondaryValue
                    ?: throw NotImplementedError("Not implemented for \u0441onditions:$details")
                labelAndValue = Pair(2131755240, secondaryValue)
            }
            text = stringOf(labelAndValue.first, composer) + ": " + labelAndValue.second
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            // Any condition that is neither numeric nor text throws through
            // `ComposeHelpers.noWhenBranch`, so new subtypes must be added here before they are
            // shown.
            if (details !is TextNotification) {
                throw ComposeHelpers.noWhenBranch(-533435782, composer, false)
            }
            composer.startReplaceGroup(-533432777)
            composer.startReplaceGroup(-846600315)
            // For text conditions the summary is the resolved label, then ": ", then the
            // condition's `value`.
            text = stringOf(2131755238, composer) + ": " + details.value
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        // Closes the outer group that wraps both branches. It is needed because each branch opens
        // two nested groups of its own.
        composer.endReplaceGroup()
        // The summary is drawn in the palette's `primary` color with `bodySmall` typography.
        TextViews.text(text, textModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            (composer.consume(TypographyLocal.key) as TypographyStyles).bodySmall, composer, 0, 0, 65528)
        composer.startReplaceGroup(-1973757871)
        if (showChat) {
            // A spacer of the row padding width separates the chat icon from the summary text.
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.i(Modifier, padding))
            var chatIcon = ChatIconCache.chat
            // Built once, then cached.
            if (chatIcon == null) {
                // The icon is laid out on a 24 by 24 size and viewport before its path is built.
                val builder = VectorImageBuilder("Filled.Chat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = VectorDefaults.fillType
                val fill = SolidFill(Colors.black)
                val path = PathBuilder(11, 0.toByte())
                path.moveTo(20.0f, 2.0f)
                path.lineTo(4.0f, 2.0f)
                path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.lineTo(2.0f, 22.0f)
                path.lineToRelative(4.0f, -4.0f)
                path.horizontalLineToRelative(14.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(22.0f, 4.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(6.0f, 9.0f)
                path.horizontalLineToRelative(12.0f)
                path.verticalLineToRelative(2.0f)
                path.lineTo(6.0f, 11.0f)
                path.lineTo(6.0f, 9.0f)
                path.close()
                path.moveTo(14.0f, 14.0f)
                path.lineTo(6.0f, 14.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(8.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                path.moveTo(18.0f, 8.0f)
                path.lineTo(6.0f, 8.0f)
                path.lineTo(6.0f, 6.0f)
                path.horizontalLineToRelative(12.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                // The finished path is added with a solid black fill, and `build()` turns the
                // builder into the image that is then cached.
                VectorImageBuilder.addPath(builder, path.nodes, fill)
                chatIcon = builder.build()
                // Storing the built image in `ChatIconCache.chat` means later compositions find a
                // non-null value and skip the path construction.
                ChatIconCache.chat = chatIcon
            }
            IconViews.vectorIcon(chatIcon, null, null, 0L, composer, 48, 12)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1973746784)
        // Light icons come only from `NotificationVariant1` entries. Each enabled one adds a
        // spacer and its own tinted icon, so several can appear in a row.
        val lightItems = (details.notifications as Iterable<*>).filterIsInstance<NotificationVariant1>()
        for (item in lightItems) {
            // A replace group is opened for every item, enabled or not, so toggling one item
            // changes only its own group's contents.
            composer.startReplaceGroup(-1973745159)
            if (item.enabled) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.i(Modifier, padding))
                var lightIcon = IconComposables.lightMode
                // Built once, then cached.
                if (lightIcon == null) {
                    // The light-mode image uses the same 24 by 24 size and viewport as the chat
                    // icon, and its path is built only on first use.
                    val builder = VectorImageBuilder("Filled.LightMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidFill(Colors.black)
                    val path = PathBuilder(11, 0.toByte())
                    path.moveTo(12.0f, 7.0f)
                    path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                    path.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                    path.reflectiveCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f)
                    path.reflectiveCurveTo(14.76f, 7.0f, 12.0f, 7.0f)
                    path.lineTo(12.0f, 7.0f)
                    path.close()
                    path.moveTo(2.0f, 13.0f)
                    path.lineToRelative(2.0f, 0.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                    path.lineToRelative(-2.0f, 0.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.reflectiveCurveTo(1.45f, 13.0f, 2.0f, 13.0f)
                    path.close()
                    path.moveTo(20.0f, 13.0f)
                    path.lineToRelative(2.0f, 0.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                    path.lineToRelative(-2.0f, 0.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.reflectiveCurveTo(19.45f, 13.0f, 20.0f, 13.0f)
                    path.close()
                    path.moveTo(11.0f, 2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                    path.verticalLineTo(2.0f)
                    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.reflectiveCurveTo(11.0f, 1.45f, 11.0f, 2.0f)
                    path.close()
                    path.moveTo(11.0f, 20.0f)
                    path.verticalLineToRelative(2.0f)
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.curveTo(11.45f, 19.0f, 11.0f, 19.45f, 11.0f, 20.0f)
                    path.close()
                    path.moveTo(5.99f, 4.58f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.lineToRelative(1.06f, 1.06f)
                    path.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f)
                    path.reflectiveCurveToRelative(0.39f, -1.03f, 0.0f, -1.41f)
                    path.lineTo(5.99f, 4.58f)
                    path.close()
                    path.moveTo(18.36f, 16.95f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.lineToRelative(1.06f, 1.06f)
                    path.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f)
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                    path.lineTo(18.36f, 16.95f)
                    path.close()
                    path.moveTo(19.42f, 5.99f)
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.lineToRelative(-1.06f, 1.06f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.reflectiveCurveToRelative(1.03f, 0.39f, 1.41f, 0.0f)
                    path.lineTo(19.42f, 5.99f)
                    path.close()
                    path.moveTo(7.05f, 18.36f)
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.lineToRelative(-1.06f, 1.06f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.reflectiveCurveToRelative(1.03f, 0.39f, 1.41f, 0.0f)
                    path.lineTo(7.05f, 18.36f)
                    path.close()
                    VectorImageBuilder.addPath(builder, path.nodes, fill)
                    lightIcon = builder.build()
                    // The built image is stored on `IconComposables.lightMode`, so every later
                    // item and composition reuses it.
                    IconComposables.lightMode = lightIcon
                }
                // Each icon is tinted with the item's own ARGB `color`, converted through
                // `ColorConversions.fromArgb`. Two enabled items with different colors therefore
                // show different tints.
                IconViews.vectorIcon(lightIcon, null, null, ColorConversions.fromArgb(item.color), composer, 48, 4)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        // Closes the row node opened at the start of this branch, after the summary text and every
        // icon have been emitted.
        composer.endNode()
    }

    // --- 16 ---
    private fun buildListContent(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val fillWidth = androidx.compose.foundation.layout.c_2.a
        val cells = AdaptiveCells(36)
        val spacing = Arrangements.spacedBy(4f)
        composer.startReplaceGroup(-849432493)
        // `target` must be a `List`. `changedInstance` checks its identity, so changing the same
        // list in place does not rebuild the grid content.
        val records = target as List<*>
        val recordsChanged = composer.changedInstance(records)
        var content = composer.rememberedValue()
        if (recordsChanged || content === Composer.Empty) {
            // The grid content combines the records, the constant 19 and the `MutableState` from
            // `state`. Only a change in the list instance replaces it.
            content = GridItems(records, 19, state as MutableState<*>)
            composer.updateRememberedValue(content)
        }
        composer.endReplaceGroup()
        // The grid uses the adaptive cells, the full-width modifier in `c_2.a` and 4f spacing, and
        // receives the remembered content callback.
        verticalGrid(cells, fillWidth, null, null, null, spacing, null, false, content as (Any?) -> Unit, composer, 1572912)
    }

    // --- 17 ---
    private fun buildToggleContent(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val checkedState = state as MutableState<*>
        val value = checkedState.value as Boolean
        val toggle = target as IconToggle
        // `iconFor` picks a resource number for the current checked value. A null result means
        // nothing is drawn for that state.
        val number = toggle.iconFor(value)
        if (number != null) {
            // The number is narrowed with `toInt()` and used as the resource id for
            // `Painters.painterFor`.
            val painter = Painters.painterFor(number.toInt(), 0, composer)
            // The state is read a second time for the tint. For example, true selects
            // `checkedColor` and false `uncheckedColor`, each converted from ARGB.
            val value2 = checkedState.value as Boolean
            val colors = toggle.colors
            IconViews.painterIcon(painter, null, null,
                if (value2) ColorConversions.fromArgb(colors.checkedColor) else ColorConversions.fromArgb(colors.uncheckedColor),
                composer, 48, 4)
        }
    }

    // --- default ---
    private fun drawHost(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val fillSize = androidx.compose.foundation.layout.c_2.c
        // `target` must be a `ViewHost`. Its `view` is embedded in the composition and fills the
        // available size.
        val view = (target as ViewHost).view
        composer.startReplaceGroup(-755576494)
        val block = state as (Any?, Any?) -> Unit
        // The wrapper around the two-argument callback in `state` is rebuilt only when that
        // callback changes. Otherwise the stored `HostCallback` is reused.
        val blockChanged = composer.changed(block)
        var wrapped = composer.rememberedValue()
        if (blockChanged || wrapped === Composer.Empty) {
            wrapped = HostCallback(26, block)
            composer.updateRememberedValue(wrapped)
        }
        composer.endReplaceGroup()
        // Embeds the host view with the fill-size modifier, the view and the wrapped callback,
        // passing flags 6.
        Scrolling.embed(fillSize, view, wrapped as (Any?, Any?) -> Unit, composer, 6)
    }
}
