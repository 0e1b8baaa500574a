@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.tooltip

/** material3's tooltip scope (the lot-size tip's receiver). */
typealias TooltipScope = androidx.compose.material3.TooltipScope
