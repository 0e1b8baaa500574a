/*
 * Returns, by direction, either the media type parsed from a response's Content-Type header or a
 * float computed from a document index and a line range. Direction 0 returns null when the header
 * is missing or does not parse. Every other direction returns 0 when the event has no range.
 */
package app.network2;

import OooOoO0.OooOOOO_2;

import Oooo000.OooOOoo_2;

import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

import app.network2.OooO0OO_2;

import o0OO0OoO.OooOo0_2;

import app.flow.OooOO0O_2;
import app.flow.Oooo0oo_2;
import app.flow.OoooOoo_2;
import app.flow.OoooooO_2;

/**
 * Computes either the parsed Content-Type header (null when absent or invalid) or an offset,
 * selected by {@code direction}.
 */
public final class ContentTypeParser implements o0O0oOO.OooO00o_2 {
  public final Object type;
  public final int direction;

  public ContentTypeParser(Object type, int direction) {
    this.type = type;
    this.direction = direction;
  }

  @Override
  public final Object invoke() {
    switch (direction) {
      case 0:
        String contentType = ((OooO0OO_2) type).OooO0o.OooO0OO("Content-Type");
        OooOo0_2 mediaType = null;
        if (contentType != null) {
          Pattern pattern = OooOo0_2.OooO0Oo;
          try {
            mediaType = OooOo0_2.OooO00o_2.OooO00o(contentType);
          } catch (IllegalArgumentException e) {
            // An unparsable header is treated as absent.
          }
        }
        return mediaType;
      default:
        Oooo0oo_2 event = (OoooOoo_2) type;
        long documentIndex;
        OooOO0O_2 range = event.OooO0Oo();
        if (range != null) {
          OooOOoo_2 state = (OooOOoo_2) event.OooO00o.OooO00o().OooO00o;
          int ordinal = state.OooO00o().ordinal();
          // Ordinal 0 takes the low 32 bits and ordinal 1 the high 32 bits; any other ordinal
          // throws.
          if (ordinal != 0) {
            if (ordinal != 1) {
              throw new NoWhenBranchMatchedException();
            }
            documentIndex = state.OooO0OO() >> 32;
          } else {
            documentIndex = state.OooO0OO() & 0xFFFFFFFFL;
          }
          long lines = range.OooO0OO();
          // The start line comes from the high half of the packed long and the end line from the
          // low half.
          long startLine = lines >> 32;
          long endLine = lines & 0xFFFFFFFFL;
          // For example, an index of 300 and a helper result of 40 give 300 - 40 - 1 = 259.0f.
          return (int) documentIndex
              - OoooooO_2.OooO0O0(OooOOOO_2.OooO0OO((int) startLine, (int) endLine), event.OooO0o())
              - 1.0F;
        }
        return 0f;
    }
  }
}
