package footer

/** The load-state footer's retry: [retry.RetryAction] under the name the trending page's footer imports. */
typealias FooterRetryLambda = retry.RetryAction
