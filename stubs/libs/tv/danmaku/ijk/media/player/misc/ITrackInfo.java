// Stand-in for ijkplayer (GSYVideoPlayer): one media track.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    int getTrackType();

    String getLanguage();
}
