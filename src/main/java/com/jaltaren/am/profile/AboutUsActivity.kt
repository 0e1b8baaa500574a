/*
 * Hosts the About Us screen. onCreate sets themed Compose content and starts collecting the global
 * app-update stream, setting loadingState to true on each emission. onStop clears launching.
 * ValueObserver wraps a lambda as a LiveData Observer whose equality follows the wrapped function.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.BaseComponent
import app.flow.asFlow
import app.global.GlobalValue
import app.network.ClientRepo
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter
import theme.ChartStyles
import java.util.concurrent.atomic.AtomicBoolean

class AboutUsActivity : BaseComponent() {

  /**
   * Lazy, so the ClientRepo is built only on the first access to value.
   */
  val stateHolder = lazy { ClientRepo() }

  val clickTimestamps = LongArray(4)
  val loadingState = mutableStateOf(false)
  val launching = AtomicBoolean(false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent(
        content = {
          ChartStyles.AppTheme {
            AboutUsContent(
                this@AboutUsActivity,
            )(currentComposer, 0)
          }
        },
    )
    lifecycleScope.launch {
      GlobalValue.getInstance()
          .appUpdates
          .asFlow()
          .collect { loadingState.value = true }
    }
  }

  override fun onStop() {
    super.onStop()
    launching.compareAndSet(true, false)
  }

  class ValueObserver<T>(private val function: (T) -> Unit) :
      Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
      function(value)
    }

    /**
     * Two wrappers around the same function compare equal, so a new wrapper matches one already
     * registered; hashCode uses the same function to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
      other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
  }
}
