package app.home.product

import app.home.api.HomeRepo
import app.home.api.getProducts
import app.home.bean.ProductBean
import app.model2.ResultBean

/** The products request (api/Home/GetProducts) as the block [GetProductsCoroutine] hands to the repository's `asFlow`. */
class FetchProducts(private val repository: HomeRepo, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> ResultBean<ProductBean> {
    override suspend fun invoke(): ResultBean<ProductBean> = repository.getProducts()
}
