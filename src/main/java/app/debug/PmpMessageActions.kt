/*
 * Bundles four zero-argument actions behind caseIndex, casting primary and secondary to the types
 * each case expects. Case 0 opens a contract picker, case 1 builds a headline loader, case 2 runs
 * a task and then resets a size text, and any other index toggles an expanded flag and marks a
 * layout as changed. Only case 1 returns a real value; every other case returns Unit. A caseIndex
 * paired with the wrong argument types fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.debug

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.jaltaren.am.chart.ContractPicker
import app.home.api.NewsHeadlineLoader
import app.home.news.NewsViewModel
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import app.compose.joins.contentChanged
import com.jaltaren.am.profile.LaunchGeneralSetTask
import kotlin.jvm.internal.Lambda

class PmpMessageActions(
  private val caseIndex: Int,
  private val primary: Any,
  private val secondary: Any,
) : Lambda<Any>(0), () -> Any {

  override fun invoke(): Any = when (caseIndex) {
    0 -> {
      val state = primary as ComposeStateHolder
      val context = secondary as Context
      (context as? FragmentActivity)?.let { activity ->
        ContractPicker.show(
          activity.supportFragmentManager,
          "Select Contract",
          onContractSelected = TradeSelectLambda(state, 0)
        )
      }
      Unit
    }
    1 -> {
      val viewModel = primary as NewsViewModel
      val actions = secondary as String
      NewsHeadlineLoader(viewModel.repository, actions)
    }
    2 -> {
      val task = primary as LaunchGeneralSetTask
      val size = secondary as MutableState<String>
      task.invoke()
      // The size text is set to 0KB as soon as task.invoke() returns.
      size.value = "0KB"
      Unit
    }
    else -> {
      val expanded = primary as MutableState<Boolean>
      val alignment = secondary as LayoutAlignment
      expanded.value = !expanded.value
      alignment.contentChanged = true
      Unit
    }
  }
}
