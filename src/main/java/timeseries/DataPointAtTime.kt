/*
 * A mutable time and value pair; changing a field changes its equality and hash.
 */
package timeseries

data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float,
)
