package app.ui.layout

import androidx.constraintlayout.compose.ConstrainScope

/** A position row's product description: at the row's start (the chain with the series code places it vertically). */
object ProductDescConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
    }
}
