package app.home.news

import androidx.lifecycle.ViewModel
import app.countryinfo.UserSettings
import app.home.api.NewsHeadlineLoader
import app.home.api.NewsRepo
import app.home.api.newsCategoryCoroutine
import app.home.api.newsDetailCoroutine
import app.home.api.subscribeNewsCategoryCoroutine
import app.home.api.userNewsSubscriptionCoroutine
import app.home.bean.NewsCategoryBean
import app.home.bean.NewsDetailBean
import app.home.bean.NewsHeadlineBean
import app.model2.Outcome
import app.model2.ResultBean
import app.model2.toOutcome

/** The news pages' model (shared by NewsActivity and its NewsListFragment tabs): categories, headlines, detail, subscription. */
class NewsViewModel : ViewModel() {
    val repository = NewsRepo()

    /** News is not offered to demo users (the home menu shows demo_news_tips instead). */
    val isBlocked: Boolean get() = UserSettings.isDemo()

    suspend fun categories(): Outcome<List<NewsCategoryBean>> = repository.take { newsCategoryCoroutine(repository) }.toOutcome()

    suspend fun subscription(): Outcome<List<NewsCategoryBean>> = repository.take { userNewsSubscriptionCoroutine(repository) }.toOutcome()

    /** Keeps the subscription on the server: the given category ids, comma-separated as the server takes them. */
    suspend fun subscribe(categoryIds: List<Int>): Outcome<Boolean> = repository.take {
        @Suppress("UNCHECKED_CAST")
        subscribeNewsCategoryCoroutine(categoryIds.joinToString(","), repository) as ResultBean<Boolean>
    }.toOutcome()

    /** The headlines of a category page by page, as the news list's pager loads them (PmpMessageActions case 1). */
    fun headlineLoader(categoryId: String) = NewsHeadlineLoader(repository, categoryId)

    suspend fun detail(item: NewsHeadlineBean): Outcome<NewsDetailBean> = repository.take {
        @Suppress("UNCHECKED_CAST")
        newsDetailCoroutine(item.categoryId, item.id.toString(), item.resourceId, repository) as ResultBean<NewsDetailBean>
    }.toOutcome()
}
