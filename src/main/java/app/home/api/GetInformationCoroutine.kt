/*
 * Passes the caller's page index and size, unchecked, as PageIndex and PageSize map entries.
 */
package app.home.api

suspend fun HomeRepo.getInformation(pageIndex: Int, pageSize: Int) =
    api.getInformation(
        mapOf(
            "PageIndex" to pageIndex,
            "PageSize" to pageSize
        )
    )
