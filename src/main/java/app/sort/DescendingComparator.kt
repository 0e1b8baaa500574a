/*
 * Singleton that orders comparables against their natural order by swapping the arguments;
 * reversing it gives the ascending singleton.
 */
package app.sort

import java.util.Comparator

class DescendingComparator private constructor(): Comparator<Comparable<Any?>> {
	companion object {
		@JvmField
		val DESCENDING = DescendingComparator()
	}

	override
	fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int
	{
		return b.compareTo(a)
	}

	override
	fun reversed(): Comparator<Comparable<Any?>> {
		return AscendingComparator.ASCENDING
	}
}
