/*
 * Holds a start time, initially 0, and two LongArraySet collections.
 */
package timeseries

class PointSeries {
    var startTime = 0L
    val timestamps = LongArraySet()
    val values = LongArraySet()
}
