package com.jaltaren.am.order

/** What a completed order's detail runs to close its dialog (the lowered detail's dismiss). */
typealias DetailDismissAction = () -> Unit

/** What a working order's detail runs to close its dialog. */
typealias DismissDetailDialogAction = () -> Unit

/** What the filter dialog runs to close once its filters are applied. */
typealias FilterDismissAction = () -> Unit

/** What the cancel-all reminder runs to close (its OK button, and its countdown's end). */
typealias CancelAllDismissAction = () -> Unit

/** What the completed list runs to load again (pulled down: true). */
typealias OrderAction = (Boolean) -> Unit
