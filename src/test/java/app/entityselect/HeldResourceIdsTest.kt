package app.entityselect

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.base.AnimRes
import app.base.StringRes
import app.block.MaterialStrings
import app.cardview.CardViewAttr
import app.resources2.AnimatorResources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric loads the app's merged resources, so each held id resolves as it does in the app.
 */
@RunWith(RobolectricTestRunner::class)
class HeldResourceIdsTest {
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    /**
     * Type and entry name, such as "layout/activity_main", show an id points at the right resource
     * without reading its contents.
     */
    private fun name(id: Int) = resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)

    @Test
    fun heldIdsNameTheirResources() {
        // Strings are checked by their text, the other kinds by type and name.
        assertEquals("Home", resources.getString(Strings.home))
        assertEquals("Your session has expired, please log in again", resources.getString(StringRes.invalid_session))
        assertEquals("Dismiss", resources.getString(MaterialStrings.m3c_snackbar_dismiss))
        assertEquals("layout/activity_main", name(LayoutIds.activity_main))
        assertEquals("anim/fade_out", name(AnimRes.fade_out))
        assertEquals("attr/cardBackgroundColor", name(CardViewAttr.cardBackgroundColor))
        assertEquals("animator/design_appbar_state_list_animator", name(AnimatorResources.design_appbar_state_list_animator))
        assertEquals("menu/menu_setting", name(MenuIds.menu_setting))
        assertEquals("drawable/vc_tab_home", name(Drawables.vc_tab_home))
        assertEquals("id/view_pager", name(Ids.view_pager))
    }
}
