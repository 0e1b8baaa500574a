/*
 * After a one-second cancellable wait, sets the loading flag to true if showLoading is set;
 * otherwise it returns at once.
 */
package app.soltazo

import kotlinx.coroutines.delay
import o000oOoO.OoooooO_2

suspend fun LoadingDelayCoroutine(
	showLoading: Boolean,
	loadingState: OoooooO_2<Boolean>
) {
	if (showLoading) {
		delay(1000)
		loadingState.value = true
	}
}
