/*
 * Routes a view click to one of several handlers, chosen by an integer type fixed at construction,
 * and casts the stored target and argument to the types that handler expects. Types 0 and 1
 * forward to static handlers in a fragment and a holder. Type 2 opens location settings itself, 3
 * and 4 call adapter methods, and any other value goes to the location-settings helper.
 */
package com.dravator.basic.subscribe.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.subscribe.holder.QuestionDetailOnePicHolder;

import java.util.List;

import net.dravator.location.sys.XHLocationManager;
import net.dravator.miniprogram.ActionItem;
import net.dravator.miniprogram.ActionItemAdapter;
import net.dravator.miniprogram.AppListAdapter;
import net.dravator.miniprogram.LocationHelper;
import net.dravator.miniprogram.LocationListener2;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * The runtime class of this object must match the cast the chosen type applies, otherwise
     * onClick throws ClassCastException; the same holds for argument.
     */
    public final Object target;
    public final int type;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Any type outside 0 to 4, including negatives, reaches the default branch.
        switch (this.type) {
            case 0:
                MediaLiveListFragment.handleItemClick((MediaLiveListFragment) this.target, (String) this.argument, view);
                return;
            case 1:
                QuestionDetailOnePicHolder.handlePictureClick((QuestionDetailOnePicHolder) this.target, (List) this.argument, view);
                return;
            case 2:
                // Open the system location settings, then notify the pending location request
                Context context = (Context) this.target;
                XHLocationManager.OnLocationListener loc = (XHLocationManager.OnLocationListener) this.argument;
                context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                // startActivity returns without waiting, so the listener receives null at once
                // rather than after the user changes settings.
                loc.onLocation(null);
                return;
            case 3:
                ((ActionItemAdapter) this.target).onItemClick((ActionItem) this.argument, view);
                return;
            case 4:
                ((AppListAdapter) this.target).onAppClick((ResolveInfo) this.argument, view);
                return;
            default:
                LocationHelper.openLocationSettings((AppCompatActivity) this.target, (LocationListener2) this.argument, view);
                return;
        }
    }

    public FragmentClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
