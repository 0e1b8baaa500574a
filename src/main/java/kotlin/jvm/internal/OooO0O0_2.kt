/*
 * Steps over either an array by position or a wrapped iterator, and the constructor used fixes
 * which mode hasNext and next follow. Both modes share one counter: array mode uses it as the read
 * position, and iterator mode uses it as the index paired with each element.
 */
package kotlin.jvm.internal

import kotlin.collections.IndexedValue
import java.util.NoSuchElementException

// Kind 0 walks an array; kind 1 wraps an iterator and pairs each element with its index
class OooO0O0_2 : Iterator<Any?> {

    @JvmField
    val OooO: Int
    @JvmField
    val OooOO0O: Any

    constructor(arr: Array<Any?>) {
        OooO = 0; OooOO0O = arr;
    }

    constructor(iter: Iterator<Any?>) {
        OooO = 1; OooOO0O = iter;
    }

    @JvmField
    var OooOO0: Int = 0

    override fun hasNext(): Boolean {
        return when (OooO) {
            0 -> OooOO0 < (OooOO0O as Array<*>).size
            else -> (OooOO0O as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        when (OooO) {
            0 -> try {
                return (OooOO0O as Array<*>)[OooOO0++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the increment so that a failed read leaves the position at the array's
                // size, and hasNext keeps returning false.
                OooOO0--
                throw NoSuchElementException(e.message)
            }
            else -> {
                val idx: Int = OooOO0++
                if (idx < 0)
                    throw ArithmeticException("Index overflow has happened.")
                return IndexedValue(idx, (OooOO0O as Iterator<*>).next())
            }
        }
    }
}
