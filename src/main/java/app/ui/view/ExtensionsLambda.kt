/*
 * Uses the same target-and-kind dispatch as ActionWrapper for another set of actions. Kind 1 keeps
 * a LayoutHolder's handle in step with the activity flow lookup. Kind 2 checks by reflection that
 * the window extensions expose the layout component. The remaining kinds set state or run a
 * lambda, and only kind 2 returns a non-Unit value.
 */
package app.ui.view

import app.activity.ActivityHandleBase
import app.activity.AnimatedHandle
import app.activity.StaticHandle
import app.activity.ThresholdDefaults
import app.block.BlockFlows
import app.block.LayoutHolder
import app.block.LayoutListener
import app.loader.LoaderHolder
import app.lookup.FlowLookup
import androidx.compose.runtime.MutableState
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

/** Runs one of several small actions on [target], chosen by [kind]. */
class ExtensionsLambda(
    val target: Any,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> (target as OnBackPressedDispatcher).refresh()
            1 -> {
                // Detach the handle when nothing is provided, attach a new one when missing
                val flow = BlockFlows.activityFlow
                val holder = target as LayoutHolder
                // If the lookup finds nothing, drop any attached handle; if it finds something and
                // no handle exists, build one. A result with a handle already attached changes
                // nothing, so repeated invokes don't stack handles.
                if (FlowLookup.find(holder, flow) == null) {
                    val old = holder.handle
                    if (old != null) holder.detach(old)
                } else if (holder.handle == null) {
                    val listener = LayoutListener(holder)
                    // The new handle gets an ActionWrapper of kind 2, which reruns the flow lookup
                    // and yields its handle or the default.
                    val data = ActionWrapper(holder, 2)
                    // ThresholdDefaults.value picks the animated or the static handle; both take
                    // the same arguments.
                    val h: ActivityHandleBase = if (ThresholdDefaults.value) {
                        AnimatedHandle(
                            holder.layout,
                            holder.flag,
                            holder.ratio,
                            listener,
                            data,
                        )
                    } else {
                        StaticHandle(
                            holder.layout,
                            holder.flag,
                            holder.ratio,
                            listener,
                            data,
                        )
                    }
                    holder.attach(h)
                    // The handle is stored after attach, so the next invoke sees it and skips
                    // rebuilding.
                    holder.handle = h
                }
            }
            2 -> {
                // The extensions are usable only if they return the layout component publicly
                val holder = target as LoaderHolder
                val cls = (holder.extensionsLoader.loader as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
                val method = cls.getMethod("getWindowLayoutComponent")
                val compCls = holder.loader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent")
                // This needs an exact class match, so a subclass, or the same class loaded by
                // another loader, gives false.
                return Modifier.isPublic(method.modifiers) && (method.returnType == compCls)
            }
            3 -> (target as MutableState<Boolean>).value = false
            else -> (target as () -> Unit).invoke()
        }
        return Unit
    }
}
