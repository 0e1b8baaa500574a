/*
 * An overload of checkAmendParams that passes orderId straight to amendForm.validate as
 * refOrderId.
 */
package app.amend

suspend fun AmendOrderViewModel.checkAmendParams(orderId: String) {
    amendForm.validate(refOrderId = orderId)
}
