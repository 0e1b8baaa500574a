/*
 * Validates the amend form, using the validation result's message as the reference order id.
 */
package app.amend

import trade.order.validation.ValidationResult

suspend fun AmendOrderViewModel.checkAmendParams(paramsHolder: ValidationResult) {
    amendForm.validate(
        refOrderId = paramsHolder.message
    )
}
