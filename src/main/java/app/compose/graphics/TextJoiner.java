/*
 * Provides two string-joining helpers and a renderer. The renderer resolves the paragraph style's
 * start and end, and flags whether the text direction is CROSSED.
 */
package app.compose.graphics;

public final class TextJoiner implements ItemContentRenderer {

    // base + delimiter + c
    public static String appendChar(char c, String base, String delimiter) {
        // For example, c 'x', base "a" and delimiter "," give "a,x". The base comes first, then
        // the delimiter, and the character goes last.
        StringBuilder sb = new StringBuilder(base);
        sb.append(delimiter);
        sb.append(c);
        return sb.toString();
    }

    // a + b
    public static String concat(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb.toString();
    }

    @Override
    public ParagraphResult measure(ParagraphParams p) {
        // The style's own resolve method turns its start and end fields into the two leading
        // values of the result.
        TextStyle t = p.style;
        return new ParagraphResult(t.resolve(t.start), t.resolve(t.end),
                p.direction() == TextDirection.CROSSED);
    }
}
