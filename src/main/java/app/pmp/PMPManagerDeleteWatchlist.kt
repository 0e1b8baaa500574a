package app.pmp

fun PMPManager2.deleteWatchlist(listId: String, code: Int) {
    // 仅在结果码为0时清除当前自选列表
    if (code == 0) {
        if (listId == watchlist?.listId) {
            watchlist = null
        }
    }
}

/** The deletion flow's `onEach` step: [deleteWatchlist] with the server's code. */
class PMPManagerDeleteWatchlist(
    private val listId: String,
    private val manager: PMPManager2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Int) -> Unit {
    override suspend fun invoke(code: Int) = manager.deleteWatchlist(listId, code)
}
