/*
 * Implements a single-argument function whose branch is picked by the integer kind, so one class
 * can stand for many unrelated callbacks. These include cancelling a posted task, hiding the
 * keyboard, registering lifecycle listeners, filling lazy lists and grids, forwarding preference
 * edits, measuring layout widths, drawing a rotated circle and placing pad cells. Each branch
 * casts target, argument and the invocation parameter p1 to the types it expects, so pairing a
 * kind with the wrong captured values fails with a ClassCastException only when the function is
 * invoked. Branches 3 to 5 return a DisposableCallback built from the owner and the registered
 * object, branch 8 returns a render result, and every other branch returns Unit.
 */
package app.dispatch

import activities.ListenerOwner

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableState

import canvas.Fill
import cellgrid.Cell
import cellgrid.CellLayout
import composables.DisposableCallback
import composables.ListItems
import composables.SlotContent
import continuations.StateCallback
import dragging.DragState
import drawing.ContentScope
import editing.PreferenceEditor
import entries.Entry
import entryviews.EntryViewModel
import formatting.Formats
import geometry.Sizes
import graphics.FillBrush
import graphics.LayerScope
import grid.GridInterval
import grid.GridScope
import grid.SpanProvider
import gridkeys.ListKey
import holders.RendererHolder
import items.ItemContent
import keyboard.DefaultKeyboardController
import keyboard.KeyboardController
import keys.KeyLambda

import kotlin.NoWhenBranchMatchedException

import lambdas.ComposableBlock
import layers.Renderer
import layout.Coordinates
import lazylist.ListInterval
import lazylist.ListScope
import lifecycleui.ListenerAdapter
import lifecycleui.ObservedState
import app.startup.StateObserver
import locks.SuspendLock
import motion.Animated
import motion.EnumOrdinals
import observers.ObserverOwner
import options.Item
import options.Option
import pads.CanvasHelpers
import pads.PadItem
import pads.PadScope
import pages.PageSnapshot
import prefs.CheckboxPreference
import prefs.SliderPreference
import prefs.SwitchPreference
import render.EmptyRender
import render.RenderNode
import render.RenderResult
import render.RenderState
import app.group2.ContentLambda
import settings.OptionToggled
import settings.SectionContent
import settings.SectionedItems
import state.MutableValue
import tabs.TabSelection
import text.TextValue
import transforms.DrawTransform
import units.ScreenDensity
import viewmodels.MainViewModel
import windows.TrackedState

/**
 * Function whose behaviour is selected by [kind]; [target] and [argument] are the captured values.
 */
