// Stand-in for ijkplayer (GSYVideoPlayer): what a player reports about itself.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoder;
    public String mAudioDecoder;
}
