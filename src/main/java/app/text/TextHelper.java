package app.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * The builder is changed in place, and the result holds everything in it, including any text
     * it held before this call.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The simple name is written twice, around append2, then append3 is added. For example, class
     * Foo with "-" and "!" on an empty builder gives "Foo-Foo!".
     */
    public static String appendClassNames(Class cla, StringBuilder sb, String append2, String append3) {
        sb.append(cla.getSimpleName());
        sb.append(append2);
        sb.append(cla.getSimpleName());
        sb.append(append3);
        return sb.toString();
    }

    /**
     * Java string concatenation writes a null string1 as "null" and never throws for it.
     */
    public static String concatInt(String string1, int int1) {
        return string1 + int1;
    }

    public static String concatLong(String string1, long long1) {
        return string1 + long1;
    }

    /**
     * The fragment is rendered through its toString(), and a null fragment becomes "null".
     */
    public static String concatFragment(String string1, Fragment fragment, String string2) {
        return string1 + fragment + string2;
    }

    public static String concatObject(String string1, Object obj) {
        return string1 + obj;
    }

    public static String concatThree(String string1, String string2, String string3) {
        return string1 + string2 + string3;
    }

    public static String appendPair(StringBuilder sb, String append1, String append2) {
        sb.append(append1);
        sb.append(append2);
        return sb.toString();
    }

    /**
     * Like appendExceptionLabel, this appends to the builder and returns its full contents, not
     * just the added part.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String append2) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(append2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWith(String string1, String string2) {
        return new StringBuilder().append(string1).append(string2);
    }

    public static String concatPair(String string1, String string2) {
        return string1 + string2;
    }
}