class SwitchFunction(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Some branches ignore p1 and act only on the captured values. Any kind not matched by 0 to
     * 23, including a negative one, falls into the else branch, which treats p1 as a Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as HandlerDispatcher).handler.removeCallbacks(argument as TaskRunnable)
                Unit
            }
            1 -> {
                // A non-null action takes priority; the keyboard controller is consulted only when
                // no action was captured, and a non-null controller must be a
                // DefaultKeyboardController or the cast fails.
                val action = target as (() -> Any?)?
                if (action != null) {
                    action()
                } else {
                    val controller = argument as KeyboardController?
                    if (controller != null) {
                        (controller as DefaultKeyboardController).hide()
                    }
                }
                Unit
            }
            2 -> {
                (target as SuspendLock).unlock(null)
                Unit
            }
            // Cases 3, 4 and 5 share one pattern: wrap the state in a callback, register it with
            // the owner, then return a DisposableCallback holding that same owner and callback, so
            // whoever disposes it has the exact object that was added.
            3 -> {
                val state = argument as ObservedState
                val callback = StateCallback(2, state)
                val adapter = ListenerAdapter(callback, 0)
                val owner = target as ListenerOwner
                owner.addListener(adapter)
                DisposableCallback(owner, 5, callback)
            }
            4 -> {
                // Unlike cases 3 and 5, the observer is registered directly, without a
                // ListenerAdapter wrapper.
                val state = argument as ObservedState
                val observer = StateObserver(0, state)
                val owner = target as ObserverOwner
                owner.addObserver(observer)
                DisposableCallback(owner, 6, observer)
            }
            5 -> {
                val state = argument as TrackedState
                val callback = StateCallback(3, state)
                val adapter = ListenerAdapter(callback, 1)
                val owner = target as ListenerOwner
                owner.addListener(adapter)
                DisposableCallback(owner, 7, callback)
            }
            6 -> {
                // For each section key, in the map's iteration order, a header item is emitted
                // first and then that section's items; a key whose value is null gets only its
                // header.
                val scope = p1 as ListScope
                val items = target as SectionedItems
                for (key in (items.sections as Map<String, *>).keys) {
                    val header = ContentLambda(items, 6, key)
                    ListItems.header(scope, ComposableBlock(-712874095, header, true))
                    // The section map is read a second time by key, so the items come from the
                    // same map that supplied the header.
                    val list = (items.sections as Map<*, *>)[key] as List<*>?
                    if (list != null) {
                        val onClick = argument as (Any?) -> Any?
                        val content = SectionContent(1, list, onClick)
                        ListItems.items(scope, ComposableBlock(1372788219, content, true))
                    }
                }
                Unit
            }
            7 -> {
                // Wraps the new checked state together with its option into an OptionToggled event
                // and hands that event to the captured callback.
                val checked = p1 as Boolean
                val option = argument as Option
                val toggled = OptionToggled(option, checked)
                (target as (Any?) -> Any?).invoke(toggled)
                Unit
            }
            8 -> {
                // The shared RenderState is reset before every render so nothing from an earlier
                // node carries over; scale falls back to 1.0 unless a node is present.
                val node = p1 as RenderNode?
                val state = target as RenderState
                state.first = null
                state.second = null
                state.entries = LinkedHashMap()
                state.scale = 1.0
                // A null node returns the shared EmptyRender instance and leaves the state in its
                // reset form.
                if (node != null) {
                    val renderer = (argument as RendererHolder).renderer as Renderer
                    state.scale = (renderer.scaleOf.invoke(node) as Number).toDouble()
                    val painter = renderer.painter
                    // The painter must point at this state before render is called, because the
                    // RenderResult returned below wraps that same state object.
                    painter.state = state
                    renderer.render(node, painter)
                    RenderResult(state)
                } else {
                    EmptyRender.instance
                }
            }
            9 -> {
                val scope = p1 as ListScope
                val snapshot = (target as androidx.paging.compose.c_2).c.value as PageSnapshot
                // The item count is read once here and becomes the size of the single interval
                // appended to the scope; items added to the snapshot later are not covered by this
                // interval.
                val count = snapshot.itemCount()
                val key = KeyLambda(29, snapshot)
                val content = argument as ComposableBlock
                val itemContent = ItemContent(0, content, snapshot)
                val block = ComposableBlock(-632812321, itemContent, true)
                val interval = ListInterval(null, key, block)
                scope.intervals.add(count, interval)
                Unit
            }
            10 -> {
                // The MutableValue is updated before the callback runs, so a callback that reads
                // it already sees the new text.
                val value = p1 as TextValue
                (argument as MutableValue).value = value
                (target as (Any?) -> Any?).invoke(value)
                Unit
            }
            11 -> {
                // Formats the raw slider fraction with the preference's format and passes the
                // preference and the resulting text to the two-argument callback.
                val fraction = p1 as Float
                val preference = target as SliderPreference
                val text = Formats.format(preference.format, fraction)
                (argument as (Any?, Any?) -> Any?).invoke(preference, text)
                Unit
            }
            12 -> {
                // Passes the SwitchPreference and its new checked state to the two-argument
                // callback, with the preference first.
                val checked = p1 as Boolean
                (target as (Any?, Any?) -> Any?).invoke(argument as SwitchPreference, checked)
                Unit
            }
            13 -> {
                val fraction = p1 as Float
                val preference = argument as SliderPreference
                // For min 10, max 50 and fraction 0.25 the value is 40 × 0.25 + 10 = 20; fraction
                // 0 yields min and fraction 1 yields max.
                val max = preference.max
                val min = preference.min
                // Maps the slider fraction onto the preference's range.
                val value = (max - min) * fraction + min
                (target as (Any?) -> Any?).invoke(value)
                Unit
            }
            14 -> {
                // Unlike case 13, the fraction itself is formatted rather than mapped onto
                // min..max, and the text is stored under the preference key through the editor.
                val fraction = p1 as Float
                val preference = target as SliderPreference
                val text = Formats.format(preference.format, fraction)
                (argument as PreferenceEditor).putValue(preference.key, text)
                Unit
            }
            15 -> {
                val coordinates = p1 as Coordinates
                // The packed size keeps the width in the upper 32 bits.
                val width = (coordinates.size() shr 32).toInt()
                // Worked example: a packed size of (1080L shl 32) or 1920 gives a width of 1080
                // pixels, which is converted to dp and truncated to an Int.
                val dp = (target as ScreenDensity).toDp(width).toInt()
                (argument as ParcelableSnapshotMutableIntState).j(dp)
                Unit
            }
            16 -> {
                // selectTab is called only when nothing is selected or the selected index differs,
                // so choosing the already active tab does not call it again.
                val index = p1 as Int
                val selection = (argument as ParcelableSnapshotMutableState<*>).value as TabSelection?
                if (selection == null || selection.index != index) {
                    (target as MainViewModel).selectTab(index)
                }
                Unit
            }
            17 -> {
                val coordinates = p1 as Coordinates
                val width = (coordinates.size() shr 32).toInt()
                val dp = (target as ScreenDensity).toDp(width)
                val state = argument as ParcelableSnapshotMutableFloatState
                // maxOf passes on the larger of the measured dp width and the value from i(); with
                // 120 and 80 it passes 120, so a narrower measurement never lowers it.
                state.j(maxOf(dp, state.i()))
                Unit
            }
            18 -> {
                // The flag is cleared to false before the entry is opened.
                val entry = p1 as Entry
                (argument as MutableValue).value = false
                (target as EntryViewModel).open(entry)
                Unit
            }
            19 -> {
                // Appends one grid interval covering every entry, using the default span; its size
                // is taken from the list at this moment.
                val scope = p1 as GridScope
                val entries = target as List<*>
                val size = entries.size
                val key = ListKey(entries, 2)
                val selected = argument as MutableValue
                val content = ItemContent(1, selected, entries)
                val block = ComposableBlock(699646206, content, true)
                val span = SpanProvider.defaultSpan
                val interval = GridInterval(span, key, block)
                scope.intervals.add(size, interval)
                Unit
            }
            20 -> {
                val brush = argument as FillBrush
                val scope = p1 as ContentScope
                // Draws a filled circle rotated by the animated angle about the canvas centre,
                // then draws the node's own content, so the circle lies underneath that content.
                val degrees = ((target as Animated).rotation.value as Number).toFloat()
                val canvasScope = scope.canvasScope
                val center = canvasScope.center()
                val context = canvasScope.drawContext
                val previousSize = context.size()
                // The canvas is saved before rotating, so the restore and setSize below undo the
                // rotation and size change before drawContent runs.
                context.canvas().save()
                try {
                    (context.transform as DrawTransform).rotate(degrees, center)
                    val radius = Sizes.circleRadius(scope.size())
                    val circleCenter = canvasScope.center()
                    val fill = Fill.instance
                    canvasScope.params.canvas.drawCircle(
                        radius,
                        circleCenter,
                        canvasScope.configurePaint(brush, fill, 1.0f, null, 5, 1),
                    )
                } catch (e: Throwable) {
                    // On failure, the helper restores the transform using the saved size and the
                    // exception is rethrown to the caller.
                    CanvasHelpers.restoreTransform(context, previousSize)
                    throw e
                }
                context.canvas().restore()
                context.setSize(previousSize)
                scope.drawContent()
                Unit
            }
            21 -> {
                val scope = p1 as PadScope
                // Each cell is placed once, at its anchor, and spans in the configured directions.
                ((target as CellLayout).rows as Iterable<*>).forEachIndexed { rowIndex, entry ->
                    val cells = entry as Array<Cell?>
                    cells.forEachIndexed { columnIndex, cell ->
                        if (cell != null) {
                            var row = cell.row
                            // A cell is handled only at the array position matching its own row
                            // and column; any other position that holds the same cell is skipped.
                            if (rowIndex == row) {
                                var column = cell.column
                                if (columnIndex == column) {
                                    val onClick = argument as (Any?) -> Any?
                                    val cellContent = ContentLambda(cell, 17, onClick)
                                    val block = ComposableBlock(1257279356, cellContent, true)
                                    val rowSpan = cell.rowSpan
                                    // Spans must be positive; a zero or negative span throws
                                    // IllegalStateException before anything is added for this
                                    // cell.
                                    if (rowSpan <= 0) {
                                        throw IllegalStateException("`rowSpan` must be > 0")
                                    }
                                    val columnSpan = cell.columnSpan
                                    if (columnSpan <= 0) {
                                        throw IllegalStateException("`columnSpan` must be > 0")
                                    }
                                    val placement = scope.params.placement
                                    // Direction ordinal 0 spans forward from the anchor and
                                    // ordinal 1 spans backward; for row 4 and rowSpan 3, ordinal 0
                                    // covers rows 4..6 and ordinal 1 covers rows 2..4.
                                    val firstRow = when (EnumOrdinals.ordinal(placement.verticalDirection)) {
                                        0 -> row
                                        1 -> row - rowSpan + 1
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    val verticalDirection = placement.verticalDirection
                                    val lastRow = when (EnumOrdinals.ordinal(verticalDirection)) {
                                        0 -> row + rowSpan - 1
                                        1 -> row
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    val padCells = scope.cells
                                    val rowCount = padCells.rowCount
                                    // The cell is dropped when either end of its row range, or of
                                    // its column range, lies outside the pad; with 5 rows, row 4
                                    // and rowSpan 2 in direction 0 ends at row 5 and is skipped.
                                    val rowsOutside = !(firstRow in 0 until rowCount && lastRow in 0 until rowCount)
                                    val horizontalDirection = placement.horizontalDirection
                                    val firstColumn = when (EnumOrdinals.ordinal(horizontalDirection)) {
                                        0 -> column
                                        1 -> column - columnSpan + 1
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    val lastColumn = when (EnumOrdinals.ordinal(horizontalDirection)) {
                                        0 -> column + columnSpan - 1
                                        1 -> column
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    val columnCount = padCells.columnCount
                                    val columnsOutside =
                                        !(firstColumn in 0 until columnCount && lastColumn in 0 until columnCount)
                                    if (!rowsOutside && !columnsOutside) {
                                        // startColumn and startRow equal firstColumn and firstRow;
                                        // column and row are then moved to the far end only for
                                        // the forward direction, so PadItem always gets its
                                        // corners in ascending order.
                                        val startColumn = when (EnumOrdinals.ordinal(horizontalDirection)) {
                                            0 -> column
                                            1 -> column - columnSpan + 1
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        val startRow = when (EnumOrdinals.ordinal(verticalDirection)) {
                                            0 -> row
                                            1 -> row - rowSpan + 1
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        when (EnumOrdinals.ordinal(horizontalDirection)) {
                                            0 -> column = column + columnSpan - 1
                                            1 -> {}
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        when (EnumOrdinals.ordinal(verticalDirection)) {
                                            0 -> row = row + rowSpan - 1
                                            1 -> {}
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        val slot = SlotContent(7, block)
                                        val slotBlock = ComposableBlock(-381228750, slot, true)
                                        // PadItem takes the start column, start row, end column
                                        // and end row in that order.
                                        scope.items.add(PadItem(startColumn, startRow, column, row, slotBlock))
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            22 -> {
                val coordinates = p1 as Coordinates
                val width = (coordinates.size() shr 32).toInt()
                // Performs the same width measurement as case 15, but stores the dp value in a
                // MutableValue.
                val dp = (target as ScreenDensity).toDp(width).toInt()
                (argument as MutableValue).value = dp
                Unit
            }
            23 -> {
                val layer = p1 as LayerScope
                val drag = target as DragState
                // Alpha is 0 only while a drag is active and the dragged item equals the captured
                // item; every other layer stays fully opaque.
                layer.setAlpha(
                    if ((drag.isDragging.value as Boolean) && drag.draggedItem.value == argument as Item) 0.0f
                    else 1.0f
                )
                Unit
            }
            else -> {
                // Any unmatched kind passes the CheckboxPreference and its new checked state to
                // the two-argument callback.
                val checked = p1 as Boolean
                (target as (Any?, Any?) -> Any?).invoke(argument as CheckboxPreference, checked)
                Unit
            }
        }
    }
}
