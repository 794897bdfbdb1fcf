/*
 * Runs one of many small actions picked by an integer tag, using a single captured value that each
 * branch casts to the type it needs. Tags 0 through 28 each have a branch, and any other tag uses
 * the position-dispatch branch at the end. Branches return different things: Unit, a Boolean, a
 * built request, a service or a new wrapper object. The class keeps no state beyond the captured
 * value and the tag, so the same instance can be invoked repeatedly.
 */
package unnamed

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import java.io.File
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Nothing checks that captured suits tag at construction, so a mismatched pair only fails, with a
 * ClassCastException, when invoke runs.
 */
public class TaggedLambda(
    val captured: Any?,
    val tag: Int,
) : BaseLambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (tag) {
        0 -> {
            val b = captured as CallbackHolder
            b.onInvoke.invoke()
            // Returns true after the callback runs, whatever the callback did.
            true
        }
        1 -> (captured as TaskScopeOwner).scope.cancel()
        2 -> {
            val k = (captured as ToggleOwner).toggled as ObservableState
            // The stored value must be a non-null Boolean, or the cast throws before it can be
            // flipped.
            k.value = !(k.value as Boolean)
            Unit
        }
        3 -> {
            Hashing.process(captured as TrackedItem)
            Unit
        }
        4 -> {
            (captured as ResultHolder).pending = null
            Unit
        }
        5 -> {
            val p = (captured as BannerType).eventSink
            // The built request is cast to BannerRequest, so a builder returning another type for
            // AdKind.BANNER fails here.
            RequestBuilder(ConfigState(3, "/auction/sdk/banner", "/banner/show"), AdKind.BANNER, p).build() as BannerRequest
        }
        6 -> {
            ((captured as StatusHolder).status as ObservableState).value = ViewStatus.DEFAULT
            Unit
        }
        7 -> (captured as ValueProvider).compute()
        8 -> OffsetWrapper(captured as OffsetSource, 0.0f)
        9 -> EntryView(captured as Entry)
        10 -> {
            val lock = FileStore.lock
            val file = captured as File
            // The removal runs while holding FileStore.lock, so other code that takes the same
            // lock never sees activeFiles mid-update, and the entry is found by absolute path.
            synchronized(lock) { FileStore.activeFiles.remove(file.absolutePath) }
            Unit
        }
        11 -> {
            (captured as FocusTarget).state()
            Unit
        }
        12 -> {
            // Finds the first FocusTarget, searching the node itself and its delegates before its
            // children. If that target is active its focus is cleared, and otherwise focus is
            // requested with 7 and SearchOptions.DEFAULT. r holds that call's result and stays
            // false if no target is found.
            val t: TreeNode = captured as FocusRootNode
            val token = SearchOptions.DEFAULT
            var s: TreeNode? = t.node
            var a: GrowableArray<TreeNode>? = null
            var r = false
            // Walks the node itself (through its delegates) first, then searches its children.
            traversal@ while (true) {
                // s is null once the node's own delegates held no FocusTarget, so the search moves
                // on to the children.
                if (s == null) {
                    if (!t.node.isAttached) Checks.fail("visitChildren called on an unattached node")
                    val stack = GrowableArray<TreeNode>(arrayOfNulls<TreeNode>(16))
                    val c = t.node
                    val d = c.child
                    // A direct child link is pushed as the only start point, and without one
                    // NodeTraversal.pushChildren fills the stack.
                    if (d == null) NodeTraversal.pushChildren(stack, c) else stack.add(d)
                    branches@ while (true) {
                        var size = stack.size
                        if (size == 0) break
                        size--
                        val removed = stack.removeAt(size)
                        // If a subtree's childMask lacks the 0x400 bit, its chain holds no flagged
                        // node, so only its children are pushed.
                        if ((removed.childMask and 0x400) == 0) {
                            NodeTraversal.pushChildren(stack, removed)
                            continue
                        }
                        var current: TreeNode? = removed
                        // Follows child links until the first node whose typeMask has the 0x400
                        // bit, and only that node is searched before the next stack entry.
                        chain@ while (true) {
                            if (current == null) continue@branches
                            if ((current.typeMask and 0x400) != 0) {
                                var q: GrowableArray<TreeNode>? = null
                                while (current != null) {
                                    if (current is FocusTarget) {
                                        r = if (current.state().active) {
                                            FocusTarget.clearFocus(current)
                                        } else {
                                            FocusSearch.request(current, 7, token)
                                        }
                                        break@chain
                                    }
                                    // If exactly one delegate is flagged, it becomes current
                                    // directly and q stays unused. With delegates A, B and C all
                                    // flagged, A is set first, then B moves A and B into q, C is
                                    // added, and the next current comes from NodeTraversal.pop(q).
                                    if ((current.typeMask and 0x400) != 0 && current is DelegatingTreeNode) {
                                        var child = current.firstDelegate
                                        var numberOfChildUnaryNodes = 0
                                        while (child != null) {
                                            if ((child.typeMask and 0x400) != 0) {
                                                if (++numberOfChildUnaryNodes == 1) {
                                                    current = child
                                                } else {
                                                    if (q == null) q = GrowableArray<TreeNode>(arrayOfNulls<TreeNode>(16))
                                                    if (current != null) {
                                                        q.add(current)
                                                        current = null
                                                    }
                                                    q.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (numberOfChildUnaryNodes == 1) continue
                                    }
                                    current = NodeTraversal.pop(q)
                                }
                                // No FocusTarget was found among this flagged node and its
                                // delegates, so the search takes the next stack entry.
                                continue@branches
                            }
                            current = current.child
                        }
                        // Reached only through break@chain after a target was handled, which ends
                        // the child search.
                        break
                    }
                } else {
                    val isUnaryNode = s
                    if (isUnaryNode !is FocusTarget) {
                        if ((isUnaryNode.typeMask and 0x400) != 0 && isUnaryNode is DelegatingTreeNode) {
                            var child = isUnaryNode.firstDelegate
                            var numberOfChildUnaryNodes = 0
                            while (child != null) {
                                if ((child.typeMask and 0x400) != 0) {
                                    if (++numberOfChildUnaryNodes == 1) {
                                        s = child
                                    } else {
                                        if (a == null) a = GrowableArray<TreeNode>(arrayOfNulls<TreeNode>(16))
                                        if (s != null) {
                                            a.add(s)
                                            s = null
                                        }
                                        a.add(child)
                                    }
                                }
                                child = child.child
                            }
                            // The single flagged delegate replaces s, so the traversal loop
                            // examines it without allocating a.
                            if (numberOfChildUnaryNodes == 1) continue@traversal
                        }
                        // With no single delegate to follow, the next candidate comes from a, or
                        // null when a was never created, which starts the child search.
                        s = NodeTraversal.pop(a)
                        continue@traversal
                    }
                    val pointerInputModifierNode = isUnaryNode
                    r = if (pointerInputModifierNode.state().active) {
                        FocusTarget.clearFocus(pointerInputModifierNode)
                    } else {
                        FocusSearch.request(pointerInputModifierNode, 7, token)
                    }
                }
                break@traversal
            }
            r
        }
        13 -> ContextUtils.fromContext((captured as CoroutineScope).coroutineContext)
        14 -> ((captured as EventSink).target as View).getContext()
            .getSystemService("input_method") as InputMethodManager
        15 -> ((captured as InputHost).target as View).getContext()
            .getSystemService("input_method") as InputMethodManager
        16 -> {
            val buantyne = (captured as AdData).eventSink
            RequestBuilder(ConfigState(1, "webview/%s/interstitial/get", "/interstitial/show"), AdKind.INTERSTITIAL, buantyne).build() as InterstitialRequest
        }
        17 -> (captured as LayoutItem).delegate.let { potable ->
            potable.measurePass.invalidated = true
            potable.lookaheadPass?.invalidated = true
            Unit
        }
        18 -> (captured as PendingAction).let { exption ->
            if (!((exption.completed as ObservableState).value as Boolean)) {
                // The task runs only while completed holds false, and a null task is skipped.
                exption.task?.execute()
            }
            Unit
        }
        19 -> BoundHandle(captured as Registry, Defaults.EMPTY)
        // Passing false creates the connection without full-editor behavior.
        20 -> BaseInputConnection((captured as InputTarget).view, false)
        21 -> (captured as UpdateTracker).let { engine ->
            val p = engine.pendingNodeKeys
            val n = engine.pendingNodes
            val f = engine.pendingLayoutKeys
            // The scheduled flag is reset before the pending lists are drained.
            engine.scheduled = false

            // The set ensures each consumer is refreshed once, even when several pending entries
            // lead to it.
            val mapReusable = HashSet<ConsumerNode>()
            val oldLayout = engine.pendingLayouts
            val layouts = oldLayout.items
            val layoutCount = oldLayout.size
            for (index in 0 until layoutCount) {
                val old = layouts[index] as LayoutItem
                // pendingLayouts and pendingLayoutKeys are parallel lists in which index i of one
                // pairs with index i of the other, so the key list must be at least as long.
                val new = f.items[index] as LocalKey
                val head = old.chain.head
                // Detached heads are skipped but still removed by the clear below, so their
                // updates are dropped.
                if (head.isAttached) UpdateTracker.collect(head, new, mapReusable)
            }
            oldLayout.clear()
            f.clear()
            val nodes = n.items
            val nodeCount = n.size
            for (index in 0 until nodeCount) {
                val old = nodes[index] as ConsumerNode
                val new = p.items[index] as LocalKey
                if (old.isAttached) UpdateTracker.collect(old, new, mapReusable)
            }
            n.clear()
            p.clear()
            // Consumers are refreshed only after every pending list has been cleared.
            mapReusable.forEach {
                it.refresh()
            }
            Unit
        }
        22 -> (captured as BackStackOwner).let { c -> androidx.navigation.b(c.owner, c.entryState) }
        23 -> {
            (captured as AppContextHolder).refresh()
            Unit
        }
        24 -> (captured as ScopeHolder).scope as CoroutineScope
        25 -> (captured as ValueNode).currentValue()
        26 -> {
            val block = captured as (LayerParams) -> Unit
            val c = SharedScopes.reusableParams
            block.invoke(c)
            // The block mutates a shared params object, and the outline is then rebuilt from its
            // shape, size, direction and density so it reflects the new values.
            c.outline = c.shape.createOutline(c.size, c.direction, c.density)
            Unit
        }
        27 -> (captured as PopupWindowView).let { t ->
            PopupWindowView.anchorOf(t)?.takeIf { it.isAttached() } != null && t.popupContentSize != null
        }
        28 -> {
            val file = (captured as FileProvider).invoke() as File
            // The extension must match "preferences_pb" exactly, and otherwise the error is
            // reported and, if invalidFile returns, null is the result.
            if (FileNames.extension(file) == "preferences_pb") {
                StoragePath.fromFile(file.absoluteFile)
            } else {
                Errors.invalidFile(file,
                    " does not match required extension for Preferences file: preferences_pb",
                    "File extension for file: ")
                null
            }
        }
        else -> (captured as PositionDispatcher).let { layersCoordNode ->
            layersCoordNode.pendingRequest = null
            // pendingRequest is cleared before dispatching, and the finally block closes the trace
            // section even when dispatch throws.
            Trace.beginSection("OnPositionedDispatch")
            try {
                layersCoordNode.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
    }
}
