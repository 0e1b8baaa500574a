/*
 * Keeps distinct longs in insertion order in a growable array, with duplicates found by linear
 * scan.
 */
package timeseries

import kotlin.math.max

class LongArraySet {
    var size = 0
    var elements: LongArray = LongArray(0)

    fun add(element: Long) {
        if (contains(element)) return
        
        if (size >= elements.size) {
            // Taking the max with size + 1 lets the empty starting array grow, since doubling zero
            // stays zero.
            elements = elements.copyOf(max(size + 1, elements.size * 2))
        }
        elements[size] = element
        size++
    }

    operator fun contains(element: Long): Boolean {
        for (i in 0 until size) {
            if (elements[i] == element) return true
        }
        return false
    }

    fun removeAt(index: Int) {
        // An index at or past size is ignored; shifting left keeps insertion order.
        if (index < size) {
            for (i in index until size - 1) {
                elements[i] = elements[i + 1]
            }
            size--
        }
    }
}
