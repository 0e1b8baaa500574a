package app.graphics;

import java.util.function.DoubleUnaryOperator;

/** A colour space's opto-electronic transfer function (linear to encoded). */
public interface OetfOperator extends DoubleUnaryOperator {
}
