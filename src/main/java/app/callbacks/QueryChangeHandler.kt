package app.callbacks

import androidx.compose.runtime.MutableState
import com.jaltaren.am.home.forex.QueryChangeFunction
import kotlin.jvm.internal.Lambda

/** The search field's input: kept as the query and handed to the page's filter. */
class QueryChangeHandler(@Suppress("unused") private val kind: Int, private val onQueryChange: QueryChangeFunction, private val query: MutableState<String>) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(text: String) {
        query.value = text
        onQueryChange(text)
    }
}
