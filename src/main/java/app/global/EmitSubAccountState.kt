package app.global

suspend fun GlobalValue.emitSubAccount(subAccount: String) {
    val value = if (subAccount.isEmpty()) null else subAccount
    // The sub account is only kept when it differs from the main account
    this.subAccount = if (subAccount != this.sessionToken) value else null
    this.lastError.emit(value)
}
