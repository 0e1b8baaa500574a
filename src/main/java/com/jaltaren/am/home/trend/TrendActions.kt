package com.jaltaren.am.home.trend

import app.home.bean.TrendBean

/** The trending page's back action, under the name its lowered panel takes it by ([TrendFinishRef]). */
typealias TrendSection = TrendFinishRef

/** The trending page's post click: hands the tapped post to the page's handler. */
class TrendItemClick(private val onClick: (TrendBean) -> Unit) :
    kotlin.jvm.internal.OooOO0O_2(1, onClick, null, "onItemClick", "invoke(Lapp/home/bean/TrendBean;)V", 0), (TrendBean) -> Unit {
    override fun invoke(post: TrendBean) = onClick(post)
}

/** The trending list's actions: its post click. */
typealias TrendScreenActions = TrendItemClick

/** The post click under the name the trending list's lowered rows take it by. */
typealias TrendOpenDetailRef = TrendItemClick
