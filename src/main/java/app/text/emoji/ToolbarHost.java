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

    boolean hideOverflowMenu();

    boolean showOverflowMenu();

    void initMenuPresenter(androidx.appcompat.view.menu.OooO0o_2 menu, androidx.appcompat.view.menu.OooOO0_2.OooO00o_2 cb);

    void dismissPopups();
}
