/*
 * Composes the article detail page for NewsDetailActivity. The activity's current body markup is
 * wrapped in a full HTML document and turned into a web-view state through
 * WebViewStates.rememberHtmlState. That state goes to ArticleScreen with the activity's title, its
 * published time and a reference naming the activity's finish().
 */
package com.jaltaren.am.home.news

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import webview.WebViewStates
import articleui.ArticlePage

class NewsDetailHtmlLambda(
    val activity: NewsDetailActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p: Int) {
        // Same skip rule as the other composable bodies: unchanged inputs on a skipping composer
        // keep the last output.
        if ((p and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Wraps the article body in a page that scales images and follows the system color scheme
            val html = "<!DOCTYPE html><html><head>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, shrink-to-fit=no\">\n" +
                    "<style type=\"text/css\">\n" +
                    "  :root { color-scheme: light dark; }\n" +
                    "  img { max-width: 100%; height: auto;}\n" +
                    "</style>\n" +
                    "</head><body>" +
                    activity.defaultState.value + "</body></html>"
            // The document string is rebuilt on each non-skipped composition, so the body is read
            // again each time.
            val htmlContent = WebViewStates.rememberHtmlState(html, composer)
            // The finish reference is bound to this activity, so the page's close action targets
            // the detail activity that owns this content.
            ArticlePage.ArticleScreen(
                activity.newsTitle,
                activity.publishedTime,
                htmlContent,
                NewsDetailFinishFunction(
                    0, activity, NewsDetailActivity::class.java,
                    "finish", "finish()V", 0
                ),
                composer, 0
            )
        }
    }
}
