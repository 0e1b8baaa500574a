package app.home.bean

/** One account-movement notice of the list (the history's message). */
typealias TransactionItem = TransactionMessage
