/*
 * Raises a clamped input to a fixed power: negatives become zero first, so 2 with exponent 3 gives
 * 8.
 */
package app.math;

public final class PowerFunction implements DoubleTransferFunction {
  public final double exponent;

  @Override
  public final double apply(double start) {
    start = start < 0.0 ? 0.0 : start;
    return Math.pow(start, exponent);
  }

  public PowerFunction(double exponent) {
    this.exponent = exponent;
  }
}
