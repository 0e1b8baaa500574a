/*
 * Converts OooO0O0_2 items and OooO0OO_2 submenus into platform MenuItem and SubMenu wrappers. It
 * caches one wrapper per source object, so repeated calls for the same source return the same
 * instance. Each cache is created on first use and lives as long as this object. Inputs of any
 * other type are returned unchanged.
 */
package app.menu;

import OooOOO.OooO0Oo_2;
import OooOo0O.OoooO0_2;
import o000O.OooO0O0_2;
import o000O.OooO0OO_2;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    /**
     * Passed to every wrapper this class creates.
     */
    public final Context context;
    public OoooO0_2<OooO0O0_2, MenuItem> menuItemWrappers;
    public OoooO0_2<o000O.OooO0OO_2, SubMenu> subMenuWrappers;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * Null fails the instanceof check and comes back as null. A matching item is looked up in the
     * cache, and its wrapper is created and stored only on a miss.
     */
    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof OooO0O0_2) {
            OooO0O0_2 supportMenuItem = (OooO0O0_2) item;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new OoooO0_2<>();
            }
            MenuItem menuItem = this.menuItemWrappers.get(supportMenuItem);
            if (menuItem == null) {
                menuItem = new OooO0Oo_2(this.context, supportMenuItem);
                this.menuItemWrappers.put(supportMenuItem, menuItem);
            }
            return menuItem;
        }
        return item;
    }


    /**
     * Follows the same lookup-or-create steps as wrapMenuItem, but builds MarketDepthState
     * wrappers keyed by the submenu.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof o000O.OooO0OO_2) {
            o000O.OooO0OO_2 supportSubMenu = (o000O.OooO0OO_2) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new OoooO0_2<>();
            }
            SubMenu subMenu2 = this.subMenuWrappers.get(supportSubMenu);
            if (subMenu2 == null) {
                subMenu2 = new MarketDepthState(this.context, supportSubMenu);
                this.subMenuWrappers.put(supportSubMenu, subMenu2);
            }
            return subMenu2;
        }
        return subMenu;
    }

}
