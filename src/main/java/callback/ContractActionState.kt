package callback

/** What a dialog runs when it closes (CancelAllReminderDialog's onDismissCallback). */
typealias ContractActionState = () -> Unit
