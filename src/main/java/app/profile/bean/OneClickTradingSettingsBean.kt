package app.profile.bean

import app.countryinfo.UserSettings
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** api/Login/UpdateOneClickTradingSettings: the one-click items (1 trade, 2 quote, 3 place) set to one value. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class OneClickTradingSettingsBean(
    @SerialName("Items") val items: List<Int>,
    @SerialName("Value") val value: Boolean,
    @EncodeDefault @SerialName("Token") val token: String = UserSettings.getCountryCode(),
)
