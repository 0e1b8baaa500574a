package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The app's settings from GetBasicSettings: the pages it links to and a few limits. */
@Serializable
data class BaseSettingBean(
    @SerialName("ChartingUrl") val chartingUrl: String? = null,
    @SerialName("DemoChartingUrl") val demoChartingUrl: String? = null,
    @SerialName("FaqUrl") val faqUrl: String? = null,
    @SerialName("FaqUrlCN") val faqUrlCN: String? = null,
    @SerialName("FundDeposit") val fundDeposit: String? = null,
    @SerialName("FundDepositHistory") val fundDepositHistory: String? = null,
    @SerialName("FxInvestUrl") val fxInvestUrl: String? = null,
    @SerialName("OneClickTradingUrl") val oneClickTradingUrl: String? = null,
    @SerialName("StatementUrl") val statementUrl: String? = null,
    @SerialName("WatchListNameMaxLength") val watchListNameMaxLength: Int? = null,
    @SerialName("WithdrawalUrl") val withdrawalUrl: String? = null,
)
