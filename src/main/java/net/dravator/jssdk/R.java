package net.dravator.jssdk;

public final class R {
  private R() {}

  public static final class string {
    public static int app_name = 2131951684;

    private string() {}
  }

  public static final class style {
    public static int Theme_Android_reflect = 2132017922;

    private style() {}
  }

  public static final class color {
    public static int black = 2131099713;
    public static int white = 2131101700;

    public static int purple_200 = 2131101570;
    public static int purple_500 = 2131101574;
    public static int purple_700 = 2131101576;
    public static int teal_200 = 2131101658;
    public static int teal_700 = 2131101664;

    private color() {}
  }
}
