/*
 * Packs six small callbacks into one class, with index fixed at construction picking the body and
 * captured cast to whatever that body expects. Index 0 tests a long against a captured
 * GraphicsValue, and index 1 forwards its first argument to a captured Callback. Every other index
 * is a composable body that takes a Composer and change flags and emits one piece of UI: a login
 * finish dialog, a country's long name, an action button, an icon, or a text style wrapped around
 * captured content. A captured object of the wrong type for its index fails with
 * ClassCastException.
 */
package app.ui.text

import buttons.ButtonContent
import callbacks.Callback
import com.jaltaren.am.login.LoginFinishAction
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import kotlin.Unit
import drawing.GraphicsScope
import kotlin.jvm.functions.Function2
import geometry.GraphicsHelper
import geometry.GraphicsValue
import kotlin.jvm.internal.Lambda
import app.login.ui.LoginDialogs
import app.block.ComposeSurface
import app.block.ProvideTextStyle
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.Text
import app.block.ThemeLocals
import app.block.ThemeScheme
import app.model2.CountryInfoBean
import androidx.compose.ui.text.TextStyle
import units.TextUnits
import app.ui.dialog.IconLabel
import app.ui.dialog.actionButton

/** Shared two-argument lambda whose body is chosen by [index]. */
class SwitchingContentLambda(
    @JvmField val captured: Any?,
    @JvmField val index: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    // In the composable bodies, (flags and 0xB) == 2 means no input changed, so the group may be skipped.
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (index) {
            0 -> {
                val scope = arg0 as GraphicsScope?
                val value = (arg1 as Number).toLong()
                // A match returns the long itself, so callers can treat any non-null result as
                // success; a mismatch yields null.
                if (GraphicsHelper.matches(captured as GraphicsValue, value)) return value
                return null
            }
            1 -> {
                val value = arg0
                val unit = arg1 as Unit?
                (captured as Callback).invoke(value)
                // The second argument is cast but never used; the call always yields Unit after
                // the callback runs.
                return Unit
            }
            2 -> {
                val composer = arg0 as Composer
                if ((((arg1 as Number).toInt() and 0xB) == 2) && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trailing 0 hands no change information down to the dialog.
                    LoginDialogs.FinishDialog(captured as LoginFinishAction, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = arg0 as Composer
                if ((((arg1 as Number).toInt() and 0xB) == 2) && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val longName = (captured as CountryInfoBean).longName
                    val scheme = composer.consume(ThemeLocals.SchemeKey) as ThemeScheme
                    val textStyle = scheme.bodyText
                    // Only the text and the body style are supplied. The default mask 65534 sets
                    // bits 1 through 15, marking the parameters between the text and the style as
                    // defaulted.
                    Text(
                        longName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65534
                    )
                }
                return Unit
            }
            4 -> {
                val composer = arg0 as Composer
                if ((((arg1 as Number).toInt() and 0xB) == 2) && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    actionButton(0, null, composer, captured as ButtonContent, false)
                }
                return Unit
            }
            5 -> {
                val composer = arg0 as Composer
                if ((((arg1 as Number).toInt() and 0xB) == 2) && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val iconLabel = captured as IconLabel
                    val icon = iconLabel.icon
                    // The icon tint is read from the current SurfaceColors local, so it follows
                    // whichever surface encloses this content.
                    val color = (composer.consume(SurfaceColorKey.Key) as SurfaceColors).color
                    ComposeSurface.Icon(icon, iconLabel.label, null, color, composer, 8, 4)
                }
                return Unit
            }
            else -> {
                // Any index outside 0 to 5, including negative values, lands here.
                val composer = arg0 as Composer
                if ((((arg1 as Number).toInt() and 0xB) == 2) && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scheme = composer.consume(ThemeLocals.SchemeKey) as ThemeScheme
                    // This builds a 14 sp style from the scheme's mirrorText and then provides it
                    // as the ambient text style for the captured composable content.
                    val textStyle = TextStyle.copy(
                        scheme.mirrorText, 0L, TextUnits.sp(14), null, null, 0L, 0L, null, null, 16777213
                    )
                    ProvideTextStyle(textStyle, captured as ComposableLambda, composer, 0)
                }
                return Unit
            }
        }
    }
}
