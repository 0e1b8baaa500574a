/*
 * Creates ResultState values in the default mode and forwards composer updates. applyKeyHash,
 * updateCompositeKeyHash and updateHash all funnel into applyStepsToTarget, so changing that one
 * method changes all three. The string helpers join three strings in argument order.
 */
package app.support;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.Composer;

import state.ResultState;
import state.StateFactory;
import state.StateModes;

public final class ResultFactory implements StateFactory {
  @Override
  public ResultState createState(AnnotatedString text) {
    // Every state gets StateModes.Default.INSTANCE; the mode is never taken from the caller.
    return new ResultState(text, StateModes.Default.INSTANCE);
  }

  public static String concatThreeStrings(String first, String second, String third) {
    return new StringBuilder(first).append(second).append(third).toString();
  }

  public static String concat(String first, String second, String third) {
    return concatThreeStrings(first, second, third);
  }

  public static void applyKeyHash(int groupKey, Composer composer, int slot, Function2 setter) {
    applyStepsToTarget(groupKey, composer, slot, setter);
  }

  public static void applyStepsToTarget(int groupKey, Composer composer, int slot, Function2 setter) {
    // The remembered value is updated with groupKey before the setter is applied at slot, and all
    // three wrappers get exactly this sequence.
    composer.updateRememberedValue(groupKey);
    composer.apply(slot, setter);
  }

  /** The lowered layouts' composite key hash update (as [applyStepsToTarget]). */
  public static void updateCompositeKeyHash(int groupKey, Composer composer, int slot, Function2 setter) {
    applyStepsToTarget(groupKey, composer, slot, setter);
  }

  /** The same as the chart panel's lowered layouts call it. */
  public static void updateHash(int groupKey, Composer composer, int slot, Function2 setter) {
    applyStepsToTarget(groupKey, composer, slot, setter);
  }
}
