/*
 * Returns, by direction, either a value that a static factory builds from the header-holding
 * field, or the result of calling the event's inner source.
 */
package app.network2;

import app.network2.OooO0OO_2;

import app.flow.Oooo0oo_2;

/** Computes one of two values, selected by {@code direction}. */
public final class DeferredValue implements o0O0oOO.OooO00o_2 {
  public final Object type;
  public final int direction;

  public DeferredValue(Object type, int direction) {
    this.type = type;
    this.direction = direction;
  }

  @Override
  public final Object invoke() {
    switch (direction) {
      case 0:
        o0OO0OoO.OooO0OO_2 instance = o0OO0OoO.OooO0OO_2.OooOOO;
        return o0OO0OoO.OooO0OO_2.OooO0O0_2.OooO00o(((OooO0OO_2) type).OooO0o);
      // Any nonzero direction casts type to Oooo0oo_2, so an argument of another class throws
      // ClassCastException.
      default:
        return ((Oooo0oo_2) type).OooO00o.OooO00o();
    }
  }
}
