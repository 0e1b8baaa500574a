package model

/** A public FX rate of the dashboard's markets card ([app.ui.layout.NovaCardContent2]). */
typealias MarketItem = app.home.bean.ForexBean
