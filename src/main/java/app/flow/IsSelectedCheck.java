/*
 * Reports whether the holder currently has a selection: true for any non-null selected value,
 * false otherwise.
 */
package app.flow;

import functions.ComposeFunction0;

public final class IsSelectedCheck implements ComposeFunction0 {
    public final ContractActionState holder;

    public IsSelectedCheck(final ContractActionState holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return holder.selected.getValue() != null;
    }
}
