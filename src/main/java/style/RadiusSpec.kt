package style

import androidx.compose.ui.unit.Dp

/** A corner radius (`app.trade.ui3.TabShape`'s rounded side). */
class RadiusSpec(val value: Dp)
