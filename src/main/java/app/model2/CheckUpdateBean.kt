package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The newest app version from CheckUpdate; forceUpdate 1 means the update may not be put off. */
@Serializable
data class CheckUpdateBean(
    @SerialName("VersionCode") val versionCode: Long = 0,
    @SerialName("VersionName") val versionName: String = "",
    @SerialName("VersionDesc") val versionDesc: String = "",
    @SerialName("ForceUpdate") val forceUpdate: Int = 0,
)
