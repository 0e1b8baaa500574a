/*
 * Static helpers live in the companion object with @JvmStatic, and the class itself only supplies
 * a corruption handler that rethrows. The hash-table functions form one unit: createTable picks a
 * byte, short or int bucket array, getElement and setElement hide that choice, and removeEntry
 * walks a chain through them, using combineMasked to relink entries. The two focus walks share one
 * pattern for delegates: a single match is followed in place and any further matches go on a
 * stack, and refreshFocusEvents calls resolveFocusState for each event node it reaches.
 * buildIterator starts its block through createUninterceptedCoroutine.
 */
package app.ui.focus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.datastore.core.CorruptionException
import continuations.LambdaContinuation
import continuations.RestrictedLambdaContinuation
import continuations.RestrictedWrappedContinuation
import continuations.WrappedContinuation
import androidx.compose.ui.unit.Density
import dispatch.ContractActionState
import dispatch.FocusExecutor
import focusstate.FocusEventNode
import focusstate.FocusState
import geometry.TextAnnotation
import hashing.hashKey
import input.InputEvent
import lists.IndexedList
import nodes.DelegatingNode
import nodes.LayoutNode
import nodes.NodeUtils
import ranking.Entry
import ranking.RankContext
import saveable.LocalStateRegistry
import saveable.StateHolder
import spacing.SpacerLayouts
import state.LayoutState
import storage.CorruptionHandler
import values.Dimens
import androidx.compose.runtime.collection.MutableVector
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.sequences.SequenceBuilderIterator

/**
 * Shared static helpers: byte-array XOR and concatenation, compact hash-table storage,
 * coroutine construction, focus-node traversal and cursor geometry.
 */
open class FocusHelpers : CorruptionHandler<Any> {

    /**
     * Rethrows the exception unchanged, so a corrupt store makes the read fail and the caller gets
     * no substitute value.
     */
    override fun handleCorruption(e: CorruptionException): Any = throw e

