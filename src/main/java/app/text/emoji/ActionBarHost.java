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

    void initMenu(androidx.appcompat.view.menu.OooO0o_2 menuBuilder, androidx.appcompat.view.menu.OooOO0_2.OooO00o_2 actionMenuPresenterCallback);

    boolean hasExpandedActionView();

    boolean canShowOverflow();

    boolean isOverflowReserved();

    void dismissMenus();

    void setLogo(final int resId);

    void showOverflowButton();

    void setProgress(int progress);

    void setVisibility(int vis);

    ui.ActionItemData createAnimation(final int toVisibility, final long duration);

    void setIcon(Drawable icon);

    void setIcon(int resId);

    int getDisplayOptions();

    CharSequence getTitle();

    void hideOverflowButton();

    void setCollapsible(boolean collapsible);

    void restoreState();

    void collapseActionView();

}
