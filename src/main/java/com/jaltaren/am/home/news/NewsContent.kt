package com.jaltaren.am.home.news

import app.home.bean.NewsHeadlineBean

// Written from the news list's restart (`app.alert.ui.NewsComposeLambda` kind 1); no file held them.

/** The news list's state: whether its headlines are loading. */
class NewsContentState(val loading: Boolean)

/** A tap on a headline. */
fun interface NewsItemAction { fun open(item: NewsHeadlineBean) }
