package app.ui.dialog

import androidx.compose.ui.unit.dp

/** material3's top app bar insets, as the copied layout (TopAppBarPlaceholder) reads them. */
object TopAppBarDimens {
    /** `TopAppBarTitleInset`: 16.dp less the bar's 4.dp horizontal padding. */
    val TitleStartInset = 12.dp
}
