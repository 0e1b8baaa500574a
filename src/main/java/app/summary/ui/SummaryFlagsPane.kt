/*
 * Replays a StatusMessage call with the captured expanded flag and option, passing changed, with
 * bit 0 set, through CloseableKt.updateChangedFlags.
 */
package app.summary.ui

import androidx.compose.runtime.Composer
import app.util.CloseableKt
import com.jaltaren.am.summary.FinishActivityAction
import kotlin.jvm.internal.Lambda

class SummaryFlagsPane(val expanded:Boolean,val option: FinishActivityAction,val changed:Int):Lambda<Unit>(2),
    Function2<Composer,Int,Unit> {

    override fun invoke(composer:Composer,flags:Int){
        val mask=changed or 0x01
        StatusMessage(expanded,option,composer,CloseableKt.updateChangedFlags(mask))
    }

}
