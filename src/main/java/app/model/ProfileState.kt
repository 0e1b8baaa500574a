package app.model

/** The icon a profile header shows after its title (`ProfileHeader`, `OneClickTradingLambda`). */
typealias ProfileState = androidx.compose.ui.graphics.vector.ImageVector
