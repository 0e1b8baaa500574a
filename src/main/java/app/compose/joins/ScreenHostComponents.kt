package components

/** The trade screens' spacings under the name the screen host's body reads them by. */
typealias Dimens = app.trade.theme.Dimens
