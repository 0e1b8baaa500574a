package app.imageloader;

import o0OO0OoO.OooOo0o_2;

import o0O0oOO.OooO00o_2;

/** Supplies a new {@link OooOo0o_2} each time it is invoked. */
public final class ProviderFactory implements OooO00o_2 {
  @Override
  public final Object invoke() {
    return new OooOo0o_2();
  }
}
