/*
 * Renders one of several screen pieces as a composable function of (Composer, Int), choosing the
 * branch by caseIndex. Each branch reads its inputs from four untyped captured slots and casts
 * them to the types it expects. Branches 0, 3, 4 and the fallback each emit a column layout node
 * directly through the Composer and must close it with endNode. Branches 1 and 2 hand off to app
 * bar, scaffold and dialog composables. Callbacks and state holders are cached in the slot table
 * through rememberedValue and updateRememberedValue inside replace groups, so the order of those
 * calls within a branch must stay the same between recompositions.
 */
package app.broker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.form.FormOptions
import app.form.FormSections
import app.model.EntrySettings
import app.model.FormData
import app.model.Group
import app.model.Item
import app.model.NamedValue
import app.model.PropertyItem
import app.nav.Navigator
import app.permission.AccessGranted
import app.permission.PermissionUi
import app.ui.bars.BarActionsLambda
import app.ui.bars.BarContentLambda
import app.ui.bars.BarSingletons
import app.ui.chrome.ChromeBars
import app.ui.chrome.ChromeEffects
import app.ui.common.CommonLambdas
import app.ui.components.CallbackLambda
import app.ui.components.DialogRequest
import app.ui.components.DismissLambda
import app.ui.components.HostLambda
import app.ui.components.InputFieldState
import app.ui.components.InputFields
import app.ui.components.ScreenModel
import app.ui.components.SelectionModel
import app.ui.components.StateSetterLambda
import app.ui.dialog.Dialogs
import app.ui.editor.ClearFocusLambda
import app.ui.editor.EditorSingletons
import app.ui.editor.EditorViewModel
import app.ui.editor.GroupChangedEffect
import app.ui.editor.ItemChangedEffect
import app.ui.input.TextInputs
import app.ui.modifiers.Modifiers
import app.ui.preview.Previews
import app.ui.property.PropertyClickLambda
import app.ui.screens.MainScreenModel
import app.ui.screens.SaveClickLambda
import app.ui.select.Selectors
import kotlinx.coroutines.CoroutineScope

/**
 * The caller picks a branch at construction, and the meaning of each captured slot depends on
 * caseIndex. A slot of the wrong class fails with ClassCastException when that branch casts it,
 * not when the object is built.
 */
