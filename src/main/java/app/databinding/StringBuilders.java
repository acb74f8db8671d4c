/*
 * Creates a StringBuilder holding a copy of the given string.
 */
package app.databinding;

public final class StringBuilders {
    
    public static StringBuilder newStringBuilder(String src) {
        return new StringBuilder().append(src);
    }
}
