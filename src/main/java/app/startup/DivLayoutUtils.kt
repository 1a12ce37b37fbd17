/*
 * Layout, measuring, scrolling and binding helpers for a RecyclerView-based layout manager reached
 * through LayoutManagerContext, plus small string, flag-table and null-check helpers. arrangeView
 * places one child and shifts it along the cross axis by its item alignment. Children that are not
 * yet measured go into the context's hiddenViews list, and flushHiddenViews later re-lays them out
 * and empties that list. scrollToPosition waits for layout, scrolls until the target view exists,
 * then aligns it. bindChildView rebinds the first inner view of a child to its div element.
 */
package app.startup

import divmodel.Alignment
import divmodel.AlignmentStart
import divmodel.ElementBinding
import divmodel.OrientationMode
import app.ui.content.ValidatedTextField
import divcore.BindingCallback
import divcore.ViewBinder
import classmapping.ClosingHelper
import gallery.LayoutManagerContext
import gallery.LayoutMath
import gallery.ScrollOnLayoutListener
import runtime.Preferences
import divwidget.DivView
import extras.Extras
import app.common.CommonHelpers
import checks.StatementBinder
import animation.ContentScope
import navigation.NavigationEntry
import lifecycle.BaseModel
import lifecycle.ModelFactory
import reflection.ClassReference
import parsing.ParsingContext
import parsing.ParsingEnvironment
import textstyle.BrushForegroundStyle
import textstyle.ForegroundStyle
import textstyle.StyleFallback
import unboxing.EnumIds
import viewutil.ChildIterator

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

/**
 * Appends the list's own string form, then the character, and returns the builder's whole
 * contents, including any text it held before.
 */
fun appendListAndChar(builder: StringBuilder, list: List<*>, c: Char): String {
    return builder.append(list).append(c).toString()
}

fun newBuilder(s: String): StringBuilder = StringBuilder().append(s)

/**
 * Only the null check uses the arguments; the builder returned is always empty and does not
 * contain s.
 */
fun newEmptyBuilder(s: String?, s1: String): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(s, s1)
    return StringBuilder()
}

/**
 * Each null check throws with the given name as the parameter label when its value is null; the
 * number is converted and the result dropped.
 */
fun checkComposableArgs(intValue: Number, scope: ContentScope?, scopeName: String, entry: NavigationEntry?, entryName: String) {
    intValue.toInt()
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(entry, entryName)
}

fun appendFields(builder: StringBuilder, i: Int, s: String, s1: String, s2: String) {
    builder.append(i).append(s).append(s1).append(s2)
}

/**
 * Always throws after reporting, so a call never returns normally.
 */
fun appendFieldsAndFail(builder: StringBuilder, i: Int, s: String, s1: String, s2: String) {
    Preferences.reportError(builder.append(i).append(s).append(s1).append(s2).toString())
    throw NullPointerException()
}

/**
 * Codes outside 1 to 3 give the literal text "null", not a null reference.
 */
fun crossStateName(i: Int): String = when (i) {
    1 -> "CROSSED"
    2 -> "NOT_CROSSED"
    3 -> "COLLAPSED"
    else -> "null"
}

