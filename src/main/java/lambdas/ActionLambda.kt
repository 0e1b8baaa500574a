package lambdas

/** The watchlist add page's search field click: runs [action] (the search page's navigation). */
class ActionLambda(private val action: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = action()
}
