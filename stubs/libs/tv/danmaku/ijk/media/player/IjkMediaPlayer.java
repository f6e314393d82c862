// Stand-in for ijkplayer (GSYVideoPlayer): its option categories and log levels (ijk itself is not used; playback goes through media3).
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_SILENT = 8;

    private IjkMediaPlayer() {
    }
}
