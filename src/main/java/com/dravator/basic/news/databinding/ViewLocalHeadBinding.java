/*
 * Binds the view_local_head layout, a RelativeLayout root holding the location and tips TextViews.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id and
 * wraps the root and the children in one instance, so a missing child fails at bind time rather
 * than at first use.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class ViewLocalHeadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView: bind passes the root in both places, so the layout's outer
     * RelativeLayout is also the header container.
     */
    @NonNull
    public final RelativeLayout rlLocalHeaderContainer;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTips;

    public ViewLocalHeadBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout rlLocalHeaderContainer,
                                @NonNull TextView tvLocation, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.rlLocalHeaderContainer = rlLocalHeaderContainer;
        this.tvLocation = tvLocation;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLocalHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLocalHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that addView below does the attaching. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_local_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLocalHeadBinding bind(@NonNull View rootView) {
        RelativeLayout rlLocalHeaderContainer = (RelativeLayout) rootView;

        // id holds the last id looked up, so a break leaves it naming the missing child. For
        // example, if tv_tips is absent, the exception message carries the resource name of
        // R.id.tv_tips.
        int id;
        missingId: {
            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new ViewLocalHeadBinding((RelativeLayout) rootView, rlLocalHeaderContainer,
                    tvLocation, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
