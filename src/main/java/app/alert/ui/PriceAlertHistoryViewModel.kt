package app.alert.ui

import alert.api.PriceAlertRepository
import alert.bean.PriceAlertHistoryBean
import app.base.BaseViewModel

class PriceAlertHistoryViewModel : BaseViewModel() {

    val repository = PriceAlertRepository(0)

    val alertsState = Oooooo0.OooOOoo_2<PriceAlertHistoryBean>()

    val cancelState = Oooooo0.OooOOoo_2<PriceAlertHistoryBean>()

    val errorState = Oooooo0.OooOOoo_2<PriceAlertHistoryBean>()
}
