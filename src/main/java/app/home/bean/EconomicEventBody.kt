/*
 * Serializable request body for querying economic events by time range, type, importance and
 * region.
 */
package app.home.bean

import kotlinx.serialization.Serializable

/**
 * 事件请求body
 */
@Serializable
data class EconomicEventBody(
    val size: String,
    val page: String,
    val start: Long,
    val end: Long,
    val type: List<String>,
    val importance: List<String>,
    val regionCodes: List<String>
) {
    /**
     * Fixes size at "3" and page at "1", so callers give only the range and filters.
     */
    constructor(
        start: Long,
        end: Long,
        type: List<String>,
        importance: List<String>,
        regionCodes: List<String>
    ) : this("3", "1", start, end, type, importance, regionCodes)
}
