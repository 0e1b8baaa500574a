/*
 * Draws a swipeable bubble inside a box that knows its constraints. It takes the maximum width and
 * subtracts reservedWidth and twice sidePadding to get the drag bounds. Every drag object is built
 * from those bounds and the shared offsetState. While isLoading is true it shows a dotted loader
 * and resets the offset. Otherwise it shows the content through FadingContent, whose alpha is
 * derived from the offset, next to an icon node that can be dragged sideways. When a drag stops, a
 * remembered coroutine runs with dismissThreshold and onSwiped.
 */
package app.trade.ui3

import alignment.AlignmentValues
import androidx.compose.foundation.layout.OooO0o0_2
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import app.block.IconView
import app.block.TextStyleProvider
import app.block.ThemeLocals
import app.block.ThemeScheme
import app.ui.dialog.dottedLoader
import errors.ComposableErrors
import gestures.DragDeltaForwarder
import gestures.DraggableState
import gestures.DraggableStateImpl
import gestures.Draggables
import gestures.Orientation
import helpers.ComposeNodes
import helpers.StateReadLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import layout.BoxMeasurePolicyFactory
import layout.BoxWithConstraintsScope
import app.logging2.Logger2
import uinode.ComposeFactoryHolder as ComposeUiNode
import runtime.floatValue
import androidx.compose.runtime.Composer
import runtime.MutableFloatState
import androidx.compose.runtime.State
import shapes.Shapes
import state.SnapshotStates
import unit.ConstraintValues
import updater.Updater
import vector.IconImage

/**
 * Takes the constraints scope, the composer and change flags. BubbleFillLambda fills every field
 * and passes them on unchanged.
 */
