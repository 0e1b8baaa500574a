package app.support;

import layout.ColumnSetter;
import runtime.ComposerImpl;

public final class StringBuilderHelper {
  public static StringBuilder newBuilderFrom(String text) {
    return new StringBuilder().append(text);
  }

  public static StringBuilder buildLabelWithLong(String prefix, String suffix, long value) {
    return new StringBuilder(prefix).append(value).append(suffix);
  }

  public static void dispatchTwoSteps(int groupKey, ComposerImpl composer, int slot, ColumnSetter setter) {
    composer.startGroup(groupKey);
    composer.applySetter(slot, setter);
  }
}
