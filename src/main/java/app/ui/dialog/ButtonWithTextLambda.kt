/*
 * Replays one ShowTitledConfirmDialog call with all fourteen saved arguments, drawing into the
 * Composer passed to invoke. The Int argument of invoke is not read.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties as TextStyle
import kotlin.Function0
import kotlin.Function2
import kotlin.jvm.internal.Lambda

internal class ButtonWithTextLambda(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val text: String,
    val subtext: String,
    val icon: Function0<Unit>,
    val contentDescription: String,
    val trailingIcon: Function0<Unit>,
    val shape: Shape,
    val backgroundColor: Long,
    val color: Long,
    val textStyle: TextStyle,
    val enabled: Boolean,
    val changed: Int,
    val changed1:Int
): Lambda<Unit>(2), Function2<Composer, Int, Unit>{
    override fun invoke(p1: Composer, p2: Int) {
        // The local vals shadow the properties. Bit 0x1 is forced on the first flag word only.
        val changed=updateChangedFlags(changed or 0x1)
        // The second flag word goes through updateChangedFlags without any bit added.
        val changed1=updateChangedFlags(changed1)
        ShowTitledConfirmDialog(onClick,modifier,text,subtext,icon, contentDescription, trailingIcon,shape,backgroundColor,color,textStyle,enabled,p1,changed,changed1)
    }
}
