/*
 * Prints messages through android.util.Log under one fixed tag, skipping any whose priority is
 * below the shared instance's level and appending the stack trace of a given exception; warn
 * routes through the single instance that InstanceHolder builds.
 */
package app.logging;

import app.support.StringBuilderHelper;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "pmp";
    public int level;

    public static final class InstanceHolder {
        public static final Logger2 INSTANCE;

        static {
            Logger2 logger = new Logger2();
            // Starting at DEBUG means VERBOSE messages are dropped until level is lowered.
            logger.level = Log.DEBUG;
            INSTANCE = logger;
        }
    }

    /** The same logger under the name its other callers use. */
    public static final class Holder {
        public static final Logger2 INSTANCE = InstanceHolder.INSTANCE;
        public static final Logger2 instance = INSTANCE;
    }

    public void log(int level, String message, Exception exception) {
        // 1. 检查当前的日志级别是否大于等于设置的最小级别：
        if (level < this.level)
            return;
        // 2. 直接使用 android.util.Log 打印
        // 美化异常堆栈
        StringBuilder msgSb = StringBuilderHelper.newBuilderFrom(message);
        if (exception != null) {
            msgSb.append("\n").append(Log.getStackTraceString(exception));
        }
        String msg = msgSb.toString();
        Log.println(level, TAG, msg);
    }

    /**
     * 输出告警信息
     */
    public static void warn(String message) {
        // With the default level DEBUG (3), WARN (5) passes the check, so every warning is
        // printed.
        InstanceHolder.INSTANCE.log(Log.WARN, message, null);
    }
}
