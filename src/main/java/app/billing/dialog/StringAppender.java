package app.billing.dialog;

/** Appends two strings to the builder and returns its whole content. */
public final class StringAppender {

    /**
     * The builder keeps the appended text; with builder "x", a "y" and b "z" the result is "xyz".
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        return builder.append(a)
                      .append(b)
                      .toString();
    }

}
