package app.home.api

import app.home.bean.NewsHeadlineBean
import app.model2.Outcome
import app.model2.ResultBean
import app.model2.toOutcome

/** The first page of headlines of a category, as NewsHeadlineLoader hands it to NewsRepo.take. */
fun headlineFetchLambda(categoryId: String?, repo: NewsRepo): suspend () -> ResultBean<List<NewsHeadlineBean>> =
    { repo.fetchNewsHeadline(categoryId.orEmpty()) }

/** The names NewsHeadlineLoader reads a reply's outcome by. */
fun <T> ResultBean<T>.toModelResultSimple(): Outcome<T> = toOutcome()
val Outcome.Failure.throwable: Throwable? get() = cause
