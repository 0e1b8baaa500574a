package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.jaltaren.am.profile.QuoteCardHandler
import modifiers.withClick

@Composable
private fun NovaCardContent(
    isBottomSheet: Boolean,
    handler: QuoteCardHandler,
    orderId: String,
    title: String,
    subtitle: String
) {
    // The card only reacts to clicks when it is not shown inside a bottom sheet
    ConstraintLayout(
        modifier = if (!isBottomSheet) Modifier.withClick { handler.onCardClick() } else Modifier
    ) {
        ProfileScreenContent(isBottomSheet, orderId, title, subtitle)
    }
}
