package scope

/** The semantics receiver of the constraint layout's design-info block, under the name `app.soltazo.SoltaZoPlaceAction` imports. */
typealias LayoutScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver
