/*
 * A view model that owns its own HomeRepo together with the webinar list and a loading flag that
 * starts false.
 */
package app.webinars

import app.base.BaseViewModel
import app.home.api.HomeRepo
import app.home.bean.WebinarsBean
import app.ui.compose.ActionVector
import kotlinx.coroutines.flow.MutableStateFlow

class WebinarsState : BaseViewModel() {
    val uiState: HomeRepo = HomeRepo()
    val isLoading = MutableStateFlow(false)
    val webinars = ActionVector<WebinarsBean>()
}
