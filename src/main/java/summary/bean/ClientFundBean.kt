/*
 * Carries one currency's ledger balance, margin, net premium and net sales proceeds for a client,
 * with capitalised serialized names set by kotlinx.serialization.
 */
package summary.bean

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientFundBean(
    @SerialName("CurrencyCode")
    val currencyCode: String,
    @SerialName("LedgerBalance")
    @Contextual
    val ledgerBalance: BigDecimal,
    @SerialName("Margin")
    @Contextual
    val margin: BigDecimal,
    @SerialName("NetPremium")
    @Contextual
    val netPremium: BigDecimal,
    @SerialName("NetSalesProceed")
    @Contextual
    val netSalesProceed: BigDecimal
)
