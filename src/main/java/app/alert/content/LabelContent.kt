/*
 * A three-argument composable lambda that draws one line of text chosen by variant. Variant 0
 * shows the update or create label depending on the view model's isUpdate. Variant 1 shows the
 * validity label styled from a TradeParamDelegate. Any other variant shows the payload itself as a
 * string. The arguments arrive untyped as scope, composer and change flags and are cast in each
 * branch. Every branch draws only when its skip test fails, and otherwise skips to the group end.
 */
package app.alert.content

import app.alert.ui.AlertDetailViewModel
import kotlin.jvm.internal.Lambda
import layout.Layouts
import layout.ParamRowScope
import androidx.compose.foundation.layout.RowScope
import res.StringResources
import androidx.compose.runtime.Composer
import strings.AppStrings
import theme.ThemeText
import trade.delegate.TradeParamDelegate
import widget.ParamText

/**
 * payload must match the variant: an AlertDetailViewModel for 0, a TradeParamDelegate for 1 and a
 * String otherwise; any other type fails its cast.
 */
class LabelContent(
    val payload: Any?,
    val variant: Int,
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // variant is fixed at construction, so a given instance always draws the same kind of
        // label.
        when (variant) {
            0 -> {
                val scope: RowScope = p1 as RowScope
                val Composable: Composer = p2 as Composer
                // p3 is accepted as any Number and narrowed to Int.
                val changed: Int = (p3 as Number).toInt()
                // This draws unless the flags masked with 0x51 equal 16 and the composer is
                // skipping; for example changed = 16 while skipping skips, while changed = 17
                // gives 17 and 0x51 = 17 and draws.
                if (changed and 0x51 != 16 || !Composable.skipping) {
                    // The label resource follows isUpdate, using td_alert_update when true and
                    // td_alert_create when false; the remaining arguments are zeros and nulls.
                    ThemeText.text(
                        text = (payload as AlertDetailViewModel).isUpdate.let { isNotInsertAlert ->
                            if (isNotInsertAlert) StringResources.stringResource(
                                AppStrings.td_alert_update,
                                Composable
                            )
                            else StringResources.stringResource(
                                AppStrings.td_alert_create,
                                Composable
                            )
                        },
                        modifier = null,
                        color = 0L,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = Composable,
                        changed = 0,
                        changed1 = 0,
                        mask = 131070,
                    )
                } else {
                    Composable.skipToGroupEnd()
                }
            }
            1 -> {
                // This branch expects a ParamRowScope rather than a RowScope.
                val scope: ParamRowScope = p1 as ParamRowScope
                val Composable: Composer = p2 as Composer
                val changed: Int = (p3 as Number).toInt()
                // This uses the same skip test as the first branch.
                if (changed and 0x51 != 16 || !Composable.skipping) {
                    // The validity string is drawn with a text2 argument that
                    // Layouts.paramTextStyle builds from the delegate's labelStyleSource.
                    ParamText.text(
                        text = StringResources.stringResource(
                            AppStrings.td_validity,
                            Composable
                        ),
                        modifier = null,
                        color = 0L,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        text2 = Layouts.paramTextStyle(
                            (payload as TradeParamDelegate).labelStyleSource()
                        ),
                        composer = Composable,
                        changed = 0,
                        changed1 = 0,
                        mask = 131070,
                    )
                } else {
                    Composable.skipToGroupEnd()
                }
            }
            else -> {
                // This fallback branch handles every variant other than 0 and 1 and shows the
                // payload text as given.
                val scope: RowScope = p1 as RowScope
                val Composable: Composer = p2 as Composer
                val changed: Int = (p3 as Number).toInt()
                if (changed and 0x51 != 16 || !Composable.skipping) {
                    ThemeText.text(
                        text = payload as String,
                        modifier = null,
                        color = 0L,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = Composable,
                        changed = 0,
                        changed1 = 0,
                        mask = 131070,
                    )
                } else {
                    Composable.skipToGroupEnd()
                }
            }
        }
    }
}
