/*
 * Serializes the token and three push flags under the capitalized JSON keys that
 * updatePushSettings sends.
 */
package app.profile.bean

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
 data class UpdatePushSettingsBean(
	@SerialName("Token")
	val token: String,
	@SerialName("IsPushOrder")
	val isPushOrder: Boolean,
	@SerialName("IsPushAnn")
	val isPushAnn: Boolean,
	@SerialName("IsPushAlert")
	val isPushAlert: Boolean
)