fun arrangeView(ctx: LayoutManagerContext,
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                skipTracking: Boolean) {
    // Orientation is compared with 1 and 0 below and also passed to OrientationHelper, where 1 is
    // vertical and 0 horizontal; in each case the offset is computed only on the cross axis.
    val orientation = ctx.orientation()
    // Children not measured along the scroll axis yet are placed as-is and remembered for a later pass
    if (orientation == 1 && view.measuredWidth == 0 || orientation == 0 && view.measuredHeight == 0) {
        ctx.layoutChild(view, left, top, right, bottom)
        if (!skipTracking) {
            ctx.hiddenViews().add(view)
        }
        return
    }
    // The adapter tag holds the slot index; with no tag or no binding, itemStyle is null and the
    // resolver's default alignment is used.
    val slot = view.getTag(R.id.itemAdapter) as Int?
    val binding = if (slot != null) ctx.getBinding(slot) else null
    val itemStyle = binding?.element?.itemStyle()
    val context = binding?.label ?: ctx.bindingContext.expressionsRuntime
    val resolver = ctx.div.resolver

    val horizontalOffset = if (orientation == 1) {
        val horizontal = itemStyle?.horizontalAlignment()?.resolve(context)
        val horizontalAlignment = if (horizontal != null) {
            // Five style values fold into three alignments, with ordinals 3 and 4 reusing START
            // and END; any other ordinal throws.
            when ((horizontal as AlignmentStart).ordinal) {
                0 -> Alignment.START
                1 -> Alignment.CENTER
                2 -> Alignment.END
                3 -> Alignment.START
                4 -> Alignment.END
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            resolver.resolve(context) as Alignment
        }
        // The space is the parent's measured width minus horizontal padding, and the child extent
        // is right minus left.
        LayoutMath.offset(
            ctx.view.measuredWidth - ctx.view.paddingLeft - ctx.view.paddingRight,
            right - left,
            horizontalAlignment
        )
    } else 0

    val verticalOffset = if (orientation == 0) {
        val vertical = itemStyle?.verticalAlignment()?.resolve(context)
        val verticalAlignment = if (vertical != null) {
            // The vertical enum has four cases, and ordinal 3 falls back to START.
            when ((vertical as OrientationMode).ordinal) {
                0 -> Alignment.START
                1 -> Alignment.CENTER
                2 -> Alignment.END
                3 -> Alignment.START
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            resolver.resolve(context) as Alignment
        }
        LayoutMath.offset(
            ctx.view.measuredHeight - ctx.view.paddingTop - ctx.view.paddingBottom,
            bottom - top,
            verticalAlignment
        )
    } else 0

    // The same offset shifts both edges, so the child keeps its size and only moves.
    ctx.layoutChild(
        view,
        left + horizontalOffset,
        top + verticalOffset,
        right + horizontalOffset,
        bottom + verticalOffset
    )
    // A measured child leaves the deferred list, so a later flushHiddenViews does not place it
    // again.
    ctx.setChildEnabled(view, false)
    if (!skipTracking) {
        ctx.hiddenViews().remove(view)
    }
}

fun hideChildren(ctx: LayoutManagerContext, view: RecyclerView) {
    for (i in 0 until view.childCount) {
        ctx.setChildEnabled(view.getChildAt(i), false)
    }
}

fun showChildren(ctx: LayoutManagerContext, view: RecyclerView, recycler: RecyclerView.Recycler) {
    for (i in 0 until view.childCount) {
        ctx.setChildEnabled(view.getChildAt(i), true)
    }
}

/**
 * Every tracked view is laid out again at its current bounds with true as the last argument, and
 * the list is cleared only after the whole loop.
 */
fun flushHiddenViews(ctx: LayoutManagerContext) {
    for (viewReceiver in ctx.hiddenViews()) {
        ctx.relayoutChild(
            viewReceiver,
            viewReceiver.left,
            viewReceiver.top,
            viewReceiver.right,
            viewReceiver.bottom,
            true
        )
    }
    ctx.hiddenViews().clear()
}

/**
 * Reads the children from ctx.view rather than from a parameter; the recycler is not used.
 */
fun showAllChildren(ctx: LayoutManagerContext, recycler: RecyclerView.Recycler) {
    val view: ViewGroup = ctx.view
    for (i in 0 until view.childCount) {
        ctx.setChildEnabled(view.getChildAt(i), true)
    }
}

fun createViewModel(factory: ModelFactory, modelClass: Class<*>, extras: Extras): BaseModel {
    return factory.create(modelClass)
}

fun createViewModelKotlin(factory: ModelFactory, modelClass: ClassReference, extras: Extras): BaseModel {
    // The Kotlin class reference is turned into a Java class before the factory is called with the
    // extras.
    return factory.create(ClosingHelper.toJavaClass(modelClass), extras)
}

/**
 * Always throws, whatever class is passed.
 */
fun unsupportedCreate(modelClass: Class<*>) {
    throw UnsupportedOperationException(
        "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
    )
}

// Negative child sizes: -1 fills the parent, -2 wraps content, -3 wraps content limited by the parent
fun measureChildSpec(
    parentSize: Int,
    mode: Int,
    padding: Int,
    childDim: Int,
    maxDim: Int,
    fillOnZero: Boolean
): Int {
    // Padding larger than the parent clamps to zero, so no negative size reaches a measure spec.
    var available = parentSize - padding
    if (available < 0) available = 0
    return when {
        // A fixed size is always exact (1073741824 is MeasureSpec.EXACTLY) and ignores the
        // parent's mode.
        childDim >= 0 && childDim <= Int.MAX_VALUE -> View.MeasureSpec.makeMeasureSpec(childDim, 1073741824)
        childDim == -1 -> {
            // When fillOnZero is set and the parent is UNSPECIFIED (mode 0), the child is also
            // unspecified instead of getting zero space.
            if (!fillOnZero || mode != 0) {
                View.MeasureSpec.makeMeasureSpec(available, mode)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, 0)
            }
        }
        childDim == -2 -> {
            if (maxDim == Int.MAX_VALUE) View.MeasureSpec.makeMeasureSpec(0, 0)
            else View.MeasureSpec.makeMeasureSpec(maxDim, Int.MIN_VALUE)
        }
        childDim == -3 -> {
            when {
                // Under an AT_MOST or EXACTLY parent, the limit is the smaller of the free space
                // and maxDim: parent 500, padding 40, maxDim 300 gives AT_MOST 300.
                mode == Int.MIN_VALUE || mode == 1073741824 -> {
                    View.MeasureSpec.makeMeasureSpec(minOf(available, maxDim), Int.MIN_VALUE)
                }
                // An unbounded parent falls back to the same rule as wrap content.
                maxDim == Int.MAX_VALUE -> View.MeasureSpec.makeMeasureSpec(0, 0)
                else -> View.MeasureSpec.makeMeasureSpec(maxDim, Int.MIN_VALUE)
            }
        }
        else -> View.MeasureSpec.makeMeasureSpec(0, 0)
    }
}

fun scrollToPosition(position: Int, scrollPosition: Int, offset: Int, ctx: LayoutManagerContext) {
    StatementBinder.checkParameter(scrollPosition, "scrollPosition")
    val view: View = ctx.view
    // Before the first layout, or while one is pending, the scroll is handed to a layout-change
    // listener with the same arguments.
    if (!CommonHelpers.isLaidOut(view) || view.isLayoutRequested) {
        view.addOnLayoutChangeListener(ScrollOnLayoutListener(position, offset, scrollPosition, ctx))
        return
    }
    if (position == 0) {
        // Position 0 skips the search and applies the negative offset on both axes.
        ctx.view.scrollBy(-offset, -offset)
        return
    }
    // Resets the scroll to the origin so the forward search starts from the first item.
    ctx.view.scrollBy(-ctx.view.scrollX, -ctx.view.scrollY)
    var target: View? = ctx.view.layoutManager?.G(position)
    val lM = OrientationHelper.createOrientationHelper(ctx.view.layoutManager, ctx.orientation())
    // Scroll forward until the requested item has been laid out
    while (target == null && (ctx.view.canScrollVertically(1) || ctx.view.canScrollHorizontally(1))) {
        ctx.view.layoutManager?.D0()
        target = ctx.view.layoutManager?.G(position)
        if (target != null) {
            break
        } else {
            // Each pass moves by a full viewport in both directions; scrollBy on an axis that
            // cannot scroll has no effect there.
            ctx.view.scrollBy(ctx.view.width, ctx.view.height)
        }
    }
    // If the item never appears before scrolling stops, no alignment is done.
    if (target == null) {
        return
    }
    when (EnumIds.ordinal(scrollPosition)) {
        0 -> {
            var start = lM.e(target) - offset
            val lp = target.layoutParams
            // The start margin is added to the helper's value for the target, minus the offset.
            start += ((lp as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
            if (ctx.view.clipToPadding) {
                start -= lM.j()
            }
            ctx.view.scrollBy(start, start)
        }
        1 -> {
            val viewCoords = intArrayOf(0, 0)
            val rvCoords = intArrayOf(0, 0)
            ctx.view.getLocationOnScreen(rvCoords)
            target.getLocationOnScreen(viewCoords)
            // Scrolls by the on-screen gap plus half the size difference, for example target x
            // 300, width 100, list width 500: 300 + (100 - 500) / 2 = 100, which centres the
            // target.
            val scrollX = viewCoords[0] - rvCoords[0] + ((target.width - ctx.view.width) / 2)
            val scrollY = viewCoords[1] - rvCoords[1] + ((target.height - ctx.view.height) / 2)
            ctx.view.scrollBy(scrollX, scrollY)
        }
    }
}

/**
 * Both brushes: keep other's fill and use other's alpha, or a value taken from current when that
 * alpha is NaN. Only other is a brush: use other. Neither is a brush: other, with current as the
 * fallback. Only current is a brush: keep current.
 */
fun mergeAnimatable(current: ForegroundStyle, other: ForegroundStyle): ForegroundStyle {
    val otherIsBrush = other is BrushForegroundStyle
    var result: ForegroundStyle = current
    if (otherIsBrush && current is BrushForegroundStyle) {
        val otherBrush = other as BrushForegroundStyle
        val fallback = StyleFallback(current, 0)
        val prevProgress = otherBrush.alpha
        val progressValue = if (prevProgress.isNaN()) {
            (fallback.invoke() as Number).toFloat()
        } else prevProgress
        result = BrushForegroundStyle(otherBrush.fill, progressValue)
    } else if (otherIsBrush && current !is BrushForegroundStyle) {
        result = other
    } else if (otherIsBrush || current !is BrushForegroundStyle) {
        result = other.orElse(StyleFallback(current, 1))
    }
    return result
}

/**
 * Returns without doing anything when the child is not attached, is not a ViewGroup, has no first
 * inner view, or has no binding.
 */
fun bindChildView(ctx: LayoutManagerContext, child: View, bufferPool: Boolean) {
    val position = ctx.indexOfChild(child)
    if (position == -1) {
        return
    }
    val group = child as? ViewGroup ?: return
    val iterator: Iterator<*> = ChildIterator(0, group)
    val firstChild = (if (!iterator.hasNext()) null else iterator.next()) as View? ?: return
    val element = ctx.bindingContext.actions
    // The bufferPool path looks up the binding by view and needs a DivView that already has a
    // binding context; the other path looks it up by adapter position.
    if (bufferPool) {
        val items = element.elements[firstChild] as ElementBinding? ?: return
        val divView = firstChild as? DivView ?: return
        val bindingContext = divView.bindingContext ?: return
        val binder = element.div2Component.binder()
        ViewBinder.bind(bindingContext, firstChild, items, BindingCallback(binder, bindingContext, 0))
        element.markRebound(firstChild)
        return
    }
    val slot = ctx.getBinding(position) ?: return
    val binder = element.div2Component.binder()
    val slotContext = ctx.bindingContext.bindForClient(slot.label)
    val div = slot.element
    binder.bindView(slotContext, firstChild, div)
    element.linkDiv(div, firstChild)
}

/**
 * Each character is ORed with the flag of the first id whose letter matches it; unknown characters
 * add nothing and repeated ones change nothing. For example, 'x' matches id 3 and sets bit 4.
 */
fun parseFlagChars(cs: CharArray): Int {
    var result = 0
    for (c in cs) {
        var flag = 0
        for (id in EnumIds.ids(7)) {
            if (valueSafe(id) == c) {
                flag = letterSafe(id)
                break
            }
        }
        result = result or flag
    }
    return result
}

/**
 * Every value is a distinct power of two, so ORed flags stay separable; ids outside 1 to 7 throw.
 */
fun letterSafe(id: Int): Int = when (id) {
    1 -> 1
    2 -> 2
    3 -> 4
    4 -> 8
    5 -> 32
    6 -> 64
    7 -> 256
    else -> throw NullPointerException()
}

fun valueSafe(id: Int): Char = when (id) {
    1 -> 'd'
    2 -> 'i'
    3 -> 'x'
    4 -> 'm'
    5 -> 's'
    6 -> 'u'
    7 -> 'U'
    else -> throw NullPointerException()
}

/**
 * Codes 1 to 4 return themselves, and any other code throws NullPointerException.
 */
fun alignmentIndex(kind: Int): Int = when (kind) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> throw NullPointerException()
}

fun isFlagSet(kind: Int): Boolean = when (kind) {
    1, 2 -> true
    3, 4 -> false
    else -> throw NullPointerException()
}

fun isOrientationFlag(kind: Int): Boolean = when (kind) {
    1 -> true
    2 -> false
    3 -> true
    4 -> false
    else -> throw NullPointerException()
}

/**
 * Integer arithmetic wraps on overflow; for example, a hash of 10 with i 3 and i1 31 gives 403.
 */
fun hashCombine(field: ValidatedTextField, i: Int, i1: Int): Int = (field.hashCode() + i) * i1

/**
 * Both values are checked before use, so a null provider throws with its name before context() is
 * reached.
 */
fun resolveFromProvider(provider: ParsingEnvironment?, name: String, json: JSONObject?, key: String): ParsingContext {
    Intrinsics.checkNotNullParameter(provider, name)
    Intrinsics.checkNotNullParameter(json, key)
    return provider!!.context()
}

fun resolveFromProviderReversed(json: JSONObject?, name: String, provider: ParsingEnvironment?, key: String): ParsingContext {
    Intrinsics.checkNotNullParameter(json, name)
    Intrinsics.checkNotNullParameter(provider, key)
    return provider!!.context()
}

/**
 * Text is built in argument order except here, where the prefix comes before the value.
 */
fun concatIntStrings(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): String = s + s1 + s2 + s3 + s4

fun concatStringBuilder(s: String, builder: StringBuilder): String = s + builder

fun appendIntAndString(builder: StringBuilder, i: Int, s: String): String = builder.append(i).append(s).toString()

fun appendStringAndChar(builder: StringBuilder, s: String, c: Char): String = builder.append(s).append(c).toString()
