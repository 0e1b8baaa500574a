/*
 * Constraint block pinning an element to its parent's top-start corner.
 */
package app.soltazo

import androidx.constraintlayout.compose.ConstrainScope

internal val StartConstraintsBlock: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}