    companion object {

        @JvmField
        val NINE: Int = 9

        @JvmField
        val SIX: Int = 6

        @JvmField
        val TEN: Int = 10

        @JvmField
        val FIVE: Int = 5

        /**
         * Reads count bytes from each of x and y at their current positions and writes their XOR
         * into output, moving all three positions forward by count. The bounds check runs before
         * any read, so a short buffer throws IllegalArgumentException with no byte consumed; for
         * example, count 4 with only 3 bytes remaining in x throws and leaves every position where
         * it was.
         */
        @JvmStatic
        fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, count: Int) {
            if (count < 0 || x.remaining() < count ||
                y.remaining() < count || output.remaining() < count
            ) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor " +
                        "result in out-of-bond accesses."
                )
            }
            for (i in 0 until count) {
                output.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
        }

        /**
         * Requires equal lengths and returns a new array, leaving both inputs unchanged; x =
         * [0x0F, 0xF0] and y = [0xFF, 0xFF] give [0xF0, 0x0F].
         */
        @JvmStatic
        fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
            if (x.size != y.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            return xorBytesRange(x, 0, y, 0, x.size)
        }

        @JvmStatic
        fun xorBytesRange(
            x: ByteArray,
            xOffset: Int,
            y: ByteArray,
            yOffset: Int,
            length: Int
        ): ByteArray {
            // The tests are written as size - length < offset rather than offset + length > size,
            // so the sum cannot overflow Int. For example, size 10, length 4 and xOffset 7 give 6
            // < 7 and throw, because bytes 7 to 10 would run past the end.
            if (length < 0 || x.size - length < xOffset || y.size - length < yOffset) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor " +
                        "result in out-of-bond accesses."
                )
            }
            val output = ByteArray(length)
            for (i in 0 until length) {
                output[i] = (x[xOffset + i].toInt() xor y[yOffset + i].toInt()).toByte()
            }
            return output
        }

        /**
         * Joins the arrays in argument order into one new array. The first pass adds up the sizes
         * and throws GeneralSecurityException before the total could pass Int.MAX_VALUE, so no
         * wrapped negative length reaches the allocation. The second pass copies each array at its
         * running offset. With no arguments the result is an empty array.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatBytes(vararg arrays: ByteArray): ByteArray {
            var length = 0
            for (array in arrays) {
                if (length > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                length += array.size
            }
            val result = ByteArray(length)
            var pos = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, pos, array.size)
                pos += array.size
            }
            return result
        }

        /**
         * Creates an empty hash table of the given power-of-two size, using the
         * narrowest element type that can hold its entries.
         */
        @JvmStatic
        fun createTable(size: Int): Any {
            // Only single-bit sizes from 2 to 2^30 pass, which is what lets hash and (size - 1)
            // pick a slot. highestOneBit(size) equals size only when exactly one bit is set, so 12
            // is rejected and 16 is accepted.
            if (size < 2 || size > (1 shl 30) || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException(
                    "must be power of 2 between 2^1 and 2^30: $size"
                )
            }
            // The element type follows the size: up to 256 slots use bytes, up to 65536 use
            // shorts, and larger tables use ints. Since getElement reads bytes and shorts back
            // unsigned, stored values from 0 to 255 or 0 to 65535 round-trip. For example, size
            // 512 gives a ShortArray.
            return when {
                size <= (1 shl 8) -> ByteArray(size)
                size <= (1 shl 16) -> ShortArray(size)
                else -> IntArray(size)
            }
        }

        /** Writes `value` at index `pos` of table `to`. */
        @JvmStatic
        fun setElement(to: Any, pos: Int, value: Int) {
            // Narrows value to the table's element type by truncation, so a ByteArray keeps only
            // the low 8 bits and a ShortArray the low 16. Any table that is neither is cast to
            // IntArray, and that cast throws ClassCastException for other types.
            when (to) {
                is ByteArray -> to[pos] = value.toByte()
                is ShortArray -> to[pos] = value.toShort()
                else -> (to as IntArray)[pos] = value
            }
        }

        /** Retrieves value at index `pos` from table `from`. */
        @JvmStatic
        fun getElement(pos: Int, from: Any): Int {
            // Masks with 0xFF or 0xFFFF so that bytes and shorts read back unsigned; a stored byte
            // 0xC8 reads as 200, not -56.
            return when (from) {
                is ByteArray -> from[pos].toInt() and 0xFF
                is ShortArray -> from[pos].toInt() and 0xFFFF
                else -> (from as IntArray)[pos]
            }
        }

        /**
         * Constant time equality check of byte arrays.
         */
        @JvmStatic
        fun constantTimeEquals(a: ByteArray?, b: ByteArray?): Boolean {
            // The loop ORs together the XOR of every byte pair and looks at the result only after
            // the last byte, so the loop's running time does not depend on where the first
            // difference lies. A null input or a length mismatch returns false at once.
            var result = 0
            if (a == null || b == null) {
                return false
            } else {
                if (a.size != b.size) {
                    return false
                }
                for (i in a.indices) {
                    result = result.or(a[i].toInt() xor b[i].toInt())
                }
            }
            return result == 0
        }

        /**
         * Returns the index of `item`, preferring `current` when it still holds the item,
         * or `current` when the item cannot be found.
         */
        @JvmStatic
        fun findIndexOf(current: Int, items: IndexedList, item: Any?): Int {
            // The checks go from cheapest to dearest: a null item or empty list keeps current,
            // then the slot at current is compared, and only then is indexOf scanned. With items
            // [a, b, c] and current 1, item c fails the slot check and the scan returns 2, while
            // item d returns 1 unchanged.
            if (item == null || items.size() == 0) {
                return current
            }
            if (current < items.size() && item == items.get(current)) {
                return current
            }
            val possibleIndex = items.indexOf(item)
            if (possibleIndex != -1) {
                return possibleIndex
            }
            return current
        }

        /**
         * Measures the item at itemIndex through config, or starts from TextAnnotation.Empty when
         * config is null. It keeps the measured left edge and replaces the horizontal extent with
         * a strip of Dimens.Gap, converted to pixels through density; all other fields come from
         * copy. When reversed, the strip is mirrored against layoutWidth: left 30, gap 4 and width
         * 200 give 166 to 170 instead of 30 to 34.
         */
        @JvmStatic
        fun computeItemBounds(
            density: Density,
            itemIndex: Int,
            layoutState: LayoutState,
            config: InputEvent?,
            reversed: Boolean,
            layoutWidth: Int
        ): TextAnnotation {
            val bounds = if (config != null) {
                config.measure(layoutState.items.itemAt(itemIndex))
            } else {
                TextAnnotation.Empty
            }
            val gap = density.toPx(Dimens.Gap)
            val start = bounds.left
            return bounds.copy(
                left = if (reversed) layoutWidth - start - gap else start,
                right = if (reversed) layoutWidth - start else start + gap
            )
        }

        /**
         * Returns one of origin, origin - target, 0 or availableSpace - target. Examples with
         * availableSpace 100, not reversed: origin 50 and target 20 give 30; origin 10 and target
         * 40 give 10; origin 50 and target 60 give 0; target 120 gives -20. Reversed: origin 30
         * and target 50 give 30; origin 60 and target 50 give 10; origin 40 and target 70 give 30;
         * target 120 gives 0.
         */
        @JvmStatic
        fun computeRemainingDistance(
            origin: Int,
            target: Int,
            availableSpace: Int,
            reversed: Boolean
        ): Int =
            if (target < availableSpace) {
                // Each condition is itself an if-expression, so reversed chooses which test runs.
                // Not reversed, the first branch means target lies at or before origin; reversed,
                // it means the space beyond target is larger than origin. The second condition
                // swaps the two tests.
                if (if (!reversed) target <= origin else availableSpace - target > origin) {
                    if (reversed) origin else origin - target
                } else if (if (reversed) target <= origin else availableSpace - target > origin) {
                    if (!reversed) origin else origin - target
                } else if (!reversed) {
                    0
                } else {
                    availableSpace - target
                }
            } else if (reversed) {
                0
            } else {
                availableSpace - target
            }

        /** Creates a coroutine for `block` with the given receiver, without interception. */
        @JvmStatic
        fun createUninterceptedCoroutine(
            receiver: Continuation<*>,
            completion: Continuation<Any?>,
            block: suspend Any?.() -> Any?
        ): Continuation<Unit> =
            if (block is BaseContinuationImpl) {
                // A suspend lambda compiled by Kotlin is itself a BaseContinuationImpl, so create
                // builds a fresh continuation bound to receiver and completion. The block does not
                // run here; it starts when that continuation is resumed.
                block.create(receiver, completion)
            } else {
                val context = completion.context
                // Any other function object gets a wrapper. When the completion's context is
                // identical to EmptyCoroutineContext, it is wrapped in
                // RestrictedLambdaContinuation, which is given no context; any other context is
                // passed on to LambdaContinuation.
                if (context === EmptyCoroutineContext) {
                    RestrictedLambdaContinuation(completion, receiver, block)
                } else {
                    LambdaContinuation(completion, context, block, receiver)
                }
            }

        @JvmStatic
        fun isZero(value: Int): Boolean = value == 0

        /**
         * Builds a new FocusExecutor around executor on every call.
         */
        @JvmStatic
        fun wrapExecutor(executor: Executor): FocusExecutor {
            val isWrapped = executor is ContractActionState
            return FocusExecutor(executor)
        }

        /**
         * Returns the first active, active-parent or captured state among the focus targets
         * of this node and its descendants (kind bit 0x400), or [FocusState.Inactive].
         */
        @JvmStatic
        fun resolveFocusState(eventNode: FocusEventNode): FocusState {
            // The first pass covers eventNode's own node and, through DelegatingNode delegates,
            // every node delegated to it that carries kind bit 0x400. It goes depth first with an
            // explicit stack, and the first FocusTargetNode whose state ordinal is 0, 1 or 2
            // returns that state at once.
            var current: Modifier.Node? = eventNode.node
            var stack: MutableVector<Modifier.Node>? = null
            while (current != null) {
                var count = 0
                if (current is FocusTargetNode) {
                    val state = current.focusState
                    val ordinal = state.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                    var delegate = current.delegate
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            // The first matching delegate is held in current. A second match moves
                            // it onto the stack together with the new one, so several matches all
                            // end up stacked and are popped in reverse order. A lone match is
                            // followed directly, and the stack, sized 16, is allocated only when
                            // first needed.
                            if (++count == 1) {
                                current = delegate
                            } else {
                                if (stack == null) {
                                    stack = MutableVector(arrayOfNulls(16))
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
                    // With exactly one matching delegate the walk carries on from it. Otherwise,
                    // including when nothing matched, the next node comes from the stack, and the
                    // pass ends once pop yields null.
                    if (count == 1) {
                        continue
                    }
                }
                current = NodeUtils.pop(stack)
            }
            // The descendant pass requires an attached node and throws IllegalStateException
            // otherwise. It is reached only when the node's own chain held no state with ordinal
            // 0, 1 or 2.
            if (!eventNode.node.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            // The branches stack is seeded with the node's child link, or, when that link is null,
            // filled by NodeUtils.addChildren from eventNode.node.
            val branches = MutableVector<Modifier.Node>(arrayOfNulls(16))
            val firstChild = eventNode.node.child
            if (firstChild == null) {
                NodeUtils.addChildren(branches, eventNode.node)
            } else {
                branches.add(firstChild)
            }
            while (branches.isNotEmpty()) {
                val top = branches.removeAt(branches.size - 1)
                // When the aggregate kind set seen from top lacks bit 0x400, its chain is not
                // scanned; addChildren is asked only for what lies below it.
                if ((top.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addChildren(branches, top)
                    continue
                }
                // Otherwise the chain is followed through child links to the first node with bit
                // 0x400, and its delegates are searched as in the first pass. The break then drops
                // the rest of this chain, so deeper nodes of the chain and their children are not
                // visited.
                var branch: Modifier.Node? = top
                while (branch != null) {
                    if ((branch.kindSet and 0x400) != 0) {
                        var node: Modifier.Node? = branch
                        var nodeStack: MutableVector<Modifier.Node>? = null
                        while (node != null) {
                            if (node is FocusTargetNode) {
                                val state = node.focusState
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (nodeStack == null) {
                                                nodeStack = MutableVector(arrayOfNulls(16))
                                            }
                                            if (node != null) {
                                                nodeStack.add(node)
                                                node = null
                                            }
                                            nodeStack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            node = NodeUtils.pop(nodeStack)
                        }
                        break
                    }
                    branch = branch.child
                }
            }
            // Inactive results whenever neither pass meets a state with ordinal 0, 1 or 2,
            // including a tree with no focus target at all.
            return FocusState.Inactive
        }

        /**
         * Only a ContinuationImpl is passed through intercepted(); any other continuation is
         * returned as it is.
         */
        @JvmStatic
        fun Continuation<Any?>.interceptedContinuation(): Continuation<Any?> =
            (this as? ContinuationImpl)?.intercepted() ?: this

        /** Replaces the bits of `value` selected by `mask` with those of `newBits`. */
        @JvmStatic
        fun combineMasked(value: Int, newBits: Int, mask: Int): Int =
            value and mask.inv() or (newBits and mask)

        @JvmStatic
        fun buildIterator(block: suspend Any?.() -> Any?): SequenceBuilderIterator<Any?> {
            // The iterator serves as both receiver and completion, so the block's suspensions and
            // its final completion report to it. nextStep holds the continuation the iterator
            // resumes to produce elements; the block does not start until the first resume.
            val iterator = SequenceBuilderIterator<Any?>()
            iterator.nextStep = createUninterceptedCoroutine(iterator, iterator, block)
            return iterator
        }

        /**
         * Notifies every focus-event node (kind bit 0x1000) above this target, up to the
         * next focus target (kind bit 0x400), of its current focus state.
         */
        @JvmStatic
        fun refreshFocusEvents(node: FocusTargetNode) {
            val self = node.node
            // Walking ancestors requires an attached node; otherwise it throws
            // IllegalStateException before any event is sent.
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // The walk climbs the layout tree. Within each LayoutNode it follows parent links up
            // the modifier chain from current, then moves to the parent LayoutNode and starts
            // again from that chain's tail.
            var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(node)
            var current: Modifier.Node? = self
            while (layoutNode != null) {
                // The head's aggregateChildKindSet shows whether anything in this layout node's
                // chain carries bit 0x400 or 0x1000; if neither bit is present, the chain is not
                // scanned.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                    while (current != null) {
                        val kinds = current.kindSet
                        if ((kinds and 0x1400) != 0) {
                            // Meeting any focus target other than the starting one ends the whole
                            // walk, so events stop at the nearest enclosing target. The starting
                            // node itself is still processed even if it carries both bits.
                            if (current !== self && (kinds and 0x400) != 0) {
                                return
                            }
                            // A node with bit 0x1000 and its delegates carrying that bit are
                            // searched as in resolveFocusState's first pass. Every FocusEventNode
                            // met is told the state that resolveFocusState finds from that node
                            // downward.
                            if ((kinds and 0x1000) != 0) {
                                var target: Modifier.Node? = current
                                var stack: MutableVector<Modifier.Node>? = null
                                while (target != null) {
                                    if (target is FocusEventNode) {
                                        target.onFocusEvent(resolveFocusState(target))
                                    } else if ((target.kindSet and 0x1000) != 0 && target is DelegatingNode) {
                                        var delegate = target.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x1000) != 0) {
                                                if (++count == 1) {
                                                    target = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = MutableVector(arrayOfNulls(16))
                                                    }
                                                    if (target != null) {
                                                        stack.add(target)
                                                        target = null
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
                                    target = NodeUtils.pop(stack)
                                }
                            }
                        }
                        // A null parent ends this layout node's chain, and the outer loop moves on
                        // to the parent LayoutNode.
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parent
                // Restarting from the parent's tail lets the parent links cover that whole chain.
                // When no parent LayoutNode is left, current becomes null and the outer loop ends.
                current = layoutNode?.nodes?.tail
            }
        }

        @JvmStatic
        @Composable
        fun rememberStateHolder(): StateHolder {
            // The holder is created once through SpacerLayouts.rememberSaveable with
            // StateHolder.Saver. parentRegistry is reassigned from LocalStateRegistry.current on
            // every pass through this function, so a changed registry is picked up on the next
            // composition.
            val holder = SpacerLayouts.rememberSaveable(saver = StateHolder.Saver) { StateHolder() }
            holder.parentRegistry = LocalStateRegistry.current
            return holder
        }

        /**
         * Decision order: any entry beats null, and a Primary beats a Secondary and never loses to
         * one. Otherwise an entry with a different sourceId or targetId is preferred outright, and
         * for the same pair only a strictly lower rank in context wins. With ranks 2 and 5, this
         * entry at 2 is preferred; equal ranks return false.
         */
        @JvmStatic
        fun Entry.isPreferredOver(other: Entry?, context: RankContext): Boolean =
            other == null ||
                (other is Entry.Secondary && this is Entry.Primary) ||
                (!(this is Entry.Secondary && other is Entry.Primary) &&
                    (sourceId != other.sourceId || targetId != other.targetId ||
                        other.rank(context) > rank(context)))

        /**
         * Removes the entry matching `key` (and `value`, when `values` is given) from a compact
         * hash table and returns its index, or -1 when there is none.
         */
        @JvmStatic
        fun removeEntry(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // Each table slot holds 1 plus the index of the first entry in its chain, with 0
            // meaning empty. Each entries value keeps the hash bits above mask in its high part
            // and, in its low mask bits, 1 plus the index of the next entry, with 0 ending the
            // chain.
            val hash = hashKey(key)
            val tableIndex = hash and mask
            var next = getElement(tableIndex, table)
            if (next == 0) {
                return -1
            }
            // Only the hash bits outside mask are compared first, so an entry with a different
            // prefix is rejected without calling areEqual.
            val hashPrefix = mask.inv()
            val keyPrefix = hash and hashPrefix
            var lastEntryIndex = -1
            while (true) {
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                if ((entry and hashPrefix) == keyPrefix &&
                    SpacerLayouts.areEqual(key, keys[entryIndex]) &&
                    (values == null || SpacerLayouts.areEqual(value, values[entryIndex]))
                ) {
                    // Unlinking copies the removed entry's successor into whatever pointed at it:
                    // the table slot for a chain head, or else the low bits of the previous entry
                    // through combineMasked, which keeps that entry's hash bits. With mask 0x0F,
                    // previous entry 0x35 and removed entry 0x52, the previous entry becomes 0x32.
                    // The removed entry's own slots in entries, keys and values are left
                    // untouched.
                    val newNext = entry and mask
                    if (lastEntryIndex == -1) {
                        setElement(table, tableIndex, newNext)
                    } else {
                        entries[lastEntryIndex] = combineMasked(entries[lastEntryIndex], newNext, mask)
                    }
                    return entryIndex
                }
                // The low bits give the next link, and 0 there means the chain ended without a
                // match.
                next = entry and mask
                if (next == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
            }
        }

        @JvmStatic
        fun toDebugString(obj: Any): String =
            (if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName) +
                "@" + String.format("%07x", System.identityHashCode(obj))

        @JvmStatic
        fun appendWithSeparator(part: String, builder: StringBuilder) {
            // A '+' goes before every part except the first, decided by whether the builder is
            // empty. Appending a, b and c to an empty builder gives a+b+c, but an empty first part
            // leaves the builder empty, so the next part gets no separator.
            if (builder.length > 0) {
                builder.append('+')
            }
            builder.append(part)
        }

        /** Runs `block` with the given receiver without interception, returning its result or a suspension marker. */
        @JvmStatic
        fun (suspend Any?.() -> Any?).startUninterceptedOrReturn(
            receiver: Any?,
            completion: Continuation<Any?>
        ): Any? {
            val context = completion.context
            // The completion is wrapped so the block receives a BaseContinuationImpl. An identical
            // EmptyCoroutineContext selects RestrictedWrappedContinuation; any other context is
            // carried by WrappedContinuation.
            val wrapped: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
                RestrictedWrappedContinuation(completion)
            } else {
                WrappedContinuation(completion, context)
            }
            // On the JVM a suspend function with a receiver is a Function2 of receiver and
            // continuation, so invoking it runs the block in place. The return value is either the
            // block's result or the suspension marker, in which case the result arrives later
            // through the wrapped continuation.
            @Suppress("UNCHECKED_CAST")
            return (this as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, wrapped)
        }
    }

}
