package app.home.forex

import com.jaltaren.am.home.forex.PublicPmpClient

/** The one public FX feed client. */
val PublicPmpClient.InstanceHolder.instance: PublicPmpClient get() = getInstance()
