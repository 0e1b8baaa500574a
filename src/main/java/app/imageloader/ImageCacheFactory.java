/*
 * Returns one of two values, chosen by the direction given at construction: a shared image disk
 * cache that is built lazily under a lock on first use, or five percent of one 32-bit half of a
 * packed value. Each branch casts the type argument to a different class, so the argument must
 * match the chosen direction.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;

import app.imageloader.OooO0o_2;

import o00Oo00o.OooOOOo_2;
import o00Oo00o.OooO_2;

import o0OO0oo0.OooOoOO_2;

import Oooo000.OooOOoo_2;
import Oooo000.OooOoo_2;

/**
 * Computes either the shared image disk cache (created on first use) or a scaled size value,
 * selected by {@code direction}.
 */
public final class ImageCacheFactory implements o0O0oOO.OooO00o_2 {
  public final int direction;
  public final Object type;

  public ImageCacheFactory(Object type, int direction) {
    this.direction = direction;
    this.type = type;
  }

  @Override
  public final Object invoke() {
    // Direction 0 builds or returns the cache; 1 and every other value take the scaled-value
    // branch.
    switch (direction) {
      case 0:
        {
          OooO0o_2.OooO00o_2 loader = (OooO0o_2.OooO00o_2) type;
          OooOOOo_2 lock = OooOOOo_2.OooO00o;
          Context context = loader.OooO00o;
          app.cache.OooO0o_2 cache;
          // Holding the lock across the null check and the assignment keeps two concurrent first
          // calls from each building a cache here.
          synchronized (lock) {
            cache = OooOOOo_2.OooO0O0;
            if (cache == null) {
              app.cache.OooO00o_2.OooO00o_3 builder = new app.cache.OooO00o_2.OooO00o_3();
              Bitmap.Config bitmapConfig = OooO_2.OooO00o;
              File cacheDir = context.getCacheDir();
              // Throwing here leaves the static cache field null, so a later call tries again.
              if (cacheDir == null) {
                throw new IllegalStateException("cacheDir == null");
              }
              cacheDir.mkdirs();
              File directory = o0O0oO.OooO0OO_2.OooOO0o(cacheDir, "image_cache");
              String pathConstant = OooOoOO_2.OooOO0;
              builder.OooO00o = OooOoOO_2.OooO00o_2.OooO0O0(directory);
              cache = builder.OooO00o();
              OooOOOo_2.OooO0O0 = cache;
            }
          }
          return cache;
        }
      case 1:
      default:
        {
          OooOOoo_2 state = ((OooOoo_2) type).OooO();
          int ordinal = state.OooO00o().ordinal();
          long radius;
          // Ordinal 0 takes the low 32 bits of the packed long, ordinal 1 the high 32 bits, and
          // any other ordinal throws.
          if (ordinal != 0) {
            if (ordinal != 1) {
              throw new NoWhenBranchMatchedException();
            }
            radius = state.OooO0OO() >> 32;
          } else {
            radius = state.OooO0OO() & 0xFFFFFFFFL;
          }
          // The cast applies to radius before the multiply, so a low half of 200 gives 10.0f.
          return (int) radius * 0.05f;
        }
    }
  }
}
