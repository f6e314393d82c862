// Stand-in for the Umeng share wrapper: where a share was started.
package com.umeng.share;

public enum SHARE_LOCATION {
    BOARD,
    SINGLE
}
