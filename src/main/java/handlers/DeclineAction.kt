package handlers

/** A confirmation's "no": the dialog closes ([actions.DismissRequestAction]). */
typealias DeclineAction = actions.DismissRequestAction
