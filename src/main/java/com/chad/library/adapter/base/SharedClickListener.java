package com.chad.library.adapter.base;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.widget.dialog.OpenUrlOutWindowDialog;
import com.dravator.basic.core.adapter.NewsReportRecyclerAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.me.widget.tree.TreeAdapter;
import com.dravator.basic.me.widget.tree.TreeNode;

import app.listeners.ListenerAdapter;

/** The app's shared click listener for list rows and dialogs; kind picks what a click does on target and item. */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public SharedClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                // The "don't ask again" box flips on each tap.
                ImageView check = (ImageView) item;
                check.setSelected(!check.isSelected());
                return;
            }
            case 3: {
                // The url opens in the chosen app, and the chooser closes.
                ResolveInfo info = (ResolveInfo) item;
                OpenUrlOutWindowDialog dialog = (OpenUrlOutWindowDialog) ((OpenUrlOutWindowDialog.AppChooserAdapter) target).itemClickListener.getTarget();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.url))
                        .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.context.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 4: {
                // Only a reporter with a media account has a page to open.
                ReporterArrBean reporter = (ReporterArrBean) item;
                if (!TextUtils.isEmpty(reporter.getReporterMediaId())) {
                    ARouterUtils.openMediaDetail(((NewsReportRecyclerAdapter) target).activity, reporter.getReporterMediaId(), null, null);
                }
                return;
            }
            default: {
                TreeNode node = (TreeNode) item;
                node.expanded = !node.expanded;
                ((TreeAdapter) target).notifyDataSetChanged();
            }
        }
    }
}
