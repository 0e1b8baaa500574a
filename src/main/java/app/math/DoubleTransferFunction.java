package app.math;

/** A function of one double, as colour-space transfer curves are written. */
public interface DoubleTransferFunction {
    double apply(double x);
}
