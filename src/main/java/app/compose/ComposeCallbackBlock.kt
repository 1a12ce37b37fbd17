/*
 * Emits one column of property rows into a Compose-style composition: boolean widget properties
 * first, then numeric ones, then regulator ones, each list under its own replace group. invoke
 * either skips the whole block when the caller marks its inputs unchanged and the composer is
 * skipping, or starts a reusable layout node, pushes measure policy, locals, key hash and modifier
 * into it, and then walks the three lists. For every item it remembers the lambdas it hands on,
 * rebuilding them only when a callback or the item instance changes. Start and end calls must stay
 * balanced and in this order, because remembered slots are found by position.
 */
package app.compose

import app.ui.action.DispatchingLambda
import app.dispatch.SwitchFunction
import events.EventSink
import helpers.NodeHelpers

import layout.ColumnLayout
import layout.Spacing

import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifiers

import node.NodeOps

import widget.property.BooleanWidgetPropertyUI
import widget.property.NumericWidgetPropertyUi
import widget.property.RegulatorWidgetProperty

import regulator.RegulatorPropertyItem

import runtime.ComposeScope
import runtime.ComposeScopeImpl
import runtime.Markers
import runtime.Updaters

import toggle.BooleanPropertyItem

import java.util.ArrayList

/**
 * The three lists are read on every composition that is not skipped; sink goes unchanged to every
 * row, openEdit is captured by every edit lambda, and openDelete only by the regulator delete
 * lambdas.
 */
class ComposeCallbackBlock(
    @JvmField val widgets: ArrayList<BooleanWidgetPropertyUI>,
    @JvmField val field: ArrayList<NumericWidgetPropertyUi>,
    @JvmField val slider: ArrayList<RegulatorWidgetProperty>,
    @JvmField val sink: EventSink,
    @JvmField val openEdit: (Any?) -> Unit,
    @JvmField val openDelete: (Any?, Any?) -> Unit
) : (ComposeScope, Int) -> Unit {
    override fun invoke(composer: ComposeScope, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && (composer as ComposeScopeImpl).isSkipping()) {
            (composer as ComposeScopeImpl).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.m(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 8, 7)
            val measurePolicy = ColumnLayout.measurePolicy(Spacing.of(16), Alignments.START, composer, 6)
            val impl = composer as ComposeScopeImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = Modifiers.materialize(composer, modifier)
            val factory = NodeOps.CONSTRUCTOR
            // A new node is created only while inserting new content; on recomposition the
            // existing node is reused, and only the updaters below change it.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updaters.set(composer, measurePolicy, NodeOps.SET_MEASURE_POLICY)
            Updaters.set(composer, localMap, NodeOps.SET_LOCAL_MAP)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written only when the node is new or when the remembered slot
            // differs from the current hash, so an unchanged hash causes no update.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, NodeOps.SET_MODIFIER)
            // This group wraps the boolean list even when it is empty, so the slot layout stays
            // the same whether or not the list has items.
            impl.startReplaceGroup(-1146911757)
            val empty = widgets.isEmpty()
            val emptyMarker = Markers.EMPTY
            if (!empty) {
                for (item in widgets) {
                    impl.startReplaceGroup(1230729070)
                    // The non-short-circuit or makes both checks run every time; each one records
                    // its argument in the slot table, so dropping either would shift the later
                    // slot reads.
                    val invalid = impl.changed(openEdit) or impl.changedInstance(item)
                    var editAction = impl.rememberedValue()
                    // EMPTY means nothing has been remembered in this slot yet, as on the first
                    // composition of this item.
                    if (invalid || editAction === emptyMarker) {
                        editAction = DispatchingLambda(openEdit, 8, item)
                        impl.updateRememberedValue(editAction)
                    }
                    impl.end(false)
                    BooleanPropertyItem.show(null, sink, item, editAction as () -> Unit, composer, 0, 1)
                }
            }
            impl.end(false)
            impl.startReplaceGroup(-1146900301)
            if (!field.isEmpty()) {
                for (item in field) {
                    // Numeric items repeat the boolean pattern, with their own group key and
                    // lambda code.
                    impl.startReplaceGroup(1230740526)
                    val invalid = impl.changed(openEdit) or impl.changedInstance(item)
                    var editAction = impl.rememberedValue()
                    if (invalid || editAction === emptyMarker) {
                        editAction = DispatchingLambda(openEdit, 9, item)
                        impl.updateRememberedValue(editAction)
                    }
                    impl.end(false)
                    android.support.v4.media.session.a_2.o(null, sink, item, editAction as () -> Unit, composer, 0, 1)
                }
            }
            impl.end(false)
            impl.startReplaceGroup(-1146888414)
            if (!slider.isEmpty()) {
                for (item in slider) {
                    impl.startReplaceGroup(1230753928)
                    val itemChanged = impl.changedInstance(item)
                    // Regulator items need two lambdas, so each is remembered in its own group:
                    // delete depends on the item and openDelete, and edit on openEdit and the
                    // item.
                    val deleteInvalid = itemChanged or impl.changed(openDelete)
                    var deleteAction = impl.rememberedValue()
                    if (deleteInvalid || deleteAction === emptyMarker) {
                        deleteAction = SwitchFunction(item, 11, openDelete)
                        impl.updateRememberedValue(deleteAction)
                    }
                    impl.end(false)
                    impl.startReplaceGroup(1230765114)
                    val editInvalid = impl.changed(openEdit) or impl.changedInstance(item)
                    var editAction = impl.rememberedValue()
                    if (editInvalid || editAction === emptyMarker) {
                        editAction = DispatchingLambda(openEdit, 10, item)
                        impl.updateRememberedValue(editAction)
                    }
                    impl.end(false)
                    RegulatorPropertyItem.show(
                        sink,
                        item,
                        deleteAction as (Any?) -> Unit,
                        editAction as () -> Unit,
                        composer,
                        0
                    )
                }
            }
            impl.end(false)
            // end(true) closes the reusable node started above, after the three list groups have
            // each been closed with end(false).
            impl.end(true)
        }
    }
}
