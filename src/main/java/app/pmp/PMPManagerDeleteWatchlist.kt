package app.pmp

fun PMPManager2.deleteWatchlist(listId: String, code: Int) {
    // 仅在结果码为0时清除当前自选列表
    if (code == 0) {
        if (listId == watchlist?.listId) {
            watchlist = null
        }
    }
}
