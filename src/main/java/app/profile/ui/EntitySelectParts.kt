package app.profile.ui

import androidx.compose.runtime.Composer
import app.block.Text
import app.block.ThemeLocals
import app.block.ThemeScheme
import app.model2.CountryInfoBean

// The entity page's parts its lowered lambdas name.

/** The entity list's row lambda, under the name the list's items call it by. */
typealias WatchlistItemsBody = EntityListItemsLambda

/** An entity row's name (the case uikit's `SwitchingContentLambda` draws for it): its long name in the body text style. */
internal class EntityNameLambda(private val entity: CountryInfoBean, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(ThemeLocals.SchemeKey) as ThemeScheme).bodyText
            Text(entity.longName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
        }
    }
}
