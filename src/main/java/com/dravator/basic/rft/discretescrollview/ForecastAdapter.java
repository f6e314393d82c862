/*
 * Shows each ProgramBean of the given list as a plain TextView holding its program name. Each
 * bound row gets a MediaClickListener built from the row position, the number 6 and this adapter.
 * The list is kept by reference, not copied, so later changes to it show only after the adapter is
 * notified.
 */
package com.dravator.basic.rft.discretescrollview;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.MediaClickListener;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;

import java.util.List;

/** The coming programs of a channel, one card each; a tapped card goes to the listener. */
public class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback for a tapped program, receiving the program and its position in the list.
     */
    public interface OnItemClick {
        void onProgramClick(ProgramBean program, int position);
    }

    /**
     * Used as given, so it must be non-null; getItemCount and binding read it directly.
     */
    public final List<ProgramBean> programList;
    public final OnItemClick itemClick;

    public ForecastAdapter(List<ProgramBean> programList, OnItemClick itemClick) {
        this.programList = programList;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Every row view
        // is a bare TextView, which the cast in onBindViewHolder relies on.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(programList.get(position).getProgramName());
        // A new listener is set on every bind, replacing the one from the row's earlier use, so
        // its position matches the current item.
        holder.itemView.setOnClickListener(new MediaClickListener(position, 6, this));
    }

    @Override
    public int getItemCount() {
        return programList.size();
    }
}
