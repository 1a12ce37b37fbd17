/*
 * Decides whether to delay a press, then emits its PressState. It first searches the node's
 * ancestors for a KeyedNode under TraversalKeys.ancestorKey. Failing that, it asks enclosing
 * Android ViewGroups whether they delay their children's pressed state. Either positive answer
 * waits Delay before the state is emitted through the Delayer and stored in node.pressState.
 * PressDelayLambda launches this as a job and, once the job is no longer active, reads
 * node.pressState to finish the press.
 */
package app.mqtt.core

import android.view.ViewGroup
import android.view.ViewParent
import collection.NodeVector
import gesture.TraversalKeys
import interaction.Delayer
import interaction.PressState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nodes.TreeNode
import tree.DelegatingTreeNode
import tree.KeyedNode
import tree.TreeLayoutNode
import tree.popOrNull
import tree.requireTreeLayoutNode
import tree.requireView

class PressedStateLambda(private val node: ItemClickLambda, private val timeMillis: Long, private val delayer: Delayer) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        var found = false
        val key = TraversalKeys.ancestorKey
        // The visitor records the match and returns false, which breaks out of the whole labeled
        // search at the first match.
        val visitor: (KeyedNode) -> Boolean = {
            found = true
            false
        }

        // Walk up the ancestors and visit every node registered under the key.
        val self = node.treeNode
        // The node must be attached, or IllegalStateException is thrown before anything is
        // emitted.
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // The search starts at the node's parent, so the node itself is never tested, and then
        // moves outward through each enclosing layout node.
        var current: TreeNode? = self.parent
        var layoutNode: TreeLayoutNode? = requireTreeLayoutNode(node)
        search@ while (layoutNode != null) {
            // A layout node whose chain head lacks the 0x40000 bit in its aggregate child kinds is
            // skipped whole.
            if (layoutNode.chain.head.aggregateChildKindSet and 0x40000 != 0) {
                while (current != null) {
                    if (current.kindSet and 0x40000 != 0) {
                        var candidate: TreeNode? = current
                        var stack: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is KeyedNode) {
                                if (key == candidate.key && !visitor(candidate)) {
                                    break@search
                                }
                            } else if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingTreeNode) {
                                // A delegating node is expanded into its delegates that carry the
                                // bit. With exactly one, the loop continues on that delegate
                                // directly; with several, they all go onto a stack that popOrNull
                                // drains afterwards.
                                var delegate = candidate.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x40000 != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<TreeNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached after a keyed node that does not match, or after a node with
                            // zero or several qualifying delegates; null ends this subtree.
                            candidate = popOrNull(stack)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            // Each next layout node is scanned starting from the tail of its chain.
            current = layoutNode?.chain?.tail
        }

        // A found ancestor alone decides the delay; the view walk stops at the first ancestor that
        // is not a ViewGroup.
        val delayPress = if (!found) {
            // Otherwise delay only when a parent view asks to delay its children's pressed state.
            var parent: ViewParent? = requireView(node).parent
            var shouldDelay = false
            while (parent != null && parent is ViewGroup) {
                if (parent.shouldDelayChildPressedState()) {
                    shouldDelay = true
                    break
                }
                parent = parent.parent
            }
            shouldDelay
        } else {
            true
        }
        if (delayPress) {
            delay(Delay)
        }

        val state = PressState(timeMillis)
        delayer.emit(state)
        // Storing the state lets PressDelayLambda emit the matching PressedState or ReleasedState
        // after this job finishes.
        node.pressState = state
    }
}
