/*
 * Loads pages of news headlines for one category as a paging source. With no key it runs the
 * initial headline fetch; with a key of news id and resource id it requests the following page.
 * Both requests go through repo.take and toModelResultSimple. A failure is logged and returned as
 * Result.Failure, and a success returns the list plus the key for the next read.
 */
package app.home.api

import app.home.bean.NewsHeadlineBean
import app.logging2.Logger2
import app.model2.Outcome
import app.paging.ComposeApplier
import app.paging.ResultBase

class NewsHeadlineLoader(val repo: NewsRepo, val categoryId: String?) :
    ResultBase<Pair<String, String>, NewsHeadlineBean>() {
    override suspend fun fetchNewsHeadline(paramsSource: ParamSource<Pair<String, String>>): Result<Pair<String, String>, NewsHeadlineBean> {
        return try {
            val params = paramsSource.get()
            var newsInfoList: List<NewsHeadlineBean> = emptyList()
            // A null key means this is the first load, so the category-only fetch is used instead
            // of the paged request.
            if (params == null) {
                val r = repo.take(headlineFetchLambda(categoryId, repo))
                when (val result = r.toModelResultSimple()) {
                    is Outcome.Success -> newsInfoList = result.data as List<NewsHeadlineBean>
                    is Outcome.Failure -> {
                        Logger2.logError("getNewsHeadline fail: ${result.message}")
                        return Result.Failure(Throwable(result.message, result.throwable))
                    }
                }
            } else {
                val newsId = params.first
                val resourceId = params.second
                val r = repo.take { newsInfoNextRequest(categoryId, newsId, resourceId, repo) }
                // 显式调用扩展函数并处理结果
                when (val result = r.toModelResultSimple()) {
                    is Outcome.Success -> newsInfoList = result.data as List<NewsHeadlineBean>
                    is Outcome.Failure -> {
                        Logger2.logError("getNextNewsHeadline fail: ${result.message}", result.throwable)
                        return Result.Failure(Throwable(result.message, result.throwable))
                    }
                }
            }

            // Key for the next page: id and resource id of the first item
            var paramsForNextRead: Pair<String, String>? = null
            // An empty list leaves the next key null, so Result.Success carries no key for a
            // further read.
            if (newsInfoList.isNotEmpty()) {
                val newsHeadline = newsInfoList.firstOrNull()
                if(newsHeadline!=null) {
                    val resourceId = newsHeadline.resourceId
                    val id = newsHeadline.id
                    Logger2.logInfo("loadParams--> newsId: ${id}, resourceId: ${resourceId}")
                    // The id is turned into text so the key matches the String pair that
                    // newsInfoNextRequest takes.
                    val newParams = Pair(id.toString(), resourceId)
                    paramsForNextRead = newParams
                }
            }

            Result.Success(newsInfoList, paramsForNextRead)
        } catch (e: Exception) {
            // Any exception thrown above, including one from either request, is logged without its
            // details and returned as a failure.
            Logger2.logError("getNewsHeadline error")
            Result.Failure(e)
        }
    }

    /**
     * Returns the key stored on the item at the state's current index. It is null when there is no
     * current index or no item at that index.
     */
    override fun getHeadlineItem(state: ComposeApplier<Pair<String, String>, NewsHeadlineBean>): Pair<String, String>? {
        val index = state.currentIndex
        return if(index!=null){
            val item = state.getItem(index)
            item?.params
        }else{
            null
        }
    }
}
