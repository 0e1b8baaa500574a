/*
 * Two function objects: one hides a dialog through its shared visibility state and then runs the
 * back action. The other returns the preferences DataStore file named app_settings for the
 * application context.
 */
package app.profile.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.preferencesDataStoreFile
import app.base.SettingsStore
import com.jaltaren.am.profile.ProfileFragmentLaunchAction
import java.io.File

class EntityDialogDismissLambda(
    private val onBack: ProfileFragmentLaunchAction,
    private val show: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        onBack.invoke()
    }
}

class SettingsFileProducer(
    private val applicationContext: Context,
    private val settingsStore: SettingsStore,
) : () -> File {
    override fun invoke(): File {
        return applicationContext.preferencesDataStoreFile("app_settings")
    }
}
