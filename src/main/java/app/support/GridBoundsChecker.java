/*
 * Tests whether a packed point from one TextAnnotation falls inside another's rectangle, and
 * offers grid-index and StringBuilder helpers that share nothing.
 */
package app.support;

import geometry.PackedOffset;
import geometry.TextAnnotation;

import markup.BoundsPredicate;

public final class GridBoundsChecker implements BoundsPredicate {
  /** Whether the packed position of the first item lies inside the bounds of the second. */
  @Override
  public boolean contains(TextAnnotation item, TextAnnotation bounds) {
    long position = item.position();
    TextAnnotation area = bounds;
    // Bounds are half-open: x equal to left is inside, x equal to right is outside, and top and
    // bottom work the same way.
    return PackedOffset.x(position) >= area.left
        && PackedOffset.x(position) < area.right
        && PackedOffset.y(position) >= area.top
        && PackedOffset.y(position) < area.bottom;
  }

  public static int gridIndex(int index, int divisor, int stride, int offset) {
    // Integer division truncates first: index 7, divisor 3, stride 10 and offset 2 give 2*10+2 =
    // 22. A divisor of 0 throws ArithmeticException.
    return (index / divisor) * stride + offset;
  }

  public static String appendBoolAndChar(StringBuilder builder, boolean flag, char suffix) {
    builder.append(flag);
    builder.append(suffix);
    return builder.toString();
  }
}
