/*
 * Shows a bottom-anchored dialog for a price alert history entry. The static show helper drops any
 * dialog already registered under the same tag, stores the bean in the arguments under "_arg", and
 * adds a fresh instance. The bean is read back through the bundle-argument delegate. The content
 * is a Compose column with a title, an image above a notice text, and an OK button that dismisses
 * the dialog.
 */
package com.jaltaren.trading.alert

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.delegate.ArgumentProperty as BundleArgument
import app.base.createComposeView
import alert.bean.PriceAlertHistoryBean
import com.jaltaren.base.BaseDialogFragment
import com.jaltaren.trading.R
import app.block.ContentSurface
import app.block.SurfaceColorKey as LocalSurfaceColors
import theme.ThemeDefaults

class PriceAlertDetailDialog : BaseDialogFragment() {

    companion object {
        /**
         * Callers pass the FragmentManager that should own the dialog, such as a fragment's
         * childFragmentManager, so the dialog's lifetime follows that host.
         */
        fun show(fragmentManager: FragmentManager, bean: PriceAlertHistoryBean) {
            //防止重复弹窗，处理弹窗叠加问题
            val oldFragment = fragmentManager.findFragmentByTag("PriceAlertDetailDialog")
            // Removal and addition are committed as two separate transactions, and both are
            // asynchronous. The tag string must match the one used in the add below, or this
            // lookup never finds the old dialog.
            if (oldFragment != null) {
                fragmentManager.beginTransaction()
                    .remove(oldFragment)
                    .commit()
            }

            val dialog = PriceAlertDetailDialog()
            // The key "_arg" must equal the key given to the delegate on mBean, otherwise the
            // dialog reads the null default instead of the bean.
            dialog.arguments = Bundle().apply { putParcelable("_arg", bean) }
            fragmentManager.beginTransaction()
                .add(dialog, "PriceAlertDetailDialog")
                .commit()
        }
    }

    private val mBean: PriceAlertHistoryBean? by BundleArgument("_arg", null)
    /**
     * A read-only, module-internal view of the same argument, for code outside this class.
     */
    internal val historyBean: PriceAlertHistoryBean? get() = mBean

    override val dimAmount = 1f

    override fun getGravity() = Gravity.BOTTOM

    override fun isDismissOnOutsideTouch() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the view in Compose instead of inflating a layout, so the inflater and container
        // parameters go unused.
        return createComposeView {
            ContentSurface(
                color = LocalSurfaceColors.current.color,
                shape = ThemeDefaults.primaryBrush
            ) {
                // Inner padding is 30dp on top and both sides but only 10dp at the bottom, so the
                // OK button sits closer to the sheet's lower edge.
                Column(
                    modifier = Modifier.padding(
                        top = 30.dp,
                        end = 30.dp,
                        start = 30.dp,
                        bottom = 10.dp
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //标题
                    Text(
                        text = stringResource(R.string.price_alert_detail_popup_title),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF171F36)
                    )

                    //请注意部分
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .padding(top = 14.dp, bottom = 10.dp)
                            .fillMaxWidth()
                    ) {
                        // The image is decorative, so its contentDescription is null and
                        // accessibility services skip it. Its height is fixed at 80dp.
                        Image(
                            painter = painterResource(R.drawable.img_shout),
                            contentDescription = null,
                            modifier = Modifier.height(80.dp)
                        )
                        // The notice text fills the width and aligns to the start edge, so
                        // multi-line text lines up there rather than being centred like the title.
                        Text(
                            text = stringResource(R.string.price_alert_detail_popup_content),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            color = Color(0xFF7D829A),
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .fillMaxWidth()
                        )
                    }

                    //底部按钮
                    Button(
                        onClick = { dismiss() },
                        enabled = true,
                        modifier = Modifier
                            .padding(end = 16.dp, top = 20.dp)
                            .fillMaxWidth()
                    ) {
                        // Clicking this button calls dismiss(), which closes the dialog and
                        // removes the fragment from its manager.
                        Text(text = stringResource(R.string.ok_button))
                    }
                }
            }
        }
    }
}
