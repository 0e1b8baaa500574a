package com.jaltaren.am.marketdepth

import app.order.bean.OrderWorkingBean

/** An order of the ladder's list tapped: its details. */
typealias OrderItemClickFunction = (OrderWorkingBean) -> Unit

/** An order of the ladder's list to amend. */
typealias AmendOrderFunction = (OrderWorkingBean) -> Unit

/** An order of the ladder's list to cancel. */
typealias CancelOrderFunction = (OrderWorkingBean) -> Unit

/** The ticket's order type row tapped: its picker. */
typealias SelectOrderTypeFunction = () -> Unit

/** The ticket's allow-to-fill row tapped: its picker. */
typealias SelectAllowFillFunction = () -> Unit

/** The ticket's validity row tapped: its picker. */
typealias SelectExpiryTypeFunction = () -> Unit

/** The ticket's expiry date row tapped: its date picker. */
typealias SelectExpiryDateFunction = () -> Unit

/** The market depth page closed (its back button, the error dialog's OK). */
typealias FinishMarketDepthAction = () -> Unit
