/*
 * Holds one shared composable lambda, built once, that draws the "next" string resource as a Text
 * inside a button's row content.
 */
package app.entityselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R

object ComposableSingletons {

    /** Label shown inside the NovaButton. */
    val novaButtonLambda = composableLambdaInstance(
        876318430,
        false,
        @Composable fun RowScope.() {
            // The string is resolved during composition, so the label follows the current locale.
            Text(stringResource(R.string.next))
        })
}
