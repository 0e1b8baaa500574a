/*
 * Function reference called with a tapped headline. It starts NewsDetailActivity from the hosting
 * activity of its NewsListFragment receiver and passes the headline's fields as intent extras.
 */
package com.jaltaren.am.home.news

import android.content.Context
import android.content.Intent
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import app.home.bean.NewsHeadlineBean

class NewsItemClickFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<NewsHeadlineBean, Unit> {
    override fun invoke(item: NewsHeadlineBean) {
        // The receiver must be a NewsListFragment that is attached, because requireActivity throws
        // when there is no activity.
        val fragment = receiver as NewsListFragment
        val context: Context = fragment.requireActivity()
        val intent = Intent(context, NewsDetailActivity::class.java)
        intent.putExtra("_news_id", item.id)
        // The category id is converted with toInt(), so the detail screen has to read this extra
        // as an Int.
        intent.putExtra("_category_id", item.categoryId.toInt())
        intent.putExtra("_resource_id", item.resourceId)
        intent.putExtra("_title", item.title)
        // The time is sent already formatted, so the detail screen shows it as text.
        intent.putExtra("_published_time", item.formatTimestamp())
        context.startActivity(intent)
    }
}
