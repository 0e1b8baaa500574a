package app.trade.ui3

import androidx.compose.ui.unit.dp

/** The size of the ticket's row icons (`BidAskComposables.calendarIcon`). */
internal val IconSize = 16.dp