class BubbleBoxWithConstraints(
    @JvmField val reservedWidth: Float,
    @JvmField val sidePadding: Float,
    @JvmField val isLoading: Boolean,
    @JvmField val bubbleColor: Long,
    @JvmField val horizontalPadding: Float,
    @JvmField val bubbleSize: Float,
    @JvmField val dismissThreshold: Float,
    @JvmField val onSwiped: () -> Unit,
    @JvmField val offsetState: MutableFloatState,
    @JvmField val content: ComposableLambda,
    @JvmField val icon: IconImage,
    @JvmField val iconTint: Long
) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(
        BoxWithConstraints: BoxWithConstraintsScope,
        composer: Composer,
        i: Int
    ) {
        val i2: Int
        var i5 = i
        // The scope's change bits are unknown: compare it with the previous composition
        val i7 = i5 and 14
        // Compares the scope with the previous composition: 4 is ORed in if the scope changed and
        // 2 if it did not. Flags that are already known are kept as they are.
        i2 = if (i7 == 0) {
            i5 or if (composer.changed(BoxWithConstraints)) {
                4
            } else {
                2
            }
        } else {
            i5
        }
        // If nothing relevant changed and the composer allows skipping, the whole body is skipped
        // and the previous output stays.
        if ((i2 and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val function0 = ConstraintValues.maxWidth(BoxWithConstraints.constraints)
            // The drag bounds are the width the bubble may travel. For example, maxWidth 360,
            // reservedWidth 56 and sidePadding 16 give 360 - 56 - 32 = 272.
            val function02 = function0 - this.reservedWidth - this.sidePadding * 2
            Logger2.debug("maxWidth=" + function0 + ", maxBounds=" + function02)
            composer.startReplaceableGroup(-735538753)
            var requiredParticle2 = composer.rememberedValue()
            val companion2 = Composer.Empty
            val composer2 = this.offsetState
            // The derived alpha state is created on the first composition only and is reused on
            // later ones, keyed on nothing.
            if (requiredParticle2 === companion2) {
                val alphaOffset = AlphaFromOffset(function02, composer2)
                requiredParticle2 = SnapshotStates.derivedStateOf(alphaOffset)
                composer.updateRememberedValue(requiredParticle2)
            }
            val mutableState2 = requiredParticle2 as State<Float>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-735531523)
            val requiredParticle3 = composer.changed(function02)
            var requiredParticle4 = composer.rememberedValue()
            // The delta handler is rebuilt whenever the bounds change, so drags are limited by the
            // current width.
            if (requiredParticle3 || requiredParticle4 === companion2) {
                val objectRef3 = DragDeltaHandler(function02, composer2)
                val objectRef2 = objectRef3
                composer.updateRememberedValue(objectRef2)
                requiredParticle4 = objectRef2
            }
            val function04 = requiredParticle4 as Function1<*, *>
            composer.endReplaceableGroup()
            val defaultFlingBehavior = Draggables.defaultDragHandler
            // Wraps the latest handler in an updated state. The draggable state below is then
            // created only once, yet it always forwards deltas to the newest handler.
            val viewInteropUtils = SnapshotStates.rememberUpdatedState(function04, composer)
            var requiredParticle5 = composer.rememberedValue()
            if (requiredParticle5 === companion2) {
                val objectRef5 = DragDeltaForwarder(viewInteropUtils, 0)
                val objectRef4 = DraggableStateImpl(objectRef5)
                composer.updateRememberedValue(objectRef4)
                requiredParticle5 = objectRef4
            }
            val draggableState = requiredParticle5 as DraggableState
            val companion = Modifier.Companion
            // The loading branch and the content branch use separate replaceable groups, so
            // switching between them swaps their content cleanly.
            if (isLoading) {
                composer.startReplaceableGroup(-1326474137)
                dottedLoader(OooO0o_2.OooO0OO(companion, 1.0f), bubbleColor, null, composer, 6, 4)
                val f2 = bubbleDimension
                // Sets the offset to zero on every composition while loading, so the bubble starts
                // at its rest position when loading ends.
                composer2.floatValue = 0.0f
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1326208591)
                // Content is drawn with the theme's body text style, and its alpha follows the
                // derived offset state.
                TextStyleProvider.provide(
                    (composer.consume(ThemeLocals.typography) as ThemeScheme).bodyText,
                    ComposableLambdaFactory.composableLambda(
                        1305444610,
                        FadingContent(content, mutableState2),
                        composer
                    ),
                    composer,
                    48
                )
                // Builds the bubble's modifier chain from horizontalPadding and bubbleSize, before
                // the offset, background and drag steps are added.
                val sizedModifier = OooO0o_2.OooOO0(
                    OooO0o0_2.OooO0oo(companion, horizontalPadding, 0.0f, 2),
                    bubbleSize
                )
                composer.startReplaceableGroup(-735497090)
                var requiredParticle6 = composer.rememberedValue()
                if (requiredParticle6 === companion2) {
                    requiredParticle6 = StateReadLambda(composer2, 3)
                    composer.updateRememberedValue(requiredParticle6)
                }
                val offsetLambda = requiredParticle6 as Function1<*, *>
                composer.endReplaceableGroup()
                val offsetModifier = androidx.compose.foundation.layout.OooO0Oo_2.OooO00o(sizedModifier, offsetLambda)
                val shape = Shapes.defaultShape
                // Fills the bubble with bubbleColor in the default shape, applied after the offset
                // step in the chain.
                val backgroundModifier = androidx.compose.foundation.OooO00o_2.OooO0O0(offsetModifier, bubbleColor, shape)
                val orientation = Orientation.Horizontal
                composer.startReplaceableGroup(-735486288)
                val boundsChanged = composer.changed(function02) or composer.changed(dismissThreshold)
                val onSwipedCallback = onSwiped
                val requiredParticle = boundsChanged or composer.changed(onSwipedCallback)
                var requiredParticle7 = composer.rememberedValue()
                // The drag-stop coroutine is rebuilt when the bounds, dismissThreshold or onSwiped
                // change, so a finished drag never uses old values.
                if (requiredParticle || requiredParticle7 === companion2) {
                    requiredParticle7 = SwipeAnimationCoroutine(function02, dismissThreshold, onSwipedCallback, offsetState, null)
                    composer.updateRememberedValue(requiredParticle7)
                }
                val onDragStopped = requiredParticle7 as Function3<*, *, *, *>
                composer.endReplaceableGroup()
                // Horizontal dragging on the bubble reads deltas through draggableState and runs
                // the coroutine above when the drag stops.
                val dragModifier = Draggables.draggable(
                    backgroundModifier, draggableState, orientation, false, false, onDragStopped, 188
                )
                // Layout node of the icon box: create or reuse it, then apply its policy, locals, key and modifier
                val measurePolicy = BoxMeasurePolicyFactory.create(AlignmentValues.iconAlignment, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(dragModifier, composer)
                val constructor = ComposeUiNode.Constructor
                // Stops composition with an error when the composer has no applier, before any
                // node is started.
                if (composer.applier == null) {
                    ComposableErrors.invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created on the first insertion, and the existing node is reused on
                // later compositions.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when the stored value differs
                // from the current one.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeNodes.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.set(materializedModifier, composer, ComposeUiNode.SetModifier)
                // The icon is the only child of this node, tinted with iconTint and placed by the
                // icon alignment.
                IconView.Icon(icon, null, null, iconTint, composer, 56, 4)
                composer.endNode()
                composer.endReplaceableGroup()
            }
        }
    }
}
