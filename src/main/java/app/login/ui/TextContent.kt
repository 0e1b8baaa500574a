package app.login.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags

// Recomposes DisclaimerSubtitle with the captured text and changed flags.
class TextContent(
    val text: String,
    val style: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        DisclaimerSubtitle(
            text,
            composer,
            updateChangedFlags(style or 1)
        )
    }
}
