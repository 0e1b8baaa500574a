/*
 * Takes the exponent-th root of a clamped input: negatives become zero, so 8 with exponent 3 gives
 * 2.
 */
package app.math;

public final class PowerRootFunction implements DoubleTransferFunction {
  public final double exponent;

  @Override
  public final double apply(double start) {
    return Math.pow(start < 0.0 ? 0.0 : start, 1.0 / exponent);
  }

  public PowerRootFunction(double exponent) {
    this.exponent = exponent;
  }
}
