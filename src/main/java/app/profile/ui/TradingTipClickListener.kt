package app.profile.ui

import com.jaltaren.am.profile.TradeQuoteWebLauncher
import text.LinkAnnotation
import text.LinkListener

class TradingTipClickListener(val onTipClick: TradeQuoteWebLauncher) : LinkListener {
    override fun onClick(link: LinkAnnotation) {
        onTipClick()
    }
}
