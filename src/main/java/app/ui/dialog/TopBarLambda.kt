/*
 * A restart callback that calls ShowTextButtonDialog again with the eleven captured arguments in
 * constructor order, followed by two flag words. The surfaceColor field is typed by the TextStyle
 * alias, which names DialogProperties.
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

internal class TopBarLambda(
    val onBack: Function0<Unit>,
    val modifier: Modifier,
    val buttons: Function2<Composer, Int, Unit>?,
    val action: Function2<Composer, Int, Unit>?,
    val title: String,
    val onTitleUpdated: Function0<Unit>,
    val titleAction: Shape,
    val onBackground: Long,
    val backgroundColor: Long,
    val surfaceColor: TextStyle,
    val modal: Boolean,
    val typographySet: Int,
    val changed: Int,
): Lambda<Unit>(2),Function2<Composer, Int, Unit>{
    override fun invoke(p1: Composer, p2: Int) {
        // This shadows the incoming p2. The typographySet value, with bit 1 set, becomes the first
        // flag word.
        val p2=updateChangedFlags(typographySet or 0x1)
        // The second flag word passes through updateChangedFlags without any added bit.
        val changed=updateChangedFlags(changed)
        ShowTextButtonDialog(
            onBack,modifier,buttons, action,
            title, onTitleUpdated, 
            titleAction, onBackground,
            backgroundColor,
            surfaceColor,
            modal,
            p1,p2,changed
        )
    }
}
