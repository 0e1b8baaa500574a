/*
 * Opens TrendDetailActivity for a tapped trend item, passing the item's url and its localized type
 * as the page title.
 */
package com.jaltaren.am.home

import android.content.Intent
import app.home.bean.TrendBean
import com.jaltaren.am.home.trend.TrendDetailActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 🔥 趨勢項目點擊 → 打開 TrendDetailActivity
 * (TrendBean) -> Any
 */
class OpenTrendDetailAction(
            arity: Int, receiver: Any, owner: Class<*>,
            name: String, signature: String, flags: Int
        ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
            (TrendBean) -> Any? {
            override fun invoke(trend: TrendBean): Any? = with(receiver as HomeFragment) {
                val context = requireContext()
                val title = trend.localizedType
                val intent = Intent(context, TrendDetailActivity::class.java)
                intent.putExtra("url", trend.url)
                intent.putExtra("title", title)
                // The url and title keys must match what TrendDetailActivity reads. The block's
                // value is the Unit from startActivity, which becomes the Any? result.
                context.startActivity(intent)
            }
        }
