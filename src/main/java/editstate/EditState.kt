package editstate

/** A watchlist edit page's state: whether the user changed anything (its toggles set [modified]). */
class EditState {
    var modified = false
}
