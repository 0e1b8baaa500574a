/*
 * Acts as a disposable-effect body that counts users of a shared ViewStateHolder and wires
 * holder.listener onto the view only for the first one. It returns a ViewAttachHandle built from
 * the holder and the view.
 */
package app.ui.compose

import android.view.View
import app.ui.view.ViewUtils
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Lambda

class ViewAttachEffect(
    val holder: ViewStateHolder,
    val attachedView: View
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {


    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val holder = this.holder
        val view = this.attachedView

        // 只有在 refCount 为 0 时才注册监听器
        if (holder.refCount == 0) {
            // Order matters: the listener is set through ViewUtils.Impl, requestApplyInsets runs
            // at once if the view is already attached, and only then are the attach-state listener
            // and callback added.
            ViewUtils.Impl.setListener(view, holder.listener)
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            }
            view.addOnAttachStateChangeListener(holder.listener)
            ViewUtils.setCallback(view, holder.listener)
        }

        // The count rises on every call, so later callers skip registration.
        holder.refCount++

        return ViewAttachHandle(holder, view)
    }
}
