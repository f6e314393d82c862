// Stand-in for LRecyclerView: the refresh header's shared animation drawable setting.
package com.github.jdsjlzx.view;

public class CustomRefreshHeader {
    public static int refreshAnimRes;
}
