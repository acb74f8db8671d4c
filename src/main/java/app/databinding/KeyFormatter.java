/*
 * Appends the decimal position to a key, so "item" and 3 give "item3".
 */
package app.databinding;

public final class KeyFormatter {

    public static String concatKey(String key, int flatPosition)
    {
        return key + flatPosition;
    }
}
