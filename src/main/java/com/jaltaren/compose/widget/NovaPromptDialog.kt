/*
 * Prompt dialog fragment that keeps its texts, icon and layout options in the fragment arguments,
 * and its click listeners and cancel flags in plain fields; the companion's show sets both. The
 * Compose content reads the arguments through delegated properties and wires its two buttons to
 * the negative and positive click handlers. The base class reads this dialog's cancel flags and
 * 0.85 width ratio when it starts, and gravity stays centered.
 */
package com.jaltaren.compose.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.block.ContentSurface
import app.block.SurfaceColorKey as LocalSurfaceColors
import com.jaltaren.base.BaseDialogFragment
import app.base.createComposeView
import fragmentargs.ArgumentDelegate
import theme.ThemeDefaults
import app.update.RemindLaterAction

/**
 * Prompt dialog whose content is built with Compose.
 */
class NovaPromptDialog : BaseDialogFragment() {

    /**
     * Each delegate's key must match the one written in show. A key left out of the Bundle reads
     * as the default, so an absent icon reads 0 and absent texts read null.
     */
    private var mIcon by ArgumentDelegate(key = "_icon_id", defaultValue = 0)
    private var mTitle by ArgumentDelegate(key = "_title", defaultValue = null as String?)
    private var mMessage by ArgumentDelegate(key = "_message", defaultValue = null as String?)
    private var mPositiveBtnText by ArgumentDelegate(key = "_positive_text", defaultValue = null as String?)
    private var mNegativeBtnText by ArgumentDelegate(key = "_negative_text", defaultValue = null as String?)
    /**
     * These defaults apply only when the dialog is built without show, which always writes
     * Int.MAX_VALUE for title lines and 1 for title align.
     */
    private var mTitleMaxLines by ArgumentDelegate(key = "_title_max_lines", defaultValue = 1)
    private var mTitleAlign by ArgumentDelegate(key = "_title_align", defaultValue = 1)
    private var mMessageAlign by ArgumentDelegate(key = "_message_align", defaultValue = 1)
    private var mReverseBtn by ArgumentDelegate(key = "_reverse_btn", defaultValue = false)

    /** The arguments as the dialog's content (`PromptDialogContent`) reads them. */
    val iconId: Int get() = mIcon
    val title: String? get() = mTitle
    val message: String? get() = mMessage
    val positiveText: String? get() = mPositiveBtnText
    val negativeText: String? get() = mNegativeBtnText
    val titleMaxLines: Int get() = mTitleMaxLines
    val titleAlign: Int get() = mTitleAlign
    val messageAlign: Int get() = mMessageAlign
    val reverseBtn: Boolean get() = mReverseBtn

    /**
     * Listeners and flags live outside the arguments, so an instance recreated by the framework
     * starts with null listeners and both flags true.
     */
    var onPositiveClick: ((DialogFragment) -> Unit)? = null
    var onNegativeClick: ((DialogFragment) -> Unit)? = null
    var cancelableByUser = true
    var outsideTouchCancelable = true

    /**
     * Returned by getWidthRatio in place of the base 0.82. A 1080-pixel-wide portrait screen gives
     * (1080 * 0.85).toInt() = 918 pixels.
     */
    val defaultWidthRatio: Float = 0.85f

    override fun isDismissibleByUser(): Boolean = cancelableByUser

    override fun isDismissOnOutsideTouch(): Boolean = outsideTouchCancelable

    override fun getWidthRatio(): Float = defaultWidthRatio

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        val surfaceColor = LocalSurfaceColors.current.surfaceWhite100
        
        ContentSurface(
            shape = ThemeDefaults.CardShape,
            color = surfaceColor,
        ) {

            // Button 1 runs the negative handler and button 2 the positive one. reverseButtonOrder
            // is passed through the config unchanged.
            PromptDialogContent(
                config = PromptDialogConfig(
                    iconId = mIcon,
                    title = mTitle,
                    message = mMessage,
                    positiveText = mPositiveBtnText,
                    negativeText = mNegativeBtnText,

                    titleMaxLines = mTitleMaxLines,
                    titleAlign = mTitleAlign,
                    messageAlign = mMessageAlign,

                    reverseButtonOrder = mReverseBtn,
                ),

                onButton1Click = NegativeClickHandler(this@NovaPromptDialog),
                onButton2Click = PositiveClickHandler(this@NovaPromptDialog),
            )
        }
    }

    companion object {

        /**
         * Replaces any dialog under the tag "NovaPromptDialog" with a new one. cancelable and
         * outsideTouchCancelable feed the base class's cancel hooks.
         */
        fun show(
            fm: FragmentManager,

            title: String?,
            message: String? = null,

            iconId: Int?= null,

            positiveText: String?,
            negativeText: String? = null,

            onPositiveClick: ((DialogFragment) -> Unit)? = null,
            onNegativeClick: RemindLaterAction? = null,

            messageAlign: Int = 1,
            reverseBtn: Boolean = false,

            cancelable: Boolean = true,

            outsideTouchCancelable: Boolean = true,
        ) {
            // Remove any dialog already added under the same tag.
            fm.findFragmentByTag("NovaPromptDialog")?.also { dialog ->
                fm.beginTransaction().apply {
                    remove(dialog)
                    commitAllowingStateLoss()
                }
            }

            val dialog = NovaPromptDialog().apply {
                this.onPositiveClick = onPositiveClick
                this.onNegativeClick = onNegativeClick
                this.outsideTouchCancelable = outsideTouchCancelable
                this.cancelableByUser = cancelable
            }

            // Arguments read back by the property delegates.
            dialog.arguments = Bundle().apply {
                iconId?.let { putInt("_icon_id", it) }
                title?.let { putString("_title", it) }
                message?.let { putString("_message", it) }
                positiveText?.let { putString("_positive_text", it) }
                negativeText?.let { putString("_negative_text", it) }
                putInt("_title_max_lines", Int.MAX_VALUE)
                putInt("_title_align", 1)
                putInt("_message_align", messageAlign)
                putBoolean("_reverse_btn", reverseBtn)
            }

            // commitAllowingStateLoss lets this run after the host's state is saved, but the
            // transaction is then not part of that saved state.
            fm.beginTransaction().apply {
                add(dialog, "NovaPromptDialog")
                commitAllowingStateLoss()
            }
        }
    }
}
