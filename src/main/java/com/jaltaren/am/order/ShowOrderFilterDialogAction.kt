/*
 * Shows the order filter dialog under a fixed tag, first removing any fragment already registered
 * with that tag.
 */
package com.jaltaren.am.order

class ShowOrderFilterDialogAction(
    private val fragment: OrderMainFragment
) : () -> Unit {

    override fun invoke() {
        val tag = "OrderFilterDialog"

        with(fragment.childFragmentManager) {
            findFragmentByTag(tag)?.also {
                beginTransaction().remove(it).commit()
            }

            // Container id 0 adds the dialog without placing it in a view container.
            beginTransaction().add(0, OrderFilterDialog(), tag).commit()
        }
    }
}
