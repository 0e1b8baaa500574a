/*
 * Shows the profile screen through ProfileDetails and keeps its values current from a view model.
 * onCreateView reads the view model values, substitutes placeholders for nulls, and hands the
 * values and this fragment's action handlers to ProfileDetails. onViewCreated starts a coroutine
 * that rewrites those view model values from CountryInfoManager and UserSettings whenever the view
 * resumes. The view model is the state shared by the two methods.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jaltaren.base.BaseFragment
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import profileui.ProfileDetails
import app.profile.ui.ProfileViewModel
import app.support.StringJoins as ContextVersionExtractor
import app.text.TextUtils2
import app.base.createComposeView

class ProfileFragment : BaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it lives across view recreation and both methods
     * see the same instance.
     */
    val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(this) {
            val isLoggedIn = viewModel.isLoggedIn.value
            val isReady = viewModel.isReady.value
            val profileValue = viewModel.profile.value
            // A null profile becomes an empty string, while a null avatarUrl or email becomes
            // "--", the same placeholder onViewCreated writes when a stored time is zero.
            val profile = profileValue ?: ""
            val avatarUrlValue = viewModel.avatarUrl.value
            val avatarUrl = avatarUrlValue ?: "--"
            val emailValue = viewModel.email.value
            val email = emailValue ?: "--"
            val userName = viewModel.userName.value
            val countries = viewModel.countries.value
            // Each action is passed as a bound method reference, so ProfileDetails calls back into
            // this fragment instance.
            ProfileDetails(
                isLoggedIn,
                isReady,
                profile,
                avatarUrl,
                email,
                userName,
                countries,
                this@ProfileFragment::actionLogin,
                this@ProfileFragment::actionNotifySetting,
                this@ProfileFragment::actionProducts,
                this@ProfileFragment::actionTradeCalendar,
                this@ProfileFragment::actionLogout,
                this@ProfileFragment::actionAboutUs,
                this@ProfileFragment::actionGeneralSet,
                this@ProfileFragment::actionAccountSecurity,
                this@ProfileFragment::actionTradeQuote,
                this@ProfileFragment::actSelectEntity,
                this@ProfileFragment::actionClientPortal
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Refresh the displayed values each time the view is resumed
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A null selected country leaves userName unchanged, and the name is written only
                // when it differs from the current value.
                val currentCountryName = CountryInfoManager.selectedCountry?.shortName
                if (currentCountryName != null && viewModel.userName.value != currentCountryName) {
                    viewModel.userName.value = currentCountryName
                }
                // When logged out, the profile, avatarUrl and email values are left as they were.
                if (viewModel.isLoggedIn.value) {
                    val sessionId = UserSettings.sessionId
                    viewModel.profile.value = sessionId
                    val timeZone = TimeZone.getDefault()
                    // A null abbreviation becomes an empty string, so the joined text then ends in
                    // a bare space.
                    val timezoneName = TextUtils2.timeZoneAbbreviation(timeZone) ?: ""
                    // Formats as two-digit day and month, four-digit year, then 12-hour time with
                    // an AM/PM marker; Locale.US keeps the marker in English whatever the device
                    // locale.
                    val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US)
                    val userId = UserSettings.userId ?: 0L
                    // A missing userId is treated as 0L and shown as "--". Any other value goes to
                    // SimpleDateFormat.format as a Number, which it reads as milliseconds since
                    // the epoch.
                    val avatarValue = if (userId == 0L) {
                        "--"
                    } else {
                        // The formatted time, a single space and the zone abbreviation are passed
                        // to joinThreeStrings in that order.
                        ContextVersionExtractor.joinThreeStrings(formatter.format(userId), " ", timezoneName)
                    }
                    viewModel.avatarUrl.value = avatarValue
                    // Follows the same rule as userId: null or 0L gives "--", otherwise the
                    // formatted time with the zone abbreviation.
                    val lastSyncTime = UserSettings.lastSyncTime ?: 0L
                    val emailValue = if (lastSyncTime == 0L) {
                        "--"
                    } else {
                        ContextVersionExtractor.joinThreeStrings(formatter.format(lastSyncTime), " ", timezoneName)
                    }
                    viewModel.email.value = emailValue
                }
            }
        }
    }
}
