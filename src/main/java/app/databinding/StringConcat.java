/*
 * Joins two strings with plus, so a null argument contributes the text null.
 */
package app.databinding;

public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }
}
