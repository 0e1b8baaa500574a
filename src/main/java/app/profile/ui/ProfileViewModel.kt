package app.profile.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.countryinfo.CountryInfoManager
import app.global.GlobalValue
import app.global.LoginSignal
import app.home.bean.QuickLinkBean
import kotlinx.coroutines.launch

/**
 * The profile tab's state (written from ProfileFragment's reads): whether logged in, the account ([profile]), the last
 * login and last sync times (kept in [avatarUrl] and [email]), the entity's short name ([userName]) and its client-portal links
 * ([items], the client-portal pages the tab lists).
 */
class ProfileViewModel : ViewModel() {
    val isLoggedIn = mutableStateOf(GlobalValue.instance.isLoggedIn)
    val isReady = mutableStateOf(false)
    val profile = mutableStateOf<String?>(null)
    val avatarUrl = mutableStateOf<String?>(null)
    val email = mutableStateOf<String?>(null)
    val userName = mutableStateOf(CountryInfoManager.getSelectedCountry()?.shortName.orEmpty())
    val items = mutableStateOf(quickLinks())
    val countries get() = items

    private fun quickLinks() = CountryInfoManager.getSelectedCountry()?.cpLinks.orEmpty().map { QuickLinkBean(it) }

    init {
        viewModelScope.launch { GlobalValue.instance.loginState.collect { isLoggedIn.value = it == LoginSignal.OK; isReady.value = true } }
        viewModelScope.launch { CountryInfoManager.dataFlow.collect { items.value = quickLinks() } }
    }
}
