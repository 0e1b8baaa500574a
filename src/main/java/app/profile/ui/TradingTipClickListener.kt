/*
 * Turns any link click into a call of the stored launcher; the clicked annotation itself is not
 * read.
 */
package app.profile.ui

import com.jaltaren.am.profile.TradeQuoteWebLauncher
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener as LinkListener

class TradingTipClickListener(val onTipClick: TradeQuoteWebLauncher) : LinkListener {
    override fun onClick(link: LinkAnnotation) {
        onTipClick()
    }
}
