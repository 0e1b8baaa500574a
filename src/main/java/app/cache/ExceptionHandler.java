package app.cache;

import java.io.IOException;

import app.cache.OooO0OO_2;

import o0O0o0Oo.OooOoo0_2;

import o0O0oOO.OooOO0o_2;

/** Sets a flag on the owning cache when an {@link IOException} is reported. */
public final class ExceptionHandler implements OooOO0o_2 {
  public final OooO0OO_2 owner;

  public ExceptionHandler(OooO0OO_2 view) {
    this.owner = view;
  }

  @Override
  public final Object invoke(Object inputs) {
    IOException exception = (IOException) inputs;
    owner.OooOOoo = true;
    return OooOoo0_2.OooO00o;
  }
}
