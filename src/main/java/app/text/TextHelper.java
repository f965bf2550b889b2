/*
 * Builds message strings. The concat helpers return new Strings, while the helpers that take a
 * StringBuilder append to the caller's builder and return its whole content, so any text already
 * in that builder appears in the result.
 */
package app.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * Writes a space, then the RecyclerView's own string form, its adapter, its layout manager and
     * its context. A null adapter or layout manager prints as "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The simple name is written twice, around separator, then suffix is added. For example, class
     * Foo with "-" and "!" on an empty builder gives "Foo-Foo!".
     */
    public static String appendClassNames(Class type, StringBuilder sb, String separator, String suffix) {
        sb.append(type.getSimpleName());
        sb.append(separator);
        sb.append(type.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Java string concatenation writes a null prefix as "null" and never throws for it.
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * LayoutDataBinderMapper uses this for invalid-tag messages; value is written through its
     * toString, or as "null".
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder is changed in place, so calling this twice with the same builder repeats the
     * pair.
     */
    public static String appendPair(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Appends the parser's getPositionDescription text, then suffix.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }
}
