package nodes

/** A new node's compound key hash ([composition.CompositionHelper]) under the name the alert detail form imports. */
typealias NodeUpdates = composition.CompositionHelper
