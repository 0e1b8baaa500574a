package hash

/** A new layout node's compound key hash ([app.support.ResultFactory.applyStepsToTarget]) under the name the pager content imports. */
typealias CompositeHashHelper = app.support.ResultFactory
