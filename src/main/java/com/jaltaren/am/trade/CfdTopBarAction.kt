package com.jaltaren.am.trade

/** The ticket's top-bar back action (each ticket's `FinishXxxAction`: it finishes the ticket's activity). */
typealias CfdTopBarAction = () -> Unit
