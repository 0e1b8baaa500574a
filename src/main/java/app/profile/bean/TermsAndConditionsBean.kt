package app.profile.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One document of api/Home/GetTermsAndConditions: its title (the list's label) and where it is read. */
@Serializable
data class TermsAndConditionsBean(
    @SerialName("Title") val title: String,
    @SerialName("Url") val url: String,
) {
    val label: String get() = title
}

/** A terms document as the About page's terms list names it. */
typealias TermsItem = TermsAndConditionsBean
