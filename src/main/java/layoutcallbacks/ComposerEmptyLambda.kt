package layoutcallbacks

/** A card's measured height kept in a state (the history card's `ComposerEmptyLambda(state, 4)`): [app.ui.layout.StateUpdateAction]'s size case. */
typealias ComposerEmptyLambda = app.ui.layout.StateUpdateAction
