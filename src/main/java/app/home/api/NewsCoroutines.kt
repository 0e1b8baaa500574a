/*
 * Packages three news requests as suspend function objects that hold their arguments. Each one
 * hands those arguments and the repository to a top-level coroutine function.
 */
package app.home.api

import app.home.bean.NewsCategoryBean
import app.home.bean.NewsDetailBean
import app.model2.ResultBean

/** The news requests as the news pages hand them to NewsRepo (`execute`, `asFlow`). */
class NewsCategoryCoroutine(private val repo: NewsRepo) : suspend () -> ResultBean<List<NewsCategoryBean>> {
    override suspend fun invoke() = newsCategoryCoroutine(repo)
}

class SubscribeNewsCategoryCoroutine(private val categoryIds: String, private val repo: NewsRepo) : suspend () -> ResultBean<Boolean> {
    /**
     * The cast is unchecked because of erasure, so a payload of the wrong type fails only when a
     * caller reads the data.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = subscribeNewsCategoryCoroutine(categoryIds, repo) as ResultBean<Boolean>
}

class NewsDetailCoroutine(
    private val categoryId: String, private val newsId: String, private val resourceId: String, private val repo: NewsRepo,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> ResultBean<NewsDetailBean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = newsDetailCoroutine(categoryId, newsId, resourceId, repo) as ResultBean<NewsDetailBean>
}
