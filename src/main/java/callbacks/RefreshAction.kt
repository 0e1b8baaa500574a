package callbacks

/** A paged list's pull to refresh: [retry.RetryAction] (kind 6) under the name the trending page imports. */
typealias RefreshAction = retry.RetryAction
