/*
 * Collects extras and an optional transition for a route key, then resolves the key through
 * RouteRegistry.routes to a class and starts it with one Intent held by the builder. Setters
 * return the builder so calls chain, and navigate should come last because it reads the extras and
 * animation values gathered so far.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 路由构建器
 */
public final class RouteBuilder {

    public final String route;
    public final Bundle extras = new Bundle();
    public final RouteBuilder self = this;
    public final Intent intent = new Intent();
    /**
     * -1 means unset; navigate overrides the transition when either value differs from -1, so
     * setAnim(-1, 0) still passes enter -1.
     */
    public int enterAnim = -1;
    public int exitAnim = -1;

    public Bundle getBundle() {
        return extras;
    }

    public RouteBuilder(String route) {
        this.route = route;
    }

    public RouteBuilder setAnim(int enter, int exit) {
        enterAnim = enter;
        exitAnim = exit;
        return this;
    }

    public RouteBuilder putExtra(String key, String value) {
        extras.putString(key, value);
        return self;
    }

    public RouteBuilder put(String key, char value) {
        extras.putChar(key, value);
        return this;
    }

    public RouteBuilder putExtra(String key, boolean value) {
        extras.putBoolean(key, value);
        return self;
    }

    /**
     * A requestCode of -1 calls startActivity; any other value calls startActivityForResult, which
     * only the Activity branch does.
     */
    public void navigate(Context context, int requestCode) {
        Class<?> targetClass = RouteRegistry.routes.containsKey(route) ? RouteRegistry.routes.get(route) : null;
        // An unregistered route returns without starting anything or reporting it.
        if (targetClass == null) {
            // 跳转的目标页面不存在
            return;
        }
        targetClass.toString();

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            intent.setClass(activity, targetClass);
            // Extras added to the builder after this call are not sent.
            intent.putExtras(extras);

            if (requestCode != -1) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }

            // 处理转场动画
            if (enterAnim != -1 || exitAnim != -1) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        } else {
            intent.setClass(context, targetClass);
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
