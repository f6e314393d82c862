package androidx.compose.animation;

/** The app's shared string and index helpers (not part of the Compose library). */
public final class UVVVUUV_2 {

    private UVVVUUV_2() {
    }

    public static String UVUUUUUUVUUUVU(String first, String second) {
        return first + second;
    }

    public static String UVUUVUUV(String base, String path, StringBuilder builder) {
        builder.append(base);
        builder.append(path);
        return builder.toString();
    }

    public static int UVUUUVU(int page, int firstPage, int pageSize, int index) {
        return (page - firstPage) * pageSize + index;
    }
}
