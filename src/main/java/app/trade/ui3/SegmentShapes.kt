package app.trade.ui3

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** The side switch's start segment: [corner] on its start side. */
fun StartSegmentShape(corner: CornerSize): Shape = RoundedCornerShape(corner, CornerSize(0), CornerSize(0), corner)

/** The side switch's end segment: [corner] on its end side. */
fun EndSegmentShape(corner: CornerSize): Shape = RoundedCornerShape(CornerSize(0), corner, corner, CornerSize(0))
