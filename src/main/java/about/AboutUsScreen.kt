package about

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.profile.bean.TermsItem
import profileui.AboutPage

/** The About page as AboutUsContent calls it (lowered form): [profileui.AboutPage]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AboutUsScreen(
    loading: Boolean, onBack: () -> Unit, onLogo: () -> Unit, onCheckVersion: () -> Unit, onAdvice: (Context) -> Unit,
    onTerms: (TermsItem) -> Unit, composer: Composer, changed: Int,
) {
    val block: @Composable () -> Unit = { AboutPage(loading, onBack, onLogo, onCheckVersion, onAdvice, onTerms) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
