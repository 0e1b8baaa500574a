package app.model

/** An economic calendar event as the event card ([app.ui.layout.EventCardContent]) reads it. */
typealias EconomicEvent = app.home.bean.EconomicEventBean
