/*
 * Declares what a toolbar host must offer: window callback and title, icon and navigation icon,
 * and overflow menu control through show, hide and query calls, plus menu presenter setup and
 * popup dismissal.
 */
package app.text.emoji;

import android.view.Window;

public interface ToolbarHost {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    boolean hasIcon();

    boolean isOverflowShowing();

    void requestMenuView();

    boolean isOverflowMenuHidden();

    void setNavigationIcon(int resId);

    /**
     * Returns a boolean, so callers can find out whether the request took effect.
     */
    boolean hideOverflowMenu();

    boolean showOverflowMenu();

    /**
     * Hands over the menu and the callback for its presenter in one call.
     */
    void initMenuPresenter(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuPresenter.Callback cb);

    void dismissPopups();
}
