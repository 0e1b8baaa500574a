package app.watchlist.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Keeps the checkbox at the start of the row, centred vertically.
val HandleConstraintBlock: ConstrainScope.() -> Unit = {

    start.linkTo(
        parent.start,
        10.dp
    )

    top.linkTo(
        parent.top
    )

    bottom.linkTo(
        parent.bottom
    )
}
