package com.dravator.gsyplayer;

public final class R {

  public static final class dimen {
    private dimen() {}

    public static int coverStartMargin = 2131165331;
  }

  public static final class drawable {
    private drawable() {}

    public static int noah_gsy_ic_player_big_start = 2131232884;

    public static int noah_gsy_ic_player_small_play = 2131232885;

    public static int noah_gsy_ic_player_small_stop = 2131232886;

    public static int noah_gsy_ic_small_play = 2131232887;

    public static int noah_gsy_ic_video_enlarge = 2131232888;

    public static int noah_gsy_ic_video_more_white = 2131232889;

    public static int noah_gsy_ic_video_player_normal = 2131232890;

    public static int noah_gsy_ic_video_player_share = 2131232891;

    public static int noah_gsy_ic_video_shrink = 2131232892;

    public static int noah_gsy_seekbar_background = 2131232893;

    public static int noah_gsy_selector_video_play_button = 2131232894;

    public static int noah_gsy_video_player_bottom_shape = 2131232895;

    public static int noah_gsy_video_player_top_shape = 2131232896;

    public static int noah_gsy_video_seek_bar_circle = 2131232897;
  }

  public static final class id {
    private id() {}

    public static int back = 2131361964;

    public static int back_tiny = 2131361969;

    public static int bottom_progressbar = 2131362009;

    public static int current = 2131362241;

    public static int fullscreen = 2131362588;

    public static int gsy_player_full_screen_container = 2131362698;

    public static int gsy_video_view = 2131362699;

    public static int imageViewRight = 2131362797;

    public static int iv_big_start = 2131362932;

    public static int iv_player_cover = 2131363129;

    public static int layout_bottom = 2131363273;

    public static int layout_top = 2131363291;

    public static int loading = 2131363533;

    public static int lock_screen = 2131363548;

    public static int progress = 2131363911;

    public static int small_close = 2131364341;

    public static int start = 2131364378;

    public static int surface_container = 2131364422;

    public static int thumb = 2131364490;

    public static int thumbImage = 2131364491;

    public static int title = 2131364497;

    public static int total = 2131364544;
  }

  public static final class layout {
    private layout() {}

    public static int activity_common_play = 2131558453;

    public static int noah_gsy_video_layout = 2131559640;

    public static int video_player_cover_default_view = 2131559805;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951684;

    public static int noah_gsy_video_current_net_error = 2131952908;

    public static int noah_gsy_video_empty_url_tips = 2131952909;

    public static int noah_gsy_video_play_fail_tips = 2131952910;
  }

  public static final class style {
    private style() {}

    public static int GSYTheme_FullScreen = 2132017519;
  }
}
