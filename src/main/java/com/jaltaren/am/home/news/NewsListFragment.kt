/*
 * Fragment that shows the headlines of one news category in Compose. onCreateView returns a
 * compose view whose content draws a ContentSurface in the ambient surface color and places
 * NewsListContentLambda inside it. That lambda reads this fragment's activity-scoped viewModel and
 * mCategoryId to build the paged list.
 */
package com.jaltaren.am.home.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.joins.createComposeView
import app.compose.joins.surfaceColor
import app.block.ContentSurface
import app.block.SurfaceColorKey
import app.home.news.NewsViewModel
import args.ItemContentRenderer
import com.jaltaren.base.BaseFragment
import app.compose.joins.ComposableLambda
import composable.ComposableLambdaFactory
import androidx.compose.runtime.Composer

class NewsListFragment : BaseFragment() {

    // The view model is shared with the hosting activity
    val viewModel: NewsViewModel by viewModels(
        { requireActivity() }, { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Delegated to ItemContentRenderer with the key "category_id" and a default of 0.
     * NewsListContentLambda turns the value into the page source's category string.
     */
    val mCategoryId: Int by ItemContentRenderer("category_id", 0)

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // viewModels is lazy, so requireActivity is first called when the content reads viewModel
        // during composition, and by then the fragment is attached.
        return createComposeView(this, ComposableLambda(-2076926458, { composer: Composer, p: Int ->
            // Skip when nothing changed since the last composition
            if ((p and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The surface color comes from SurfaceColorKey.local in the current composition,
                // so it follows whatever value the surrounding tree provides.
                ContentSurface.render(
                    null, null,
                    composer.consume(SurfaceColorKey.local).surfaceColor, 0, 0f, 0f, null,
                    ComposableLambdaFactory.create(-881663199, NewsListContentLambda(this), composer),
                    composer, 0x00C00000, 0x7B
                )
            }
        }, true))
    }

}
