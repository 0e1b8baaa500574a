/*
 * Lays out the about content as one horizontally centred column: logo, app name, a two-size
 * version line, then three settings rows split by dividers. Each constructor callback is wired
 * straight to one tappable element. isDebug only decides whether the version row shows a badge.
 * Nothing is held between compositions; every value is read again during composition.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badge.UpdateBadge
import app.block.LocalThemeScheme
import androidx.compose.material3.Text
import app.trade.ui2.captionStyle
import app.entityselect.Drawables
import app.entityselect.Strings
import app.modifier.noRippleClickable
import app.modifier.throttledClickable
import app.util.AppVersionUtils
import app.widget.ListDivider
import app.widget.SettingsItem
import app.widget.SettingsTextItem
import com.jaltaren.am.profile.AboutUsBackAction
import com.jaltaren.am.profile.AboutUsStateObserver
import com.jaltaren.am.profile.DebugTapHandler

/** Scaffold content of the about screen: logo, app name, version and the settings rows. */
internal class AboutScreenBodyLambda(
    private val debugTapHandler: DebugTapHandler,
    private val stateObserver: AboutUsStateObserver,
    private val backAction: AboutUsBackAction,
    private val navigateTerms: () -> Unit,
    private val isDebug: Boolean,
) {
    /**
     * The caller's padding goes on the Column, so all children stay inside the insets the caller
     * reserves.
     */
    @Composable
    internal operator fun invoke(innerPadding: PaddingValues): Unit {
        // The Context is read once here because the version lookups below need it.
        // CompositionLocals can only be read from composable code.
        val context = LocalContext.current
        Column(
            modifier = Modifier.padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed gaps are 50, 20, 5 and 50 dp from top to bottom. Changing them shifts the
            // whole block, because nothing is weighted or centred vertically.
            Spacer(Modifier.height(50.dp))
            // A null contentDescription keeps the logo out of accessibility announcements. Taps go
            // to debugTapHandler without a ripple, so they give no visual feedback.
            Image(
                painter = painterResource(Drawables.vc_about_us_logo),
                contentDescription = null,
                modifier = Modifier.noRippleClickable(onClick = debugTapHandler),
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(Strings.app_name),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(5.dp))
            // Version name followed by the smaller version code in parentheses
            val versionText = buildAnnotatedString {
                // The composable stringResource call is allowed here because buildAnnotatedString
                // is inline. For example, with version name 1.2.0 and code 7, the result is the
                // localized label, then " 1.2.0 (7)".
                append(stringResource(Strings.version) + " " + AppVersionUtils.getVersionName(context))
                // Only the code part, such as " (7)", is drawn at 11 sp. The rest keeps the size
                // from the caption style applied below.
                withStyle(SpanStyle(fontSize = 11.sp)) {
                    append(" (" + AppVersionUtils.getVersionCode(context) + ")")
                }
            }
            Text(
                text = versionText,
                style = LocalThemeScheme.current.captionStyle,
            )
            Spacer(Modifier.height(50.dp))
            // Unlike the logo, this row uses a plain clickable, so it shows a ripple and calls
            // stateObserver on every tap.
            SettingsItem(
                headline = AboutComposables.versionHeadline,
                modifier = Modifier.clickable(onClick = stateObserver),
                trailing = {
                    if (isDebug) {
                        // When isDebug is false the trailing slot renders nothing.
                        UpdateBadge()
                    }
                },
                leading = AboutComposables.versionLeading,
            )
            // Dividers are inset 16 dp on both sides.
            ListDivider(modifier = Modifier.padding(horizontal = 16.dp))
            // The two text rows use throttledClickable rather than the plain clickable used on the
            // version row.
            SettingsTextItem(
                stringResource(Strings.rate_app),
                Modifier.throttledClickable(backAction),
            )
            ListDivider(modifier = Modifier.padding(horizontal = 16.dp))
            SettingsTextItem(
                stringResource(Strings.terms_and_conditions),
                Modifier.throttledClickable(navigateTerms),
            )
        }
    }
}
