package layout

/** The scope a pull-to-refresh box gives its content. */
typealias PullToRefreshScope = androidx.compose.foundation.layout.BoxScope
