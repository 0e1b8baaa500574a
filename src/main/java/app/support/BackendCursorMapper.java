/*
 * Gathers unrelated helpers with no shared state, so each member can be called on its own and in
 * any order. apply turns a database cursor into a list of BackendContext values. transfer applies
 * the sRGB encoding curve and transform returns its input. The static methods build strings,
 * combine hashes, log, and map haptic names to ids.
 */
package app.support;

import android.database.Cursor;
import android.util.Base64;

import cn.jiguang.bh.d;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import animation.Easing;
import app.compose.graphics.TextJoiner;
import app.ui.text.EnumOrdinals;
import colorspace.TransferFunction;
import events.Priority;
import mapping.PriorityMapping;
import persistence.EventStore;
import transport.BackendContext;

public final class BackendCursorMapper implements Easing, EventStore.Mapper, TextInputLayout.OooO0o0_2, TransferFunction {
  /** Reads backend name, priority and Base64 extras from each cursor row. */
  @Override
  public Object apply(Object row) {
    // The cursor is read from its current position forward. Columns 1, 2 and 3 hold the name, the
    // priority value and the Base64 extras; column 0 is not read.
    Cursor cursor = (Cursor) row;
    ArrayList<BackendContext> contexts = new ArrayList();

    while (cursor.moveToNext()) {
      String backendName = cursor.getString(1);
      String encodedExtras;
      if (backendName == null) {
        // A null name aborts the whole read, so rows already collected are dropped along with the
        // partly built list.
        throw new NullPointerException("Null backendName");
      } else {
        Priority priority = PriorityMapping.fromValue(cursor.getInt(2));
        encodedExtras = cursor.getString(3);
        byte[] extras;
        // Null extras stay null rather than becoming an empty array; otherwise the text is decoded
        // with flag 0, the default Base64 alphabet.
        if (encodedExtras == null) {
          extras = null;
        } else {
          extras = Base64.decode(encodedExtras, 0);
        }

        contexts.add(new BackendContext(backendName, extras, priority));
      }
    }

    return contexts;
  }

  @Override
  public float transform(float fraction) {
    // Identity easing: a fraction of 0.25 yields 0.25, so progress is linear.
    return fraction;
  }

  /** sRGB encoding curve: linear value to encoded, keeping the sign. */
  @Override
  public double transfer(double linear) {
    double magnitude;
    if (linear < 0.0) {
      magnitude = -linear;
    } else {
      magnitude = linear;
    }

    double encoded;
    // Example: -0.5 has magnitude 0.5, which is above the cut-off, and gives about 0.7354, then
    // -0.7354 after copySign; 0.001 takes the linear branch and gives about 0.0129.
    if (magnitude >= 0.0031308049535603718) {
      encoded = (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
    } else {
      encoded = magnitude / 0.07739938080495357;
    }

    return Math.copySign(encoded, linear);
  }

  public static int hapticTypeId(String name) {
    try {
      for (int id : EnumOrdinals.values(5)) {
        String key = null;
        switch (id) {
          case 5:
            key = "HapticFeedbackType.selectionClick";
            break;
          case 4:
            key = "HapticFeedbackType.heavyImpact";
            break;
          case 3:
            key = "HapticFeedbackType.mediumImpact";
            break;
          case 2:
            key = "HapticFeedbackType.lightImpact";
            break;
          case 1:
            break;
          default :
            throw null;
        }
        // Id 1 has no key, so it matches only a null name. A name that matches nothing leads to
        // NoSuchFieldException. An id outside 1..5 hits throw null, a NullPointerException that
        // the catch also rethrows.
        if (key == null && name == null || key != null && key.equals(name)) {
          return id;
        }
      }
      throw new NoSuchFieldException(TextJoiner.concat("No such HapticFeedbackType: ", name));
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public static int hashCombineFloat(float value, int seed, int multiplier) {
    // Int arithmetic wraps on overflow: seed 0, value 1.0f (hash 1065353216) and multiplier 31
    // give a negative result.
    return (seed + Float.hashCode(value)) * multiplier;
  }

  public static String appendStringAndChar(StringBuilder builder, String text, char suffix) {
    builder.append(text);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendClassName(Class type, StringBuilder builder) {
    builder.append(type.getCanonicalName());
    return builder.toString();
  }

  public static void logErrorMessage(Throwable error, StringBuilder builder, String tag) {
    builder.append(error.getMessage());
    d.i(tag, builder.toString());
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
