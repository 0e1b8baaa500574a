package OooOo

/** A nav route's content scope under its obfuscated name (NavGraphLambda). */
typealias OooOOo_2 = androidx.compose.animation.AnimatedContentScope
