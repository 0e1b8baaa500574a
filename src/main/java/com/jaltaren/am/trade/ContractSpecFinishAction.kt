package com.jaltaren.am.trade

/** The contract spec page's close action (`ContractScreen(viewModel) { finish() }`): the activity's `finish`. */
typealias ContractSpecFinishAction = () -> Unit
