/*
 * Bottom dialog that lists, in a four-column grid, the apps able to open a given URL through a
 * VIEW intent. initWidget asks the PackageManager for matching activities, drops those whose
 * package name contains the settings, providers or Play services strings, and falls back to a
 * plain MATCH_DEFAULT_ONLY query if anything in the reflective lookup throws. The resulting
 * ResolveInfo list backs AppChooserAdapter, which shows each app's icon and label and gives every
 * row a click handler carrying its entry.
 */
package com.dravator.basic.common.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ListenerAdapter;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseBottomDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OpenUrlOutWindowDialog extends BaseBottomDialog{

    public final String url;
    /**
     * Used for the grid layout manager and for every PackageManager query in initWidget.
     */
    public final Context context;

    public OpenUrlOutWindowDialog(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final int getBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_open_url_out_window;
    }

    @Override
    public final void initWidget(Bundle arguments) {
        final RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        final GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        // Filled by either the reflective query or the fallback; an empty list simply gives an
        // empty grid.
        final List<ResolveInfo> apps = new ArrayList<>();
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.url));
            PackageManager packageManager = context.getPackageManager();
            // Query through reflection so MATCH_ALL is used where the platform provides it
            Class<?> pm = Class.forName("android.content.pm.PackageManager");
            // MATCH_ALL is looked up by name; if the field is absent or unreadable the flag
            // becomes GET_INTENT_FILTERS instead.
            int flag;
            try {
                Field f = pm.getField("MATCH_ALL");
                flag = f.getInt(null);
            } catch (Exception e) {
                flag = PackageManager.GET_INTENT_FILTERS;
            }
            // MATCH_DEFAULT_ONLY is OR-ed in so only activities accepting the DEFAULT category are
            // returned; a failure in getMethod or invoke lands in the outer catch.
            List<?> homeInfoList = (List<?>) pm.getMethod("queryIntentActivities", Intent.class, int.class).invoke(packageManager, intent, flag | PackageManager.MATCH_DEFAULT_ONLY);
            for (Object info : homeInfoList) {
                ResolveInfo resolveInfo = (ResolveInfo) info;
                String packageName = resolveInfo.activityInfo.packageName;
                // contains is a substring test, so any package whose name includes one of these
                // strings is skipped, not just exact matches.
                if (packageName.contains("com.android.settings") || packageName.contains("com.android.providers") || packageName.contains("com.google.android.gms")) {
                    continue;
                }
                apps.add(resolveInfo);
            }
        } catch (Exception e) {
            // The fallback replaces anything collected before the exception and applies none of
            // the package exclusions above.
            e.printStackTrace();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.url));
            List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            apps.clear();
            apps.addAll(resolves);
        }
        PackageManager pm = context.getPackageManager();
        // Handed to the adapter so each row's click handler can reach this dialog.
        ListenerAdapter listener = new ListenerAdapter(19,this);
        AppChooserAdapter adapter = new AppChooserAdapter(apps, pm, listener);
        recyclerView.setAdapter(adapter);
    }

    public static class AppChooserAdapter extends RecyclerView.Adapter<AppChooserAdapter.ViewHolder> {

        public final List<ResolveInfo> items;
        public final PackageManager packageManager;
        public final ListenerAdapter itemClickListener;

        public interface OnItemClickListener {
        }

        public AppChooserAdapter(List<ResolveInfo> items, PackageManager packageManager,
                                 ListenerAdapter itemClickListener) {
            this.items = items;
            this.packageManager = packageManager;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ResolveInfo item = items.get(position);
            // Icon and label are loaded from the PackageManager on every bind, not cached.
            holder.iconView.setImageDrawable(item.loadIcon(packageManager));
            holder.labelView.setText(item.loadLabel(packageManager));
            // A fresh handler is built on each bind with this adapter and the current item, so a
            // recycled row always acts on the entry it now shows.
            holder.itemView.setOnClickListener(new com.chad.library.adapter.base.SharedClickListener(3,this,item));
        }


        @Override
        public AppChooserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app,
                    parent, false);
            return new ViewHolder(view);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView labelView;

            public ViewHolder(View itemView) {
                super(itemView);
                iconView = (ImageView) itemView.findViewById(R.id.ivIcon);
                labelView  = (TextView) itemView.findViewById(R.id.tvLabel);
            }
        }
    }
}
