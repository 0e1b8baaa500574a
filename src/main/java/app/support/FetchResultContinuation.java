/*
 * The members keep no state. then throws ClassCastException for anything other than a
 * ConfigFetchHandler.FetchResponse and returns the Task it receives.
 */
package app.support;

import app.colors.ColorValue;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * String building helpers, plus a continuation that hands a fetch response on to remote config.
 */
public final class FetchResultContinuation implements SuccessContinuation {
  public static String concatWithBuilder(String prefix, StringBuilder builder) {
    // The prefix comes first and the builder's current text after it; the builder itself is left
    // unchanged.
    return new StringBuilder(prefix).append((Object) builder).toString();
  }

  public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
    // Returns the whole builder text, not just the two appended parts: a builder holding "w=" with
    // 1.5f and ';' returns "w=1.5;".
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static void appendLongAndString(long value, String suffix, StringBuilder builder) {
    // Mutates the caller's builder and returns nothing, so the caller reads the result from the
    // builder.
    builder.append((Object) ColorValue.asString(value));
    builder.append(suffix);
  }

  @Override
  public Task then(Object response) {
    return FirebaseRemoteConfig.OooO0o0((ConfigFetchHandler.FetchResponse) response);
  }
}
