/*
 * Singleton that orders comparables by their natural order; reversing it gives the descending
 * singleton.
 */
package app.sort

import java.util.Comparator

class AscendingComparator private constructor(): Comparator<Comparable<Any?>> {
	companion object {
		@JvmField
		val ASCENDING = AscendingComparator()
	}

	override
	fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int
	{
		return a.compareTo(b)
	}

	override
	fun reversed(): Comparator<Comparable<Any?>> {
		return DescendingComparator.DESCENDING
	}
}
