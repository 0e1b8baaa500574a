package detail

import androidx.compose.runtime.Composable
import app.compose.joins.showDetailRow

/** A detail row of the cancel confirmation (`showOrderDialog`): its title, and its value in bold ([showDetailRow]). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DetailRow(title: String, value: String, padding: Float) = showDetailRow(title, value, false)
