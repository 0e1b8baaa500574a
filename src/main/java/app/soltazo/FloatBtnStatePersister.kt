/*
 * Saves the floating button's state by reading the minimize flag, dividing both position values by
 * the screen size, encoding the bean as JSON and storing it in app preferences under one key.
 */
package app.soltazo

import app.logging2.Logger2
import app.net.JsonSerializer
import androidx.compose.runtime.MutableFloatState as Animatable
import androidx.compose.runtime.MutableState
import runtime.Persister
import app.countryinfo.AppSettings

class FloatBtnStatePersister(
  val screenWidth: Float,
  val screenHeight: Float,
  val minimizeState: MutableState<Boolean>,
  val percentXState: Animatable,
  val percentYState: Animatable
) : Persister {
  override fun save() {
    val minimize = isOffsetFlipped(minimizeState)
    // For example, 540 on a 1080-wide screen is stored as 0.5.
    val x = percentXState.value / screenWidth
    val y = percentYState.value / screenHeight
    val state = FloatBtnStateBean(minimize, x, y)
    // A failed encode is logged and becomes null, so nothing is written.
    val json = try {
      JsonSerializer.json.encodeToString(FloatBtnStateBean.serializer(), state)
    } catch (e: Exception) {
      Logger2.error("json encode error: $JsonSerializer", e)
      null
    }
    json
      ?.let {
        Logger2.debug("FloatBtnState save: $it")
        val editor = AppSettings.preferences.edit()
        editor.putString("chart_button_position", it)
        editor.apply()
      }
  }
}
