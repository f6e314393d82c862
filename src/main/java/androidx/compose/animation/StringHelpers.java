package androidx.compose.animation;

/** The app's shared string and index helpers (not part of the Compose library). */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatInto(String base, String path, StringBuilder builder) {
        builder.append(base);
        builder.append(path);
        return builder.toString();
    }

    public static int absoluteIndex(int page, int firstPage, int pageSize, int index) {
        return (page - firstPage) * pageSize + index;
    }
}
