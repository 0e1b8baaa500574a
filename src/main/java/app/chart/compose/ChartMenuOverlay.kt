/*
 * Builds the chart's expandable action menu. When showMenu is true, it makes a plus icon and three
 * icon-and-label entries: switch contract, trade and refresh. It passes them to
 * ExpandableLayout.ExpandableItems with a DropdownItemClickHandler that holds the same three
 * actions. The plus icon is built from path nodes on first use and stored in AddIcon.cached for
 * later compositions. Each entry's label comes from the same string ID the handler later resolves,
 * which is how a tapped entry is mapped back to its action.
 */
package app.chart.compose

import app.compose.joins.isSkipping
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.amend.DrawableIds as Drawables
import app.amend.TradeParamFields
import app.ui.dialog.ExpandableLayout
import app.ui.dialog.IconLabel
import app.chart.compose.ChartIconColors as Colors
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction
import kotlin.jvm.internal.Lambda
import app.compose.joins.PainterResources
import resources.StringResources
import androidx.compose.runtime.Composer
import app.chart.compose.ChartPathBuilder as PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class ChartMenuOverlay(
    @JvmField val showMenu: Boolean,
    @JvmField val refreshAction: ReloadWebViewAction,
    @JvmField val tradeAction: OpenTradeAction,
    @JvmField val switchContractAction: SwitchContractAction
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // The body runs unless the bits under mask 0xB equal 2 (no argument change reported) and
        // the composer allows skipping.
        if ((i and 0xB) != 0x2 || !composer.isSkipping()) {
            // The Context is read from the composition so the click handler can turn string IDs
            // into text to compare with labels.
            val context = composer.consume(LocalContext) as Context
            // When showMenu is false, this group emits nothing.
            if (showMenu) {
                // The add icon is built once and cached
                var addIcon = AddIcon.cached
                // Once the icon is stored below, later calls find it non-null and skip the whole
                // build.
                if (addIcon == null) {
                    // Four of the dimensions are 24, so the path coordinates below fall within a
                    // 24-unit square.
                    val builder = VectorIcon.Builder(
                        "Filled.Add", 24.0f, 24.0f,
                        24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val fillType = VectorDefaults.FILL_TYPE
                    val color = Colors.ICON_FILL
                    val fill = SolidColorFill(color)
                    val pathBuilder = PathBuilder()
                    val nodes = pathBuilder.nodes
                    // The path traces a plus sign from (19,13): to (13,13), (13,19), (11,19),
                    // (11,13), (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11) and back
                    // down to (19,13), so each arm is 2 units thick.
                    nodes.add(PathNode.MoveTo(19.0f, 13.0f))
                    pathBuilder.horizontalLineRelative(-6.0f)
                    pathBuilder.verticalLineRelative(6.0f)
                    pathBuilder.horizontalLineRelative(-2.0f)
                    pathBuilder.verticalLineRelative(-6.0f)
                    // This is an absolute move, so it lands on x=5 whatever the current x is,
                    // while the neighbouring steps are relative.
                    nodes.add(PathNode.HorizontalTo(5.0f))
                    pathBuilder.verticalLineRelative(-2.0f)
                    pathBuilder.horizontalLineRelative(6.0f)
                    nodes.add(PathNode.VerticalTo(5.0f))
                    pathBuilder.horizontalLineRelative(2.0f)
                    pathBuilder.verticalLineRelative(6.0f)
                    pathBuilder.horizontalLineRelative(6.0f)
                    pathBuilder.verticalLineRelative(2.0f)
                    // Close joins the last point to the start at (19,13), which finishes the
                    // outline.
                    nodes.add(PathNode.Close)
                    VectorIcon.Builder.addPath(builder, nodes, fill)
                    addIcon = builder.build()
                    AddIcon.cached = addIcon
                }
                // The list order sets the on-screen order. Each label uses the string ID that
                // DropdownItemClickHandler compares against.
                val items = listOf(
                    IconLabel(
                        icon = PainterResources.painterResource(
                            Drawables.td_switch_contract,
                            0,
                            composer
                        ),
                        label = StringResources.stringResource(
                            TradeParamFields.td_switch_contract2,
                            composer
                        )
                    ),
                    IconLabel(
                        icon = PainterResources.painterResource(
                            Drawables.td_trade,
                            0,
                            composer
                        ),
                        label = StringResources.stringResource(
                            TradeParamFields.td_trade,
                            composer
                        )
                    ),
                    IconLabel(
                        icon = PainterResources.painterResource(
                            Drawables.td_refresh,
                            0,
                            composer
                        ),
                        label = StringResources.stringResource(
                            TradeParamFields.td_refresh,
                            composer
                        )
                    )
                )
                // The handler takes an IconLabel, so the tapped entry is identified only by its
                // label text.
                ExpandableLayout.ExpandableItems(
                    null,
                    addIcon,
                    0L,
                    0L,
                    items,
                    DropdownItemClickHandler(
                        context,
                        refreshAction,
                        tradeAction,
                        switchContractAction
                    ),
                    composer,
                    32768
                )
            }
        } else {
            // When nothing changed and skipping is allowed, the UI emitted earlier is kept.
            composer.skipToGroupEnd()
        }
    }
}
