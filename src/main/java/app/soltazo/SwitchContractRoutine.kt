/*
 * Suspends while collecting the view model's position states, dispatching each one as an event.
 */
package app.soltazo

class SwitchContractRoutine(private val viewModel: SoltaZoViewModel) {
    suspend operator fun invoke() {
        viewModel.state.positionState().collect { positionState ->
            viewModel.events.dispatch(positionState)
        }
    }
}
