/*
 * Supplies a Firebase library-version extractor that casts its argument to an Android Context and
 * delegates to FirebaseCommonRegistrar.OooO0O0. Small static helpers for theme names, hash
 * combining and string joining sit beside it.
 */
package app.support;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ContextVersionExtractor implements LibraryVersionComponent.VersionExtractor {
  @Override
  public String extract(Object context) {
    return FirebaseCommonRegistrar.OooO0O0((Context) context);
  }

  public static String themeName(int mode) {
    switch (mode) {
      case 1: return "light";
      case 2: return "dark";
      // Any mode other than 1 or 2 throws a NullPointerException through throw null.
      default: throw null;
    }
  }

  public static int hashCombineBool(int seed, boolean flag, int multiplier) {
    // Boolean.hashCode gives 1231 for true, so seed 1, true and multiplier 31 give 38192.
    return (seed + Boolean.hashCode(flag)) * multiplier;
  }

  public static String joinThreeStrings(String first, String second, String third) {
    return first + second + third;
  }
}
