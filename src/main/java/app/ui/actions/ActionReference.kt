/*
 * Turns a bound receiver plus an integer id into a no-argument callback: invoke casts the receiver
 * to the type that id expects and runs one action, so the creator must pair each id with a
 * receiver of that type or the cast throws ClassCastException. Most ids forward a click to an
 * OverviewViewModel or DetailsViewModel by logging, navigating or launching a task. Id 16 runs a
 * three-pass update on a FocusInvalidator's pending sets, in a fixed order: properties, then
 * events, then targets. Every path returns Done.instance.
 */
package app.ui.actions

import androidx.compose.ui.focus.b_2
import base.NavigationCommand
import base.ViewModels
import controls.StateHolder
import core.Done
import destinations.TerminalDestination
import details.BackTask
import details.CloneItemTask
import details.DeleteTask
import details.DetailsViewModel
import details.EditTask
import details.RemoveTask
import errors.Checks
import focus.EventNode
import focus.FocusEvents
import focus.FocusInvalidator
import focus.FocusStatus
import focus.PropertiesNode
import focus.TargetNode
import functions.Action
import kotlin.jvm.internal.j
import lifecycle.Scopes
import logging.Logger
import model.Item
import modifier.TreeNode
import node.DelegateHolder
import node.Traversal
import overview.CloneTask
import overview.OverviewViewModel
import overview.RemoveDataTask
import screens.ScreenController
import sets.FlatSet
import tasks.Launcher
import tasks.TaskHandle
import vectors.NodeVector

