/*
 * Plain holder for one footer navigation item's container, icon, label and indicator views, filled
 * in and read by its users.
 */
package com.dravator.basic.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FootNavHolder {
    public LinearLayout container;
    public ImageView icon;
    public TextView label;
    public View indicator;
}
