/*
 * Collects small unrelated static helpers, plus two interface callbacks. One callback copies an
 * animator's current value into a view's vertical translation. The other returns its input
 * unchanged.
 */
package app.menu;

import app.ui.compose.ErrorReporter;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

import o000oOoO.OooOO0_2;
import app.anim.AnimatorCallbacks.UpdateListener;
import app.math.DoubleTransferFunction;

public final class AnimationHelpers implements UpdateListener, DoubleTransferFunction {
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Applies the flag and then the value to the target before returning its OooO0o result.
     */
    public static Object configureAndGet(OooOO0_2 target, boolean flag, int value) {
        target.OoooOO0(flag);
        target.Oooo0O0(value);
        return target.OooO0o();
    }

    // The reporter is expected to throw; the trailing throw only satisfies the compiler's flow analysis.
    public static void appendAndThrow(StringBuilder builder, int number, String first, String second, String third) {
        builder.append(number);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        ErrorReporter.report(builder.toString());
        throw null;
    }

    @Override // app.anim.AnimatorCallbacks.UpdateListener
    public void applyAnimatedTranslation(ValueAnimator animator, View view) {
        // Casts the animated value to Float, so the animator must produce floats; any other type
        // throws ClassCastException.
        view.setTranslationY(((Float) animator.getAnimatedValue()).floatValue());
    }

    @Override // app.math.DoubleTransferFunction
    public double transform(double operand) {
        return operand;
    }

    public static int scaleAndOffset(int multiplier, int scale, int divisor, int offset) {
        // Integer division truncates after the multiply, e.g. (3, 5, 4, 1) gives 15 / 4 + 1 = 4; a
        // large product can overflow int first.
        return (multiplier * scale) / divisor + offset;
    }

    public static Object getFromEnd(int offsetFromEnd, ArrayList list) {
        // An offset of 1 returns the last element; 0 or any value above the size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offsetFromEnd);
    }
}
