/*
 * One static HashMap maps route strings to classes; re-registering a route replaces its earlier
 * class.
 */
package app.navigation;

import java.util.HashMap;

public final class RouteRegistry {

    // 维护路由与目标页面的映射关系
    public static final HashMap<String, Class<?>> routes = new HashMap<>();

    public static void register(Class clazz, String route) {
        routes.put(route, clazz);
    }
}
