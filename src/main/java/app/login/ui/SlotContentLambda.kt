package app.login.ui

import app.banner.AppThemeHolder
import app.compose.joins.SpacerLayouts
import app.compose.joins.isDarkTheme
import app.compose.joins.isSkipping
import app.ui.dialog.actionButton
import com.jaltaren.am.login.LocationSelectFinishAction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import theme.ChartStyles
import app.compose.joins.TextDefaults
import theme.ThemeDefaults

/**
 * Holds one captured function and a kind selector; invoking it with a composer and change bits
 * renders one of two slot contents, for kind 0 or for any other kind.
 */
class SlotContentLambda(
    private val captured: Function<*>,
    private val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Kind 0 casts the captured function to LocationSelectFinishAction and passes it to
     * actionButton; every other kind casts it to ComposableLambda and wraps it in a themed layout,
     * so a capture of the wrong type fails with a cast exception.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Content is emitted unless the masked change bits equal 2 and the composer
                // reports skipping, in which case the group is skipped.
                if ((changed and 0xB) != 2 || !composer.isSkipping()) {
                    actionButton(0, null, composer, captured as LocationSelectFinishAction, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0xB) != 2 || !composer.isSkipping()) {
                    // The theme local is read as a Number and narrowed to Int before a style is
                    // chosen.
                    val themeMode = (composer.consume(AppThemeHolder.appThemeLocal) as Number).toInt()
                    // This group brackets the branch that may call isDarkTheme, so the start and
                    // end calls must stay paired.
                    composer.startReplaceableGroup(298330982)
                    // Modes 0 and 1 pick a fixed style, any other mode follows the system theme
                    val colorStyle = when (themeMode) {
                        0 -> ChartStyles.lightStyle
                        1 -> ChartStyles.darkStyle
                        else -> if (isDarkTheme(composer)) ChartStyles.darkStyle else ChartStyles.lightStyle
                    }
                    composer.endReplaceableGroup()
                    val textStyle = TextDefaults.defaultTextStyle
                    // The chosen color style, the card shape and the default text style wrap the
                    // captured content.
                    SpacerLayouts.applyTheme(
                        colorStyle,
                        ThemeDefaults.cardShape,
                        textStyle,
                        captured as ComposableLambda,
                        composer,
                        0x1B0,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
