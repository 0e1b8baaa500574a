/*
 * Constraint block pinning an element to its parent's top-end corner.
 */
package app.soltazo

import androidx.constraintlayout.compose.ConstrainScope

internal val TopConstraintsBlock: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
