package util;

/** Joins two values into a message, as the mapper's error texts are built. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
