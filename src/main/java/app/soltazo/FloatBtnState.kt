/*
 * Serializable snapshot of the floating button's minimized flag and its position as fractions of
 * the screen size.
 */
package app.soltazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sampleco.am.soltazo.FloatBtnStateBean")
data class FloatBtnStateBean(
  val minimize: Boolean,

  val percentX: Float,

  val percentY: Float
)
