package app.home.api

import app.home.bean.ForexBean
import app.model2.ResultBean

/** The public FX list request (api/Home/GetPublicForex) as the FX page's flow runs it. */
class GetPublicForexCoroutine(private val repo: HomeRepo, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend () -> ResultBean<List<ForexBean>> {
    override suspend fun invoke() = repo.getPublicForex()
}
