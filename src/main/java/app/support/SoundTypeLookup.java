/*
 * Maps SystemSoundType names to ids, applies the sRGB decoding curve, and provides stateless hash,
 * string-building and logging helpers. soundTypeId follows the same EnumOrdinals lookup and
 * checked-exception rethrow as the haptic lookup in BackendCursorMapper.
 */
package app.support;

import app.compose.graphics.TextJoiner;
import app.ui.text.EnumOrdinals;

import cn.jiguang.bh.d;

import colorspace.TransferFunction;

public final class SoundTypeLookup implements TransferFunction {
  public static int soundTypeId(String name) {
    try {
      for (int id : EnumOrdinals.values(2)) {

        String key;
        // Id 1 maps to click and 2 to alert; any other id hits throw null, a NullPointerException
        // that the catch below rethrows.
        switch (id) {
          case 1: key = "SystemSoundType.click"; break;
          case 2: key = "SystemSoundType.alert"; break;
          default: throw null;
        }
        // A null name never matches, so it ends in NoSuchFieldException like any unknown name.
        if (key.equals(name)) {
          return id;
        }
      }
      throw new NoSuchFieldException(TextJoiner.concat("No such SoundType: ", name));
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public static int hashCombineLong(int seed, int multiplier, long value) {
    // Long.hashCode folds the high 32 bits into the low ones: value 1L<<32 hashes to 1, so seed 2
    // and multiplier 31 give 93.
    return (seed + Long.hashCode(value)) * multiplier;
  }

  public static String joinIntAndStrings(int value, String prefix, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  public static String appendTwoStrings(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder buildFiveParts(int first, int second, String prefix, String middle, String suffix) {
    // Parts go prefix, first, middle, second, suffix: (2, 5, "(", ",", ")") yields "(2,5)".
    return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
  }

  public static void logThrowable(String prefix, String tag, Throwable error) {
    d.l(tag, new StringBuilder(prefix).append(error).toString());
  }

  /** sRGB decoding curve: encoded value to linear, keeping the sign. */
  @Override
  public double transfer(double encoded) {
    double magnitude;
    if (encoded < 0.0) {
      magnitude = -encoded;
    } else {
      magnitude = encoded;
    }

    double linear;
    // Example: 0.5 gives 0.9479*0.5 + 0.0521 ≈ 0.5261, which raised to 2.4 is about 0.214; 0.02
    // takes the linear branch and gives about 0.00155.
    if (magnitude >= 0.04045) {
      linear = Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4);
    } else {
      linear = magnitude * 0.07739938080495357;
    }

    return Math.copySign(linear, encoded);
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
