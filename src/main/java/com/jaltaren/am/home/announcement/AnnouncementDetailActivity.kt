package com.jaltaren.am.home.announcement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import announcement.AnnouncementComposableCache
import app.base.BaseComponent
import app.coroutine.IntentExtraProperty
import app.entityselect.Strings
import app.global.GlobalValue
import app.logging2.Logger2
import announcement.labeledButton
import app.webview.WebViewScaffold
import app.webview.rememberWebViewState
import theme.AppTheme

class AnnouncementDetailActivity : BaseComponent() {

    private val mContent by IntentExtraProperty<String>("_announcement_content", "")
    private val canDelete = GlobalValue.getInstance().isLoggedIn()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val html = buildString {
            append("""<!DOCTYPE html><html><head>
<meta charset="UTF-8">
<meta name="viewport" content="width=device-width, initial-scale=1, shrink-to-fit=no">
<style type="text/css">
  :root { color-scheme: light dark; }
  img { max-width: 100%; height: auto; }
  body { font-family: Helvetica, Arial; font-size: 16px; }
</style>
</head><body>""")
            append(mContent)
            append("</body></html>")
        }
        Logger2.logd("load: $html")

        setContent {
            AppTheme {
                val state = rememberWebViewState(html)

                val title = stringResource(Strings.home_announcement)

                WebViewScaffold(state, title, ::finish, false) {

                    if (canDelete) {

                        labeledButton(::deleteAnnouncement, deleteLineContent = AnnouncementComposableCache.deleteLineContent)
                    }
                }
            }
        }
    }

    private fun deleteAnnouncement() {
        val intent = Intent().apply {
            putExtra("_action_delete", true)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
