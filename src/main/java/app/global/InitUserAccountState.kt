package app.global

suspend fun GlobalValue.initUserAccount(account: String) {
    this.token = if (account.isEmpty()) null else account
    this.lastError.emit(this.token)
}
