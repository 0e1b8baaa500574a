package timeseries

class PointSeries {
    var startTime = 0L
    val timestamps = SeriesBuffer()
    val values = SeriesBuffer()
}
