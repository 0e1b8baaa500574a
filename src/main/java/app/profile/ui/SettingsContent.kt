/*
 * Lays out the settings screen as a padded column of rounded groups: language and theme, then FAQ
 * and guide, then a single clear-cache row. Each row only forwards its click to a caller callback.
 * The shown values come from app settings, the theme composition local and the passed cacheSize
 * state, and the last two trigger recomposition when they change.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import app.ui.dialog.ItemDivider
import components.SettingItem
import modifier.clickableItem
import app.entityselect.Strings
import androidx.compose.ui.res.stringResource
import app.countryinfo.AppSettings
import app.countryinfo.currentLanguage
import theme.LocalThemeMode
import theme.isTopSpacerHidden

@Composable
internal fun SettingsContent(
    padding: PaddingValues,
    onClearCache: (MutableState<String>) -> Unit,
    onLanguageClick: () -> Unit,
    onThemeClick: () -> Unit,
    onFaqClick: () -> Unit,
    onGuideClick: () -> Unit,
    cacheSize: MutableState<String>
) {
    // The scaffold-supplied padding is applied once to the outer column, so every section sits
    // inside it.
    Column(Modifier.padding(padding)) {
        // The leading 10dp gap is dropped when isTopSpacerHidden() is true. The gaps between
        // sections below are always drawn.
        if (!isTopSpacerHidden()) {
            Spacer(Modifier.height(10.dp))
        }

        // Language and theme section
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // The value shows the escaped fixed label only when currentLanguage() returns 2. Any
            // other value, including unexpected ones, shows English.
            SettingItem(
                title = stringResource(Strings.language),
                value = if (AppSettings.currentLanguage() == 2) "\u7b80\u4f53\u4e2d\u6587" else "English",
                modifier = Modifier.clickableItem(onLanguageClick),
                color = LocalAppColors.current.itemColor
            )
            // Dividers sit only between rows, so a group of two rows has exactly one.
            ItemDivider()
            SettingItem(
                title = stringResource(Strings.theme),
                // 0 = light, 1 = dark, anything else follows the system
                value = when (LocalThemeMode.current) {
                    0 -> stringResource(Strings.theme_light)
                    1 -> stringResource(Strings.theme_dark)
                    else -> stringResource(Strings.follow_system)
                },
                modifier = Modifier.clickableItem(onThemeClick),
                color = LocalAppColors.current.itemColor
            )
        }
        Spacer(Modifier.height(10.dp))

        // Help section
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Help rows pass no value, so they show only their title.
            SettingItem(
                title = stringResource(Strings.faq),
                modifier = Modifier.clickableItem(onFaqClick),
                color = LocalAppColors.current.itemColor
            )
            ItemDivider()
            SettingItem(
                title = stringResource(Strings.user_guide),
                modifier = Modifier.clickableItem(onGuideClick),
                color = LocalAppColors.current.itemColor
            )
        }
        // The clear-cache row is not inside a grouped column, so it applies its own padding and
        // clip. Keying remember on onClearCache keeps the same click lambda across recompositions.
        // That lambda hands the cacheSize state to the handler, which can then update the
        // displayed size.
        Spacer(Modifier.height(10.dp))

        // Cache section
        SettingItem(
            title = stringResource(Strings.clear_cache),
            value = cacheSize.value,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickableItem(remember(onClearCache) { { onClearCache(cacheSize) } }),
            color = LocalAppColors.current.itemColor
        )
    }
}
