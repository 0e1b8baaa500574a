package com.jaltaren.am.summary

/** The fragment's refresh and back actions under the names its compose content passes them by. */
typealias SummaryFragmentKtRefreshSummaryActionHolder = RefreshSummaryAction

typealias SummaryFragmentKtFinishActivityActionHolder = FinishActivityAction
