package app.home.news

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.joins.content
import app.entityselect.Strings

/** The news detail's top bar title slot (`PmpComposables`' news top bar). */
object NewsTopBarContent {
    val title: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(Strings.news_detail)) } }
}
