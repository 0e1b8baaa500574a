package res

/** Lowered `stringResource(id)` ([resources.StringResources]) under the package the chart panel's button body imports. */
typealias StringResources = resources.StringResources