class ComposeScreenLambda(
    val captured2: Any?,
    val captured1: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds branch 4. onChange goes to captured1, item to captured2, input to captured3 and
     * selection to captured4. This matches the casts in that branch even though the parameter
     * order differs from the primary constructor.
     */
    constructor(
        onChange: (Any?) -> Unit,
        item: PropertyItem,
        input: InputFieldState,
        selection: MutableState<*>
    ) : this(item, onChange, input, selection, 4)

    /**
     * flags holds the caller's change bits. For example, flags 6 gives 6 and 3 = 2, so a composer
     * that is skipping jumps past the whole group and keeps the previous output. Flags 1 gives 1
     * and always runs the branch.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when the caller reports nothing changed
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any caseIndex other than 0 to 4 falls through to the two-field form in the else branch.
        when (caseIndex) {
        0 -> {
            // The same 8 dp value is both the outer padding and the gap between children.
            val spacing = 8.dp
            val modifier = Modifier.padding(spacing)
            val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // Node emission follows a fixed order. First start the reusable node, then create it
            // only while inserting or reuse the existing one. Then apply the measure policy,
            // composition locals, key hash and modifier before any children, and close with a
            // matching endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in a slot and applied to the node only on first insert or
            // when it differs from the stored value, so an unchanged position causes no node
            // update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val formData = captured2 as FormData
            val onChange = captured1 as (Any?) -> Unit
            val firstFocus = captured3 as FocusRequester
            val secondFocus = captured4 as FocusRequester
            // Both sections share the same two focus requesters and change callback. They are laid
            // out top then bottom in call order.
            FormSections.TopSection(3456, composer, firstFocus, secondFocus, onChange, formData)
            FormSections.BottomSection(3078, composer, firstFocus, secondFocus, onChange, formData)
            // Closes the node opened by startReusableNode. Without it, every later emission would
            // be nested inside this column.
            composer.endNode()
        }
        1 -> {
            val status = PermissionUi.rememberAccessStatus(composer)
            val selection = captured2 as SelectionModel
            // Example: a values array of length 1 counts as expanded even when the selection is
            // incomplete. An array of length 3 expands only once isComplete() returns true. A
            // value that is not an array throws ClassCastException.
            val expanded: Boolean = (selection.values.value as Array<*>).size == 1 || selection.isComplete()
            val expandedState = captured3 as MutableState<Boolean>
            // The computed flag is written into the shared state on every composition, so other
            // readers of expandedState see the latest result.
            expandedState.value = expanded
            val granted = status is AccessGranted
            val menuState = captured4 as MutableState<*>
            // Only missing access combined with a collapsed state shows the plain top bar. Granted
            // access or an expanded state both take the collapsible bar.
            if (!granted && !expandedState.value) {
                composer.startReplaceGroup(-1414953295)
                TopAppBar(
                    BarSingletons.title, null, null,
                    rememberComposableLambda(-905612074, BarActionsLambda(0, menuState), composer),
                    0.0f, null, null, null, composer, 3078, 246
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1416247173)
                val isExpanded = expandedState.value
                val enabled = !selection.isComplete()
                // In this branch showGranted is true only when access is granted and the bar is
                // collapsed. Granted and collapsed gives true; granted and expanded gives false.
                val showGranted = !expandedState.value && status == AccessGranted
                val title = stringResource(2131755227, composer)
                val onEvent = captured1 as (Any?) -> Unit
                val content = rememberComposableLambda(288594579, ScreenActionLambda(onEvent, menuState, 2), composer)
                composer.startReplaceGroup(-322741184)
                // The event callback is rebuilt only on first run or when onEvent is a different
                // value than last time. Otherwise the bar receives the same instance across
                // recompositions.
                val changed = composer.changed(onEvent)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = CallbackLambda(onEvent, 12)
                    composer.updateRememberedValue(callback)
                }
                val onCallback = callback as (Any?) -> Unit
                composer.endReplaceGroup()
                ChromeBars.CollapsibleBar(isExpanded, title, enabled, showGranted, false, content, onCallback, composer, 221184, 0)
                composer.endReplaceGroup()
            }
        }
        2 -> {
            val screenModel: ScreenModel = captured2 as MainScreenModel
            // The system bar colour follows the model's barState.
            ChromeEffects.SystemBarColor(screenModel.barState, null, null, composer, 0)
            composer.startReplaceGroup(1606747831)
            var semanticsBlock = composer.rememberedValue()
            // Remembered with no keys, so the semantics block is created once for this position
            // and reused afterwards.
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = CommonLambdas(27)
                composer.updateRememberedValue(semanticsBlock)
            }
            val properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
            composer.endReplaceGroup()
            // The Scaffold gets a snackbar host built on the captured SnackbarHostState. Its
            // content is built from the screen model and the navigator.
            Scaffold(
                Modifier.semantics(mergeDescendants = false, properties = properties), null, null,
                rememberComposableLambda(891051015, HostLambda(4, captured1 as SnackbarHostState), composer), null,
                0, 0L, 0L, null,
                rememberComposableLambda(-280034722, BarContentLambda(screenModel, 3, captured3 as Navigator), composer),
                composer, 805309440, 502
            )
            val dialogState = captured4 as MutableState<DialogRequest?>
            val request = dialogState.value
            // A non-null request in dialogState is what makes the dialog visible. Setting the
            // state back to null hides it on the next composition.
            val visible = request != null
            composer.startReplaceGroup(1606834701)
            var dismiss = composer.rememberedValue()
            // The dismiss callback is created once and holds the dialogState holder itself, not
            // its current value, so the same instance serves every request.
            if (dismiss === Composer.Empty) {
                dismiss = DismissLambda(15, dialogState)
                composer.updateRememberedValue(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            composer.endReplaceGroup()
            // The dialog content receives both the current request and the state holder it came
            // from.
            Dialogs.ConditionalDialog(
                visible, onDismiss,
                rememberComposableLambda(1598725000, BarContentLambda(request, 4, dialogState), composer),
                composer, 432
            )
        }
        3 -> {
            // Each remember step below reads the next slot in order. Adding, removing or
            // reordering them shifts which cached value each read returns.
            composer.startReplaceGroup(-1030589439)
            var groupHolder = composer.rememberedValue()
            val settings = captured1 as EntrySettings
            val groups = captured2 as ParcelableSnapshotMutableState<*>
            val selectedId = settings.itemId
            if (groupHolder === Composer.Empty) {
                // The starting group is the first one whose items include settings.itemId. For
                // example, with groups A and B and the id only in B, B is chosen. With no match
                // the first group is used, and an empty group list makes first() throw
                // NoSuchElementException.
                val initialGroup = (groups.value as List<Group>).firstOrNull { group ->
                    Selectors.itemsOf(group).firstOrNull { it.id == selectedId } != null
                }
                groupHolder = mutableStateOf(initialGroup ?: (groups.value as List<Group>).first())
                composer.updateRememberedValue(groupHolder)
            }
            val selectedGroup = groupHolder as MutableState<Group>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1030580027)
            var itemHolder = composer.rememberedValue()
            if (itemHolder === Composer.Empty) {
                // The starting item is the one with the selected id inside the chosen group,
                // otherwise that group's first item. A group with no items throws from first().
                val initialItem = Selectors.itemsOf(selectedGroup.value).firstOrNull { it.id == selectedId }
                itemHolder = mutableStateOf(initialItem ?: Selectors.itemsOf(selectedGroup.value).first())
                composer.updateRememberedValue(itemHolder)
            }
            val selectedItem = itemHolder as MutableState<Item>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1030571411)
            var inputHolder = composer.rememberedValue()
            if (inputHolder === Composer.Empty) {
                // The input starts from settings.text and is set up only once. The slot has no
                // key, so later changes to settings do not reset the field.
                inputHolder = mutableStateOf(InputFieldState(TextFieldValue(text = settings.text), 2))
                composer.updateRememberedValue(inputHolder)
            }
            val inputState = inputHolder as MutableState<InputFieldState>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1030564075)
            var optionsHolder = composer.rememberedValue()
            if (optionsHolder === Composer.Empty) {
                // This initializer runs once, for the starting item. ItemChangedEffect below is
                // given this same holder.
                optionsHolder = mutableStateOf(FormOptions.optionsFor(selectedItem.value))
                composer.updateRememberedValue(optionsHolder)
            }
            val optionsState = optionsHolder as MutableState<List<*>>
            composer.endReplaceGroup()
            // Read here so the clear-focus callback further down can be rebuilt when the focus
            // manager instance changes.
            val focusManager = composer.consume(LocalFocusManager) as FocusManager
            val group = selectedGroup.value
            composer.startReplaceGroup(-1030558035)
            var groupEffect = composer.rememberedValue()
            if (groupEffect === Composer.Empty) {
                groupEffect = GroupChangedEffect(selectedGroup, selectedItem, null)
                composer.updateRememberedValue(groupEffect)
            }
            val onGroupChanged = groupEffect as suspend CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            // Keyed on the current group value, so the effect is cancelled and relaunched whenever
            // a different group is selected. The effect object itself is created once and reaches
            // the state through the holders it was given.
            LaunchedEffect(composer, group, onGroupChanged)
            val item = selectedItem.value
            composer.startReplaceGroup(-1030553711)
            var itemEffect = composer.rememberedValue()
            if (itemEffect === Composer.Empty) {
                itemEffect = ItemChangedEffect(selectedItem, optionsState, null)
                composer.updateRememberedValue(itemEffect)
            }
            val onItemChanged = itemEffect as suspend CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            // Likewise relaunched whenever the selected item changes. It receives the item holder
            // and the options holder.
            LaunchedEffect(composer, item, onItemChanged)
            val spacing = 16.dp
            val modifier = Modifier.padding(spacing)
            // Top arrangement without spacing: the 16 dp gaps come from the explicit Spacers,
            // while the same value pads the column.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Title text styled with the theme's titleMedium, read from LocalTypography.
            Text(
                stringResource(2131755041, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.consume(LocalTypography) as Typography).titleMedium, composer, 0, 0, 65534
            )
            Spacer(composer, Modifier.height(spacing))
            val groupLabel = stringResource(2131755556, composer)
            val groupName = selectedGroup.value.displayName()
            val groupList = groups.value as List<Group>
            composer.startReplaceGroup(612300456)
            var groupSelect = composer.rememberedValue()
            if (groupSelect === Composer.Empty) {
                // The setter is cached once and captures the group holder. A dropdown choice
                // therefore writes selectedGroup, which changes the key of the group effect on the
                // next composition.
                groupSelect = StateSetterLambda(4, selectedGroup)
                composer.updateRememberedValue(groupSelect)
            }
            val onGroupSelected = groupSelect as (Any?) -> Unit
            composer.endReplaceGroup()
            Selectors.DropdownSelector(null, groupLabel, groupName, false, false, groupList, onGroupSelected, composer, 1572864, 25)
            Spacer(composer, Modifier.height(spacing))
            val itemLabel = stringResource(2131755560, composer)
            val itemTitle = selectedItem.value.title
            // The item list is recomputed from the current group on every composition, so it
            // follows a group change at once. selectedItem changes only when something writes its
            // holder, such as the item dropdown's setter.
            val itemList = Selectors.itemsOf(selectedGroup.value)
            composer.startReplaceGroup(612312176)
            var itemSelect = composer.rememberedValue()
            if (itemSelect === Composer.Empty) {
                itemSelect = StateSetterLambda(5, selectedItem)
                composer.updateRememberedValue(itemSelect)
            }
            val onItemSelected = itemSelect as (Any?) -> Unit
            composer.endReplaceGroup()
            Selectors.DropdownSelector(null, itemLabel, itemTitle, false, false, itemList, onItemSelected, composer, 1572864, 25)
            Spacer(composer, Modifier.height(spacing))
            val input = inputState.value
            val options = optionsState.value
            composer.startReplaceGroup(612323350)
            // changedInstance compares by identity, so a new FocusManager instance produces a new
            // ClearFocusLambda.
            val focusChanged = composer.changedInstance(focusManager)
            var clearFocus = composer.rememberedValue()
            if (focusChanged || clearFocus === Composer.Empty) {
                clearFocus = ClearFocusLambda(focusManager, 0)
                composer.updateRememberedValue(clearFocus)
            }
            val onDone = clearFocus as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(612325913)
            var inputChange = composer.rememberedValue()
            if (inputChange === Composer.Empty) {
                inputChange = StateSetterLambda(6, inputState)
                composer.updateRememberedValue(inputChange)
            }
            val onInputChange = inputChange as (Any?) -> Unit
            composer.endReplaceGroup()
            InputFields.OptionField(null, input, options, 2131755552, null, false, 0, onDone, false, onInputChange, composer, 3072, 6, 753)
            Spacer(composer, Modifier.height(spacing))
            composer.startReplaceGroup(612332115)
            val viewModel = captured3 as EditorViewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            val onSaved = captured4 as () -> Unit
            // Both checks are combined with or, so neither call is skipped and the slot reads stay
            // in step.
            val changed = viewModelChanged or composer.changed(onSaved)
            var save = composer.rememberedValue()
            if (changed || save === Composer.Empty) {
                // Rebuilt when the view model instance or onSaved changes. It is handed the item
                // and input holders rather than their current values.
                save = SaveClickLambda(viewModel, onSaved, selectedItem, inputState)
                composer.updateRememberedValue(save)
            }
            val onSave = save as () -> Unit
            composer.endReplaceGroup()
            // A full-width button whose label is a shared composable from EditorSingletons.
            Button(onSave, Modifier.fillMaxWidth(), false, null, null, null, null, EditorSingletons.saveLabel, composer, 805306416, 508)
            // Closes the column opened above; every child emitted since the node start belongs to
            // it.
            composer.endNode()
        }
        4 -> {
            val spacing = 8.dp
            // Fills the width and pads by 8 dp. Children stack from the top with no extra gap.
            val modifier = Modifier.fillMaxWidth().padding(spacing)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(11386630)
            val onChange = captured1 as (Any?) -> Unit
            val changeChanged = composer.changed(onChange)
            val item = captured2 as PropertyItem
            // The click callback is rebuilt when onChange changes or a different PropertyItem
            // instance arrives, so it never holds a stale item.
            val changed = changeChanged or composer.changedInstance(item)
            var click = composer.rememberedValue()
            if (changed || click === Composer.Empty) {
                click = PropertyClickLambda(onChange, item, 1)
                composer.updateRememberedValue(click)
            }
            val onClick = click as () -> Unit
            composer.endReplaceGroup()
            // The preview shows only the plain text of the input's annotated string, and the whole
            // preview responds to clicks.
            Previews.TextPreview(
                Modifier.clickable(onClick = onClick),
                (captured3 as InputFieldState).value.annotatedString.text, composer, 0
            )
            // The label takes 80 percent of the width through the fraction helper, plus 8 dp
            // padding.
            val labelModifier = Modifiers.fractionWidth(Modifier, 0.8f).padding(spacing)
            val selected = (captured4 as MutableState<NamedValue?>).value
            // A null selection shows an empty label instead of failing.
            val label = selected?.name ?: ""
            val typographyLocal = LocalTypography
            Text(
                label, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.consume(typographyLocal) as Typography).titleMedium, composer, 48, 0, 65532
            )
            composer.endNode()
        }
        else -> {
            // Same layout as branch 0, but with 16 dp padding and spacing.
            val spacing = 16.dp
            val modifier = Modifier.padding(spacing)
            val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Two input fields, each paired with its own state and callback: captured2 with
            // captured1, then captured3 with captured4. The two calls differ only in state,
            // callback and the resource argument.
            TextInputs.LabeledInput(
                null, captured2 as InputFieldState, 2131755510, false, null, captured1 as (Any?) -> Unit,
                null, null, null, null, null, composer, 384, 0, 2009
            )
            TextInputs.LabeledInput(
                null, captured3 as InputFieldState, 2131755509, false, null, captured4 as (Any?) -> Unit,
                null, null, null, null, null, composer, 384, 0, 2009
            )
            composer.endNode()
        }
        }
    }
}
