/*
 * Draws one reorderable column row: while isDragging is true the row's shadow elevation animates
 * up to 8.dp, and a 16.dp drag-handle icon passed into WatchlistItemList lets the user start the
 * drag. Both drag-start callbacks on the handle go to the haptic listener, and the shadow colour
 * follows the current theme. Unchanged inputs let Compose skip the row.
 */
package app.watchlist.ui

import app.column.ColumnEntity
import app.flow.ReorderableState
import app.haptics.HapticFeedbackListener
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import app.banner.ThemeKt
import app.block.ComposeSurface.Icon
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.consume
import app.colors.ColorValue
import app.colors.ColorValueDefault
import app.images.painterResource
import app.watchlist.WatchlistDrawableRes
import composable.ComposableLambdaFactory
import kotlin.jvm.internal.Lambda

internal class ReorderableItemContent(
    private val column: ColumnEntity,
    private val dragState: DragState,
    private val state: HapticFeedbackListener
) : Lambda<Unit>(4), Function4<ReorderableState, Boolean, Composer, Int, Unit> {

    override fun invoke(reorderState: ReorderableState, isDragging: Boolean, composer: Composer, changed: Int) {
        var r5 = changed
        if ((r5 and 14) == 0) r5 = r5 or if (composer.changed(reorderState)) 4 else 2
        if ((r5 and 112) == 0) r5 = r5 or if (composer.changed(isDragging)) 32 else 16

        // The row is recomposed unless the masked flags equal 146 and the composer allows
        // skipping; a changed argument sets 4 or 32 instead of 2 or 16, which breaks that
        // equality.
        if ((r5 and 731) != 146 || !composer.skipping) {
            // Raise the item while it is being dragged.
            val elevation = animateDpAsState(if (isDragging) 8.dp else 0.dp,
                null, "DpAnimation", null, composer,
                384, 10
            )

            // The shadow uses the animated value, so elevation moves between 0.dp and 8.dp over
            // time rather than jumping; dark theme takes the dark shadow colour, otherwise the
            // light default.
            val modifier = Modifier.shadow(Modifier, elevation.value.value, null, false,
                if (ThemeKt.isDarkTheme()) ColorValue.darkShadow else ColorValueDefault.lightShadow, 14)

            val dragIcon = ComposableLambdaFactory.composableLambda(
                2043318284,
                { composer: Composer, changed: Int ->
                    var r5 = changed

                    if ((r5 and 11) != 2 || !composer.skipping) {
                        val size = Modifier.size(Modifier, 16.dp)

                        val shadowLambda: (Offset) -> Unit = { state.onDragStarted() } // uikit's ShadowLayerLambda(state, 5): its case 5 is this feedback
                        val onDragStart = DragStartLambda(state, 8)
                        // draggableHandle attaches drag detection to the 16.dp icon; both
                        // callbacks report to the same haptic listener, the second through
                        // DragStartLambda with 8.
                        val dragHandleModifier = reorderState.draggableHandle(
                            size, true, null, shadowLambda, onDragStart)

                        val iconRes = WatchlistDrawableRes.wt_ic_drag
                        // The tint comes from the current SurfaceColors read through
                        // SurfaceColorKey, using its surface colour.
                        var colorValue = composer.consume(SurfaceColorKey) as SurfaceColors

                        Icon(painterResource(iconRes, 0, composer), null, dragHandleModifier,
                            colorValue.surface, composer, 56, 0)
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                composer
            )

            WatchlistItemList(column, dragState, modifier, dragIcon, composer, 3080, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