/**
 * Bound function reference used as a no-argument callback; [id] selects the member it calls.
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int
) : j(arity, flags, owner, receiver, name, signature), Action {

    /**
     * Picks the branch by id alone; the arity, owner, name, signature and flags given to the
     * constructor take no part in choosing what runs.
     */
    override fun invoke(): Any? {
        when (id) {
            // Closes the screen model through ViewModels.close; nothing else is done here.
            0 -> {
                val screenModel = this.receiver as ScreenModel
                ViewModels.close(screenModel)
                return Done.instance
            }
            // Ids 1 and 7 run the same code, calling onPrimaryClick.
            1 -> {
                (this.receiver as OverviewViewModel).onPrimaryClick()
                return Done.instance
            }
            // Ids 2 and 6 run the same code: the view model is passed both as the first and the
            // second argument to launchTask, and a new CloneTask is built for every click, so
            // repeated clicks launch repeated tasks.
            2 -> {
                val viewModel = this.receiver as OverviewViewModel
                Logger.tree.debug("onCloneClick()")
                ViewModels.launchTask(viewModel, viewModel, null, CloneTask(viewModel, null), 3)
                return Done.instance
            }
            // Ids 3 and 10 run the same navigation, one on an OverviewViewModel and one on a
            // DetailsViewModel.
            3 -> {
                val viewModel = this.receiver as OverviewViewModel
                Logger.tree.debug("onTerminalClick()")
                // The destination is built from the view model's itemId at click time, so a
                // changed itemId is picked up on the next click.
                viewModel.navigator.navigate(NavigationCommand(TerminalDestination(viewModel.itemId)))
                return Done.instance
            }
            // Ids 4 and 8 run the same code, calling onSecondaryClick.
            4 -> {
                (this.receiver as OverviewViewModel).onSecondaryClick()
                return Done.instance
            }
            // Ids 5 and 9 run the same code: a fresh RemoveDataTask is launched for each click.
            5 -> {
                val viewModel = this.receiver as OverviewViewModel
                Logger.tree.debug("onRemoveDataClick()")
                ViewModels.launchTask(viewModel, viewModel, null, RemoveDataTask(viewModel, null), 3)
                return Done.instance
            }
            6 -> {
                val viewModel = this.receiver as OverviewViewModel
                Logger.tree.debug("onCloneClick()")
                ViewModels.launchTask(viewModel, viewModel, null, CloneTask(viewModel, null), 3)
                return Done.instance
            }
            7 -> {
                (this.receiver as OverviewViewModel).onPrimaryClick()
                return Done.instance
            }
            8 -> {
                (this.receiver as OverviewViewModel).onSecondaryClick()
                return Done.instance
            }
            9 -> {
                val viewModel = this.receiver as OverviewViewModel
                Logger.tree.debug("onRemoveDataClick()")
                ViewModels.launchTask(viewModel, viewModel, null, RemoveDataTask(viewModel, null), 3)
                return Done.instance
            }
            10 -> {
                val viewModel = this.receiver as DetailsViewModel
                Logger.tree.debug("onTerminalClick()")
                viewModel.navigator.navigate(NavigationCommand(TerminalDestination(viewModel.itemId)))
                return Done.instance
            }
            // Records the analytics event before launching, so the event is logged even if the
            // launched EditTask later fails.
            11 -> {
                val viewModel = this.receiver as DetailsViewModel
                Logger.tree.debug("onEditClick()")
                viewModel.analytics.logEvent("click_view_analytics_event", "edit")
                // Unlike the other task branches, this one goes through Launcher.launch on the
                // scope from Scopes.of rather than through ViewModels.launchTask.
                Launcher.launch(Scopes.of(viewModel), null, null, EditTask(viewModel, null), 3)
                return Done.instance
            }
            // Launches a RemoveTask; id 13 logs the same label but cancels the pending job and
            // launches a DeleteTask instead.
            12 -> {
                val viewModel = this.receiver as DetailsViewModel
                Logger.tree.debug("onRemoveClick()")
                ViewModels.launchTask(viewModel, viewModel, null, RemoveTask(viewModel, null), 3)
                return Done.instance
            }
            13 -> {
                val viewModel = this.receiver as DetailsViewModel
                Logger.tree.debug("onRemoveClick()")
                // The pending job is cancelled only when it exists and is still active, so the
                // DeleteTask launched next does not run alongside it; a null or finished job is
                // left alone.
                val job: TaskHandle? = viewModel.pendingJob
                if (job != null && job.isActive) {
                    job.cancel(null)
                }
                ViewModels.launchTask(viewModel, viewModel, null, DeleteTask(viewModel, null), 3)
                return Done.instance
            }
            // Logs the back event first, then launches BackTask; no debug line is written for this
            // id.
            14 -> {
                val viewModel = this.receiver as DetailsViewModel
                viewModel.analytics.logEvent("click_view_analytics_event", "back")
                ViewModels.launchTask(viewModel, viewModel, null, BackTask(viewModel, null), 3)
                return Done.instance
            }
            15 -> {
                val viewModel = this.receiver as DetailsViewModel
                Logger.tree.debug("onCloneClick()")
                // Reads the current selection once, so the CloneItemTask receives the item as it
                // was at click time.
                val value = viewModel.selected.value as Item?
                if (value != null) {
                    // With no selected item the click does nothing beyond the debug log, and
                    // Done.instance is still returned.
                    ViewModels.launchTask(viewModel, viewModel, null, CloneItemTask(viewModel, value, null), 3)
                }
                return Done.instance
            }
            // First pass collects every TargetNode reachable from each pending properties node
            // into pendingTargets; the second pass uses that set to decide which event nodes need
            // a direct update; the third pass refreshes each collected target and dispatches when
            // its status changed or an event node was tied to it. The passes must run in this
            // order because each reads the set the one before filled.
            16 -> {
                val invalidator = this.receiver as FocusInvalidator
                val properties: FlatSet = invalidator.pendingProperties
                val propertyElements = properties.elements
                val propertyMetadata = properties.metadata
                // Index of the last metadata word to scan; a metadata array of size 1 gives -1 and
                // the whole loop is skipped, while size 3 gives 1, so words 0 and 1 are scanned.
                val propertyLast = propertyMetadata.size - 2
                // Targets found here are kept across the event pass and cleared only after the
                // target pass reads them.
                val targets: FlatSet = invalidator.pendingTargets
                // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot.
                if (propertyLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertyMetadata[group]
                        // Skips a metadata word whose eight bytes all mark unoccupied slots, so
                        // empty stretches cost one test instead of eight.
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every word before the last and 7 for the last: for group
                            // 0 and last 1, group minus last is -1, its inverse is 0 and the shift
                            // gives 0; for group 1 it is 0, the inverse is -1 and the unsigned
                            // shift by 31 gives 1.
                            val slotCount = 8 - ((group - propertyLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Examines only the low byte; slots is shifted right by eight
                                // after each slot, so the next byte comes into place.
                                if ((slots and 0xffL) < 128L) {
                                    // Each word covers eight elements, so group 2 slot 5 reads
                                    // element 21.
                                    val propertiesOwner = (propertyElements[(group shl 3) + slot] as PropertiesNode) as TreeNode
                                    val self = propertiesOwner.self
                                    // A detached properties node contributes no targets but is
                                    // still dropped when the set is cleared after this pass.
                                    if (self.attached) {
                                        var current: TreeNode? = self
                                        var stack: NodeVector? = null
                                        while (current != null) {
                                            // A TargetNode ends this branch of the walk; its own
                                            // delegates are not examined.
                                            if (current is TargetNode) {
                                                targets.add(current)
                                            } else if ((current.kinds and 0x400) != 0 && current is DelegateHolder) {
                                                // Walks the delegate chain of a node carrying kind
                                                // bit 0x400: the first matching delegate becomes
                                                // current directly, and once a second match appears
                                                // both the held node and every later match go onto
                                                // the stack.
                                                var delegate: TreeNode? = current.firstDelegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kinds and 0x400) != 0) {
                                                        // With exactly one match the walk moves into it
                                                        // without touching the stack; with two or more,
                                                        // current is set to null so that all matches are
                                                        // taken from the stack in turn.
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<TreeNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // Continuing here visits the single matching
                                                // delegate next; zero or several matches fall
                                                // through to the pop below.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // Traversal.pop takes the next node from the stack,
                                            // and the walk stops when it yields null.
                                            current = Traversal.pop(stack)
                                        }
                                        // After walking the node itself, the children are
                                        // searched; this requires the node to still be attached
                                        // and throws IllegalStateException otherwise.
                                        val root = propertiesOwner.self
                                        if (!root.attached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // The queue is used last-in first-out, so the child search
                                        // goes depth first.
                                        val queue = NodeVector(arrayOfNulls<TreeNode>(16))
                                        // A node with no direct child is expanded through
                                        // Traversal.addChildren; otherwise only its first child is
                                        // queued and siblings are reached from there.
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            Traversal.addChildren(queue, root)
                                        } else {
                                            queue.add(firstChild)
                                        }
                                        while (queue.isNotEmpty()) {
                                            val popped = queue.removeAt(queue.size - 1) as TreeNode
                                            // A popped node whose childKinds lacks bit 0x400 has
                                            // nothing to match below it in that branch, so only
                                            // its children are queued and it is not walked.
                                            if ((popped.childKinds and 0x400) == 0) {
                                                Traversal.addChildren(queue, popped)
                                            } else {
                                                // Follows the child chain to the first node carrying
                                                // bit 0x400, walks it and its delegates the same way
                                                // as above, and then stops, so nodes below that
                                                // first match are not queued from this branch.
                                                var visited: TreeNode? = popped
                                                while (visited != null) {
                                                    if ((visited.kinds and 0x400) != 0) {
                                                        var visitStack: NodeVector? = null
                                                        while (visited != null) {
                                                            if (visited is TargetNode) {
                                                                targets.add(visited)
                                                            } else if ((visited.kinds and 0x400) != 0 && visited is DelegateHolder) {
                                                                var delegate: TreeNode? = visited.firstDelegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kinds and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            visited = delegate
                                                                        } else {
                                                                            if (visitStack == null) {
                                                                                visitStack = NodeVector(arrayOfNulls<TreeNode>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                visitStack.add(visited)
                                                                                visited = null
                                                                            }
                                                                            visitStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            visited = Traversal.pop(visitStack)
                                                        }
                                                        // Leaves the child chain after the first matching
                                                        // node has been handled.
                                                        break
                                                    }
                                                    visited = visited.child
                                                }
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's byte into the low position.
                                slots = slots shr 8
                            }
                            // Only the last word has a count below 8, so this ends the scan right
                            // after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertyLast) {
                            break
                        }
                        group++
                    }
                }
                // Clearing here means any properties node added later in this callback leaves the
                // set non-empty and reaches Checks.fail at the end.
                properties.clear()
                val events: FlatSet = invalidator.pendingEvents
                val eventElements = events.elements
                val eventMetadata = events.metadata
                val eventLast = eventMetadata.size - 2
                // Collects targets that belong to an event node and were already gathered in the
                // first pass, so the third pass dispatches them even if their status is unchanged.
                val notified: FlatSet = invalidator.targetsWithEvents
                if (eventLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as EventNode
                                    val eventOwner = eventNode as TreeNode
                                    val self = eventOwner.self
                                    val attached = self.attached
                                    val inactive = FocusStatus.Inactive
                                    // A detached event node is told it is Inactive and no walk is
                                    // done for it.
                                    if (!attached) {
                                        eventNode.onStateChanged(inactive)
                                    } else {
                                        // The walk records whether more than one target was seen,
                                        // the last target seen, and whether any of them was
                                        // already pending; the walk itself mirrors the one in the
                                        // first pass.
                                        var multipleTargets = false
                                        var needsEvent = true
                                        var lastTarget: TargetNode? = null
                                        var stack: NodeVector? = null
                                        var current: TreeNode? = self
                                        while (current != null) {
                                            // Seeing a second target sets multipleTargets; for
                                            // example two targets under one event node make it
                                            // report FocusEvents.combinedStatus.
                                            if (current is TargetNode) {
                                                if (lastTarget != null) {
                                                    multipleTargets = true
                                                }
                                                // A target already collected in the first pass marks
                                                // this event node as handled through the target
                                                // pass, so no direct status call is made.
                                                if (targets.contains(current)) {
                                                    notified.add(current)
                                                    needsEvent = false
                                                }
                                                lastTarget = current
                                            } else if ((current.kinds and 0x400) != 0 && current is DelegateHolder) {
                                                var delegate: TreeNode? = current.firstDelegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kinds and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<TreeNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // Pops the next node from the stack; the walk stops
                                            // when it yields null.
                                            current = Traversal.pop(stack)
                                        }
                                        // The same attachment check guards the child search of the
                                        // event node.
                                        val root = eventOwner.self
                                        if (!root.attached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val queue = NodeVector(arrayOfNulls<TreeNode>(16))
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            Traversal.addChildren(queue, root)
                                        } else {
                                            queue.add(firstChild)
                                        }
                                        while (queue.isNotEmpty()) {
                                            val popped = queue.removeAt(queue.size - 1) as TreeNode
                                            if ((popped.childKinds and 0x400) == 0) {
                                                Traversal.addChildren(queue, popped)
                                            } else {
                                                var visited: TreeNode? = popped
                                                while (visited != null) {
                                                    if ((visited.kinds and 0x400) != 0) {
                                                        var visitStack: NodeVector? = null
                                                        while (visited != null) {
                                                            if (visited is TargetNode) {
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (targets.contains(visited)) {
                                                                    notified.add(visited)
                                                                    needsEvent = false
                                                                }
                                                                lastTarget = visited
                                                            } else if ((visited.kinds and 0x400) != 0 && visited is DelegateHolder) {
                                                                var delegate: TreeNode? = visited.firstDelegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kinds and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            visited = delegate
                                                                        } else {
                                                                            if (visitStack == null) {
                                                                                visitStack = NodeVector(arrayOfNulls<TreeNode>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                visitStack.add(visited)
                                                                                visited = null
                                                                            }
                                                                            visitStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            visited = Traversal.pop(visitStack)
                                                        }
                                                        break
                                                    }
                                                    visited = visited.child
                                                }
                                            }
                                        }
                                        // Reached only when no target under the node was pending:
                                        // several targets give the combined status, one target
                                        // gives its current status, and none gives Inactive.
                                        if (needsEvent) {
                                            eventNode.onStateChanged(
                                                if (multipleTargets) FocusEvents.combinedStatus(eventNode)
                                                else if (lastTarget != null) lastTarget.currentStatus()
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLast) {
                            break
                        }
                        group++
                    }
                }
                // Cleared before the target pass, so an event node queued during dispatch trips
                // the check at the end.
                events.clear()
                // Third pass over the targets gathered in the first pass; the event pass only
                // reads this set.
                val targetElements = targets.elements
                val targetMetadata = targets.metadata
                val targetLast = targetMetadata.size - 2
                if (targetLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as TargetNode
                                    // Detached targets are skipped without refresh or dispatch.
                                    if (target.attached) {
                                        // The status is read before and after refreshStatus, so a
                                        // dispatch happens only on a real change or when an event
                                        // node was tied to this target in the second pass.
                                        val previous = target.currentStatus()
                                        target.refreshStatus()
                                        if (previous != target.currentStatus() || notified.contains(target)) {
                                            FocusEvents.dispatch(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLast) {
                            break
                        }
                        group++
                    }
                }
                // Targets and notified are cleared only now, because the loop above reads both.
                targets.clear()
                notified.clear()
                // onFinished runs after all three sets are cleared, so anything it adds to a
                // pending set is caught by the checks below.
                invalidator.onFinished.invoke()
                // Each pending set should be empty at this point; a node added to any of them
                // during this callback reaches Checks.fail.
                if (!properties.isEmpty()) {
                    Checks.fail("Unprocessed FocusProperties nodes")
                }
                if (!events.isEmpty()) {
                    Checks.fail("Unprocessed FocusEvent nodes")
                }
                if (!targets.isEmpty()) {
                    Checks.fail("Unprocessed FocusTarget nodes")
                }
                return Done.instance
            }
            17 -> {
                val owner = this.receiver as b_2
                // Calls owner.c only when owner.f reports Inactive; for any other status nothing
                // is called.
                if (owner.f.currentStatus() == FocusStatus.Inactive) {
                    owner.c.invoke()
                }
                return Done.instance
            }
            // Forwards to refresh on the StateHolder receiver.
            18 -> {
                (this.receiver as StateHolder).refresh()
                return Done.instance
            }
            // Id 19 calls onShow; every id not matched above, including negative ones, falls into
            // the else branch and calls onHide on a ScreenController receiver.
            19 -> {
                (this.receiver as ScreenController).onShow()
                return Done.instance
            }
            else -> {
                (this.receiver as ScreenController).onHide()
                return Done.instance
            }
        }
    }
}
