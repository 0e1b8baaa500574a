package res

/** Lowered `stringResource(id)` under the name the alert detail form imports. */
typealias StringResources = resources.StringResources
