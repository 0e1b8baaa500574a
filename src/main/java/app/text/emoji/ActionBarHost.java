/*
 * Declares what an action bar host must offer to the code that drives it: a window callback and
 * title, menu setup and overflow control, icon, logo and title access, progress, visibility and
 * animation, and collapsing of expanded action views.
 */
package app.text.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

public interface ActionBarHost {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    Context getContext();

    boolean hasMenuItems();

    boolean hasOverflowMenu();

    void collapseMenus();

    boolean isMenuVisible();

    /**
     * Receives both the menu to show and the presenter callback, so one call wires menu contents
     * and their presenter events together.
     */
    void initMenu(androidx.appcompat.view.menu.MenuBuilder menuBuilder, androidx.appcompat.view.menu.MenuPresenter.Callback actionMenuPresenterCallback);

    boolean hasExpandedActionView();

    boolean canShowOverflow();

    boolean isOverflowReserved();

    void dismissMenus();

    void setLogo(final int resId);

    void showOverflowButton();

    void setProgress(int progress);

    void setVisibility(int vis);

    /**
     * Returns an animator toward the given visibility over the given duration for the caller to
     * start or chain.
     */
    androidx.core.view.ViewPropertyAnimatorCompat createAnimation(final int toVisibility, final long duration);

    void setIcon(Drawable icon);

    void setIcon(int resId);

    int getDisplayOptions();

    CharSequence getTitle();

    void hideOverflowButton();

    void setCollapsible(boolean collapsible);

    void restoreState();

    void collapseActionView();

}
