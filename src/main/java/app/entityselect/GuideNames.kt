@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_RECEIVER_TYPE")

package app.entityselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import com.jaltaren.trading.GuideRoutingAction

/*
 * The guide's lowered parts under the names `showGuide` (GuideScreen.kt) and the entity screens call them by;
 * each is the first-commit class of this package that does it.
 */

/** The guide's pages: a pager of the guide images. */
fun GuidePagerContent(pagerState: PagerState, images: List<*>) = PagedListContentLambda(pagerState, images as List<Int>)

/** The constraint layout's measure policy over the overlay. */
typealias GuideMeasurePolicy = ConstraintMeasurePolicy

/** The constraint layout's helpers changed: measure again. */
fun RemeasureLambda(requester: MutableState<*>, constraintSet: ConstraintSetForInlineDsl, kind: Int) =
    ToggleStateLambda(requester as MutableState<Boolean>, constraintSet, kind)

typealias MeasurerSemantics = SemanticsLambda

typealias ShowGuideRestart = RetryActionLambda

fun ShowActionable(model: GuideRoutingAction, composer: Composer, _changed: Int) = showGuide(model, composer, _changed)

/** The overlay over the pages (skip / done button and page counter), as a composable lambda. */
fun GuideOverlayContent(
    contentTracker: MutableState<*>, scope: ConstraintLayoutScope, onHelpersChanged: () -> Any?, action: GuideRoutingAction,
    changed: Int, pagerState: PagerState, images: List<*>,
): Any {
    val content = SelectEntityLambda(contentTracker as MutableState<Unit>, scope, { onHelpersChanged() }, action, changed, pagerState, images)
    val block: @Composable () -> Unit = { content() }
    return block
}

/** The skip / done label of the overlay's button. */
@Composable
fun PagerIndicatorContent(pagerState: PagerState, images: List<*>) = OrderButtonsLambda(pagerState, images).invoke(null, currentComposer, 0)

/** Where the overlay's button and counter sit. */
object ButtonConstraints {
    val block get() = ConstrainEndLambda
}

object CounterConstraints {
    val block get() = ConstrainStartLambda
}

/** The app's primary button (material3 `Button`). */
@Composable
fun NovaButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    Button(onClick, modifier, enabled, content = content)

/** The country's name as the entity list shows it. */
val app.model2.CountryInfoBean.name: String get() = longName

/** Lowered `PagerContent(countryList, controller, onSelect)`. */
fun PagerContent(countryList: List<*>, controller: app.global.BasicConfigState, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { PagerContent(countryList as List<app.model2.CountryInfoBean>, controller, onSelect) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The entity's id: its country code. */
val app.model2.CountryInfoBean.id: String get() = countryCode

/** The entity screen's retry: load the basic settings and the entities again. */
object SelectEntityErrors {
    val content: () -> Unit get() = SendReportAction
}

object SelectEntitySlots {
    val buttonContent: @Composable RowScope.() -> Unit get() = ComposableSingletons.novaButtonLambda as @Composable RowScope.() -> Unit
}
