package com.jaltaren.am.watchlist.dialog

import app.watchlist.dialog.ContractAction

/** The symbol menu's callbacks as its lowered list takes them: the dialog's `onItemClick` and its dismiss. */
typealias ContractActionSelector = (ContractAction) -> Unit
typealias ContractActionDismiss = () -> Unit
