package runtime

/** The Compose runtime's composer and mutable state under the names the trending page's lowered code imports. */
typealias UiComposer = androidx.compose.runtime.Composer
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
