/*
 * Packs pairs of Int or Float values into a Long and rounds or scales sizes held in that packed
 * form. It also holds coroutine helpers: one runs a list of suspend actions and merges their
 * failures, one routes an uncaught exception through the registered handlers, and one resumes a
 * continuation with a computed Result. OrderItemComposable builds a reminder section for an order.
 * It keeps its delay state, a coroutine scope and a selection action in the composer's remembered
 * slots, so later recompositions reuse them instead of creating new ones. No state is shared
 * between the helpers; each is a standalone static function in the companion object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.view

import android.content.Context
import android.view.View
import androidx.activity.R.id as ParamSelectCompose
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.block.ContentSurface
import app.block.LocalDensityKey
import app.block.LocalTypographyValue
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.compose.graphics.ColorKt
import app.coroutine.CountDownLauncher
import app.order.ui.CancelReminderSection
import app.order.ui.ReminderSectionWrapper
import app.order.ui.SelectDelayAction
import com.jaltaren.am.order.CancelAllDismissAction
import composable.ComposableLambdaFactory
import core.Completions
import core.ComposeLayoutHelper
import core.ContinuationHandle
import dispatch.DispatchedCall
import dispatch.ExceptionHandlers
import dispatch.ThreadContexts
import geometry.SizeMath
import geometry.Sizes
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import layout.ComposerSlot
import offset.OffsetTarget
import runtime.ComposeEmptySlot
import androidx.compose.runtime.Composer
import runtime.DelayListener
import runtime.ScopeHolder
import saver.ListSave
import saver.SaverImpl
import state.ContractConverter
import tasks.InvokeAllCollector
import tasks.TaskRunner

open class ViewUtils {

    open fun onOffsetChanged(target: OffsetTarget?, horizontalOffset: Float, verticalOffset: Float) {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun isFirstOrSecond(number: Int): Boolean {
            return number == 1 || number == 2
        }

        /**
         * Masking the low part stops a negative low value from sign-extending into the high half.
         * For example, packIntPair(1, -1) gives high 0x0000000100000000 and low
         * 0x00000000FFFFFFFF, so the result is 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packIntPair(high: Int, low: Int): Long {
            val highPart = high.toLong() shl 32
            val lowPart = low.toLong() and 0xFFFFFFFFL
            return highPart or lowPart
        }

        /**
         * 将一个 Int 值打包进一个 Long 值中。
         * 在这个实现中，这个 Int 值被放置在 Long 的高 32 位上。
         * @param value 要打包的 Int 值。
         * @return 打包后的 Long 值。
         */
        @JvmStatic
        fun packIntToLong(value: Int): Long {
            // 步骤 1：将 value 左移32位，放入高32位
            val highPart = value.toLong() shl 32

            // 步骤 2：确保低32位为0（虽然默认就是0，但写出来更清晰）
            val lowPart = 0L and 0xFFFFFFFFL

            // 步骤 3：组合高位和低位
            return highPart or lowPart
        }

        /**
         * 将两个 Float 值（可能包含 NaN）打包进一个 Long 值中。
         * @param currentScale The value stored in the high 32 bits.
         * @param currentDeltaY The value stored in the low 32 bits.
         * @return A Long where the high 32 bits contain the raw bits of [currentScale]
         * and the low 32 bits contain the raw bits of [currentDeltaY].
         */
        @JvmStatic
        fun packFloatPair(currentScale: Float, currentDeltaY: Float): Long {
            // 步骤 1：使用 toRawBits() 获取 Float 的原始位表示
            val scaleXBits = currentScale.toRawBits()
            // toRawBits keeps each NaN bit pattern exactly rather than folding it to one canonical
            // NaN. For example, packFloatPair(1f, 0f) yields 0x3F80000000000000.
            val scaleYBits = currentDeltaY.toRawBits()

            // 步骤 2：将 currentScale 的 32 位左移到高 32 位
            val highPart = scaleXBits.toLong() shl 32

            // 步骤 3：确保 currentDeltaY 的 32 位作为低 32 位
            val lowPart = scaleYBits.toLong() and 0xFFFFFFFFL

            // 步骤 4：组合高位和低位，形成最终的 Long
            return highPart or lowPart
        }

        /**
         * Composable with a restart group: it records whether option and action changed and skips
         * its body when neither did. On recomposition it is restarted through
         * ReminderSectionWrapper with the same arguments.
         */
        @JvmStatic
        fun OrderItemComposable(
            option: Int,
            action: CancelAllDismissAction,
            composer: Composer,
            changed: Int
        ) {
            val composeHelper = composer.startRestartGroup(-381971832)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                // When the caller has not already settled the option bits, they are set by
                // comparing option with its slot: 4 means changed, 2 means unchanged.
                dirty = (if (composeHelper.changed(option)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composeHelper.changed(action)) 32 else 16)
            }
            // If both arguments are unchanged, dirty gets 2 and 16, so it equals 18 and the body
            // is skipped, provided the composer also reports skipping.
            if ((dirty and 0x5b) == 18 && composeHelper.isSkipping()) {
                composeHelper.skipToGroupEnd()
            } else {
                composeHelper.startReplaceableGroup(-1759419013)
                var rememberedDelay = composeHelper.rememberedValue()
                val slot = Composer.Companion.ComposerEmpty
                // The slot holds ComposerEmpty only on first composition, so the delay state is
                // created once and reused on every later pass. Remembered values are read back by
                // position, so the order of these reads must stay fixed.
                if (rememberedDelay === slot) {
                    rememberedDelay = ContractConverter.reminderDelay(3)
                    composeHelper.updateRememberedValue(rememberedDelay)
                }
                val delayState = rememberedDelay as DelayListener
                composeHelper.end(false)
                var rememberedScope = composeHelper.rememberedValue()
                if (rememberedScope === slot) {
                    // The scope is created from this composer and kept in a ScopeHolder, so the
                    // countdown below reuses one scope across recompositions.
                    val scopeHolder = ScopeHolder(ComposeEmptySlot.createScope(composeHelper))
                    composeHelper.updateRememberedValue(scopeHolder)
                    rememberedScope = scopeHolder
                }
                val scope = (rememberedScope as ScopeHolder).scope
                val delay = delayState.current()
                composeHelper.startReplaceableGroup(-1759413270)
                var rememberedAction = composeHelper.rememberedValue()
                if (rememberedAction === slot) {
                    // Remembered once so the same SelectDelayAction instance, bound to delayState,
                    // is handed to the countdown on every pass.
                    rememberedAction = SelectDelayAction(delayState, 0)
                    composeHelper.updateRememberedValue(rememberedAction)
                }
                val selectAction = rememberedAction as Function1<*, *>
                composeHelper.end(false)
                // Receives the current delay value, the remembered scope, the selection action and
                // the caller's dismiss action.
                CountDownLauncher.startCountDown(
                    delay,
                    scope,
                    selectAction,
                    action,
                    composeHelper,
                    0x28
                )
                val colors = composeHelper.consume(SurfaceColorKey.local) as SurfaceColors
                val surfaceColor = colors.surface
                // The surface color and the text style both come from composition locals, while
                // the section's content is wrapped in a composable lambda built from option,
                // action and delayState.
                ContentSurface.render(
                    null,
                    (composeHelper.consume(LocalDensityKey.local) as LocalTypographyValue).style,
                    surfaceColor,
                    0L,
                    0f,
                    0f,
                    null,
                    ComposableLambdaFactory.composableLambda(
                        608922339,
                        CancelReminderSection(option, action, delayState),
                        composeHelper
                    ),
                    composeHelper,
                    0xC00000,
                    0x79
                )
            }
            val restartScope = composeHelper.endRestartGroup()
            // endRestartGroup returns null when nothing in the group can trigger a restart; in
            // that case no restart block is installed.
            if (restartScope != null) {
                restartScope.block = ReminderSectionWrapper(option, action, changed)
            }
        }

        @JvmStatic
        suspend fun invokeAllSuspending(
            actions: List<*>,
            block: TaskRunner
        ) {
            val results = ArrayList<suspend () -> Unit>()
            // The results list is handed to the collector, and whatever the runner adds through it
            // during block.run is what runs afterwards.
            val coordinator = InvokeAllCollector(actions, results, null)
            block.run(coordinator)

            // 4. 执行阶段：逐个执行所有收集到的操作，并捕获异常
            var caughtException: Throwable? = null

            // 遍历结果列表并执行
            for (result in results) {
                try {
                    // Actions run one after another in list order, and every action runs even
                    // after an earlier one fails. For example, if the second throws A and the
                    // third throws B, A is rethrown with B suppressed once all three have run.
                    result.invoke()
                } catch (e: Throwable) {
                    // 核心逻辑：捕获并合并多个异常
                    if (caughtException == null) {
                        // 第一个捕获到的异常，作为主要异常
                        caughtException = e
                    } else {
                        // 后续异常，添加到主要异常的抑制列表中，其余操作继续执行
                        caughtException.addSuppressed(e)
                    }
                }
            }

            // 5. 抛出异常：如果在执行过程中捕获到任何异常，将其抛出
            if (caughtException != null) {
                throw caughtException
            }
        }

        @JvmStatic
        fun getStringResource(resId: Int, composer: Composer): String {
            composer.consume(AndroidCompositionLocals_androidKt.OooO00o_4)
            // The resources are read from the Context given by the composition local, so an
            // unknown resId fails as Resources.NotFoundException.
            return (composer.consume(AndroidCompositionLocals_androidKt.OooO0O0_4) as Context).resources.getString(resId)
        }

        @JvmStatic
        fun handleUncaughtException(exception: Throwable, context: CoroutineContext) {
            // Handlers are tried in order, and ExceptionSuccessfullyProcessed from any of them
            // ends all handling at once.
            for (handler in ExceptionHandlers.handlers) {
                try {
                    handler.handle(exception, context)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (e: Throwable) {
                    val reported =
                        if (exception === e) {
                            exception
                        } else {
                            // A handler that throws something other than the original exception is
                            // reported as a wrapper, with that failure as the cause and the
                            // original attached as suppressed. Handling then goes on with the next
                            // handler.
                            val runtimeException =
                                RuntimeException("Exception while trying to handle coroutine exception", e)
                            runtimeException.addSuppressed(exception)
                            runtimeException
                        }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // The coroutine context is attached as a suppressed diagnostic so that it appears
                // in the final report. Any failure while attaching it is ignored.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (e: Throwable) {
                // Attaching the diagnostic context is best effort only.
            }
            val thread = Thread.currentThread()
            // The exception reaches the current thread's uncaught-exception handler after all
            // registered handlers have seen it.
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun rememberListSaver(
            save: (Any?, Any?) -> Any?,
            restore: (List<Any?>) -> Any?
        ): SaverImpl {
            // The restore function is cast to accept Any because SaverImpl expects that shape,
            // while the caller passes a list-typed lambda.
            val listSave = ListSave(save)
            @Suppress("UNCHECKED_CAST")
            return SaverImpl(listSave, restore as (Any) -> Any?)
        }

        @JvmStatic
        fun resumeWithResult(handle: ContinuationHandle, cont: Continuation<Any?>, mode: Boolean) {
            val state = ContinuationHandle.stateUpdater.get(handle)
            // The handle's state is read once, and that single snapshot decides between a failure
            // Result and a success Result.
            val exception = handle.exceptionalResult(state)
            val obj =
                if (exception != null) Result.failure<Any?>(exception)
                else Result.success<Any?>(handle.successfulResult(state))
            if (mode) {
                // In this mode the continuation must be a DispatchedCall; any other type fails the
                // cast.
                val dispatched = cont as DispatchedCall
                val continuation = dispatched.continuation
                val context = continuation.context
                // The continuation's thread-context elements are installed before resuming, and
                // the previous values are kept to be restored afterwards.
                val oldValue = ThreadContexts.update(context, dispatched.countOrElement)
                val undispatched =
                    if (oldValue !== ThreadContexts.NO_ELEMENTS)
                        Completions.updateUndispatched(continuation, context, oldValue)
                    else
                        null
                try {
                    continuation.resumeWith(obj)
                } finally {
                    // The previous context is restored unless an undispatched completion exists
                    // and its clearThreadContext returns false.
                    if (undispatched == null || undispatched.clearThreadContext())
                        ThreadContexts.restore(context, oldValue)
                }
            } else
                cont.resumeWith(obj)
        }

        @JvmStatic
        fun roundSize(packedValue: Long): Long {
            // 1. Math.round() 将浮点数四舍五入为最接近的整数（NaN 得到 0）
            val widthInt = Math.round(SizeMath.width(packedValue))
            // Math.round on a Float returns an Int and turns NaN into 0. For example, a width of
            // 10.5 and a height of 3.4 give 11 and 3, packed as 0x0000000B00000003.
            val heightInt = Math.round(SizeMath.height(packedValue))

            // 2. 位组合
            val widthLong = widthInt.toLong()
            // The height is masked so that a negative rounded height does not overwrite the width
            // bits with its sign extension.
            val heightLong = heightInt.toLong()

            // widthLong << 32 会将整数宽度移动到高 32 位
            val heightMask = 0x0000_0000_FFFF_FFFFL // 保持高度值在低 32 位

            // 组合 PackedValue
            return (widthLong shl 32) or (heightLong and heightMask)
        }

        @JvmStatic
        fun scaleSize(packedValue: Long, scale: Long): Long {
            val width = Sizes.width(packedValue)

            // 检查缩放因子是否未指定
            if (scale == ComposerSlot.UNSPECIFIED) {
                ColorKt.fail("ScaleFactor is unspecified")
                throw NullPointerException()
            }

            // 缩放因子 (Highest 32 bits)
            val scaleX = Float.fromBits((scale shr 32).toInt())
            // The scale Long follows the packFloatPair layout, with X in the high 32 bits and Y in
            // the low 32 bits, both stored as raw float bits. For example, a 100×50 size with
            // scale (2f, 0.5f) gives 200 and 25.
            val scaleFactorX: Float = scaleX * width

            val height = Sizes.height(packedValue)
            if (scale == ComposerSlot.UNSPECIFIED) {
                ColorKt.fail("ScaleFactor is unspecified")
                throw NullPointerException()
            }

            // 缩放因子 (Lowest 32 bits)
            val scaleY = Float.fromBits((scale and 0xFFFFFFFFL).toInt())
            val scaleFactorY: Float = scaleY * height

            // 结果打包并返回
            return ComposeLayoutHelper.packFloats(scaleFactorX, scaleFactorY)
        }

        @JvmStatic
        fun setBackDispatcherOwner(
            view: View,
            dispatcherOwner: OnBackPressedDispatcherOwner?
        ) {
            // The owner is stored as a tag on the view under the ParamSelectCompose id
            // view_tree_on_back_pressed_dispatcher_owner; passing null sets that tag to null.
            view.setTag(
                ParamSelectCompose.view_tree_on_back_pressed_dispatcher_owner,
                dispatcherOwner
            )
        }
    }

}
