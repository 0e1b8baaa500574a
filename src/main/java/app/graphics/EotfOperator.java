package app.graphics;

import java.util.function.DoubleUnaryOperator;

/** A colour space's electro-optical transfer function (encoded to linear). */
public interface EotfOperator extends DoubleUnaryOperator {
}
