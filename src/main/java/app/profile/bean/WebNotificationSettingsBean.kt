/*
 * Serializes the token and order notification string for updateWebNotificationSettings under
 * capitalized keys.
 */
package app.profile.bean

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
 data class WebNotificationSettingsBean(
	@SerialName("Token")
	val token: String,
	@SerialName("OrderNotification")
	val orderNotification: String
)
