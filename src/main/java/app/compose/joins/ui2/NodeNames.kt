package uinode

/** compose-ui's node factory and setters under the name the spec page's loader box (`InnerPaddingContent`) imports. */
typealias ComposeFactories = app.compose.joins.ComposeFactories
