/*
 * Sealed save states: idle, or success after a create or an amend.
 */
package alert.bean

sealed class SaveState {
    data object Idle : SaveState()
    data object CreateSuccess : SaveState()
    data object AmendSuccess : SaveState()
}
