/*
 * Draws the products screen from its model and navigation state inside a lowered composable block.
 * The block is cast to the runtime's (Composer, Int) form and run at once with changed 0.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.home.product.ProductListScreen
import navstate.ScreenState
import screenmodel.ScreenModel

/** The products screen from its model's state ([ProductListScreen]), as `ProductScreenLambda` restarts it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ScreenContent(state: ScreenState, model: ScreenModel, composer: Composer, changed: Int) = (@Composable {
    // isLoading is collected as state, so a change to it recomposes this screen; clicks and
    // finishing come from the screen state.
    ProductListScreen(model.isLoading.collectAsState().value, model.uiState.value, state.onClick, state.onFinish)
} as (Composer, Int) -> Unit)(composer, 0)
