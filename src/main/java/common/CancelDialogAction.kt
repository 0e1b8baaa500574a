package common

/** A dialog's cancel button: it closes the dialog as [dialogs.DismissDialogAction] does. */
typealias CancelDialogAction = dialogs.DismissDialogAction
