package androidx.compose.ui.focus

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.modifier.EmptyMap
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverNode
import androidx.compose.ui.node.and
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

/**
 * A [Modifier.Node] that can be the source of focus.
 *
 * This node is used to mark an element in the hierarchy as focusable.
 */
@OptIn(ExperimentalComposeUiApi::class)
class FocusTargetModifierNode :
    Modifier.Node(),
    ObserverNode,
    ModifierLocalNode {

    /**
     * Starts Inactive. onObservedReadsChanged compares this value before and after
     * updateFocusProperties to decide whether to refresh event nodes.
     */
    var focusState: FocusStateImpl = Inactive

    override val providedValues: ModifierLocalMap
        get() = EmptyMap

    /**
     * Returns the value provided by the nearest ancestor [ModifierLocalNode], or the default value
     * if no ancestor provides it.
     */
    override val <T> ModifierLocal<T>.current: T
        get() {
            require(node.isAttached)
            check(node.isAttached)
            // The search starts at this node's parent in the same layout node. It then moves to
            // each ancestor layout node's tail and walks up toward its head.
            var child: Modifier.Node? = node.parent
            var layout: LayoutNode? = requireLayoutNode()
            while (layout != null) {
                // The head's aggregateChildKindSet lets a layout node with no Locals nodes in its
                // chain be skipped without visiting each node.
                if (layout.nodes.head.aggregateChildKindSet and Nodes.Locals != 0) {
                    while (child != null) {
                        if (child.kindSet and Nodes.Locals != 0 && child is ModifierLocalNode) {
                            if (child.providedValues.contains(this)) {
                                @Suppress("UNCHECKED_CAST")
                                return child.providedValues[this] as T
                            }
                        }
                        child = child.parent
                    }
                }
                layout = layout.parent
                child = layout?.nodes?.tail
            }
            // Reached when no ancestor up to the root provides this local.
            return defaultFactory()
        }

    override fun onReset() {
        // Active and Captured clear focus for the whole owner. The other states only schedule
        // event invalidation, and ActiveParent is also reset to Inactive.
        when (focusState) {
            Active,
            Captured -> {
                // Clear focus from the whole hierarchy.
                requireOwner().focusOwner.clearFocus(force = true)
            }
            ActiveParent -> {
                dispatchFocusEvents()
                focusState = Inactive
            }
            Inactive -> dispatchFocusEvents()
        }
    }

    /**
     * Collects focus properties by consuming the values of [FocusPropertiesModifierNode]
     * modifiers among the ancestors, up to the nearest focus target.
     */
    internal fun collectFocusProperties(): FocusPropertiesImpl {
        val focusProperties = FocusPropertiesImpl()
        check(node.isAttached)
        var child: Modifier.Node? = node.parent
        var layout: LayoutNode? = requireLayoutNode()
        while (layout != null) {
            if (layout.nodes.head.aggregateChildKindSet and
                (Nodes.FocusProperties or Nodes.FocusTarget) != 0) {
                while (child != null) {
                    if (child.kindSet and (Nodes.FocusProperties or Nodes.FocusTarget) != 0) {
                        // Collection stops at the nearest ancestor focus target, so property
                        // modifiers above it never apply to this node. Nearer modifiers run first,
                        // and farther ones may overwrite the same fields.
                        if (child.kindSet and Nodes.FocusTarget != 0) return focusProperties
                        // Any node carrying the FocusProperties kind bit must be a
                        // FocusPropertiesModifierNode, or check throws.
                        check(child is FocusPropertiesModifierNode)
                        child.modifyFocusProperties(focusProperties)
                    }
                    child = child.parent
                }
            }
            layout = layout.parent
            child = layout?.nodes?.tail
        }
        return focusProperties
    }

    /**
     * Re-checks the focus properties when observed reads change and refreshes the focus event
     * nodes if the focus state changed.
     */
    override fun onObservedReadsChanged() {
        val previousFocusState = focusState
        updateFocusProperties()

        // updateFocusProperties may clear focus, which can change focusState.
        if (previousFocusState != focusState) {
            refreshFocusEventNodes()
        }
    }

    /**
     * Re-computes the [FocusProperties] of a focused component and clears focus if it can no
     * longer be focused.
     */
    internal fun updateFocusProperties() {
        when (focusState) {
            Active, Captured -> {
                lateinit var focusProperties: FocusProperties
                // Reads made while collecting are observed, so onObservedReadsChanged runs again
                // when those values change. Only focused targets observe.
                observeReads {
                    focusProperties = collectFocusProperties()
                }
                // Focus is cleared for the whole owner, not only this node.
                if (!focusProperties.canFocus) {
                    requireOwner().focusOwner.clearFocus(force = true)
                }
            }
            else -> return
        }
    }

    /**
     * Schedules the ancestor [FocusEventModifierNode]s, that are not focus targets themselves,
     * to be invalidated with the latest [FocusState].
     */
    internal fun dispatchFocusEvents() {
        check(node.isAttached)
        var child: Modifier.Node? = node.parent
        var layout: LayoutNode? = requireLayoutNode()
        while (layout != null) {
            if (layout.nodes.head.aggregateChildKindSet and
                (Nodes.FocusTarget or Nodes.FocusEvent) != 0) {
                while (child != null) {
                    // Only event nodes that are not focus targets are scheduled. The walk
                    // stops at the nearest ancestor focus target.
                    if (child.kindSet and Nodes.FocusTarget != 0) return
                    if (child.kindSet and Nodes.FocusEvent != 0) {
                        check(child is FocusEventModifierNode)
                        requireOwner().focusOwner.scheduleInvalidation(child)
                    }
                    child = child.parent
                }
            }
            layout = layout.parent
            child = layout?.nodes?.tail
        }
    }

    /**
     * An element that places a [FocusTargetModifierNode] in the hierarchy.
     */
    internal object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create(): FocusTargetModifierNode = FocusTargetModifierNode()

        /**
         * The element has no parameters, so the existing node is reused unchanged.
         */
        override fun update(node: FocusTargetModifierNode): FocusTargetModifierNode = node

        override fun hashCode(): Int = 1739042953

        /**
         * Identity equality on a singleton. The constant hashCode stays consistent with it.
         */
        override fun equals(other: Any?): Boolean = other === this
    }
}
