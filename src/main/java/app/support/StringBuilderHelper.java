/*
 * Static helpers that start StringBuilders and drive a ComposerImpl through a remembered-value
 * update followed by apply, the same two steps as ResultFactory.applyStepsToTarget.
 */
package app.support;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;

public final class StringBuilderHelper {
  public static StringBuilder newBuilderFrom(String text) {
    return new StringBuilder().append(text);
  }

  public static StringBuilder buildLabelWithLong(String prefix, String suffix, long value) {
    // The long goes between prefix and suffix even though it is the last parameter.
    return new StringBuilder(prefix).append(value).append(suffix);
  }

  public static void dispatchTwoSteps(int groupKey, ComposerImpl composer, int slot, Function2 setter) {
    composer.updateRememberedValue(groupKey);
    composer.apply(slot, setter);
  }
}
