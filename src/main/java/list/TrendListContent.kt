package list

/**
 * The trending list's rows (`PullToRefreshLambda`'s `TrendListContent(1, items, actions)`): the first commit's lowered
 * `SoltaZoSwitchLambda`, case 1 (a card per paged post, a tap hands the post to the actions; then the load-state footer).
 */
typealias TrendListContent = app.soltazo.SoltaZoSwitchLambda
