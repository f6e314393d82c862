package androidx.compose.ui.graphics.vector;

/** The app's shared string helpers (not part of the Compose library). */
public final class TextHelpers {

    private TextHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String substringDroppingEnd(int dropEnd, int start, String text) {
        return text.substring(start, text.length() - dropEnd);
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
