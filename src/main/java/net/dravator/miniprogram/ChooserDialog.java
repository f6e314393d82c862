/*
 * Keeps the options and settings in a plain object and shows them through a DialogFragment. show()
 * creates a fresh Host that points back to this chooser. Host builds a RecyclerView whose
 * OptionAdapter reads the options list live. A tap closes the dialog, then reports the row's
 * position. A cancel is forwarded to the cancel listener. The chooser reference is not saved, so a
 * Host recreated by the fragment manager has none and closes itself.
 */
package net.dravator.miniprogram;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of options shown in a dialog; a tap hands the row's position to the listener and closes it. */
public class ChooserDialog {

    /**
     * Gets the adapter, the tapped row view and that row's position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
    }

    private List<ChooserOption> options;
    private String title;
    private FragmentManager fragmentManager;
    /**
     * Both flags default to true; cancelable goes to the fragment in show(), touch-outside to the
     * dialog in onCreateDialog.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private OnItemClickListener itemClickListener;
    private DialogInterface.OnCancelListener cancelListener;
    private Host host;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /**
     * Tag and title share one field, so setTag overwrites the title and getTag returns it.
     */
    public String getTag() { return title; }
    public void setTag(String tag) { this.title = tag; }
    public FragmentManager getFragmentManager() { return fragmentManager; }
    public void setFragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; }
    public boolean isCancelable() { return cancelable; }
    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
    public boolean isCanceledOnTouchOutside() { return canceledOnTouchOutside; }
    public void setCanceledOnTouchOutside(boolean cancel) { this.canceledOnTouchOutside = cancel; }
    public List<ChooserOption> getOptions() { return options; }
    public void setOptions(List<ChooserOption> options) { this.options = options; }

    /**
     * The list is created on first add, so options can stay null until an option is added.
     */
    public void addOption(ChooserOption option) {
        if (options == null) options = new ArrayList<>();
        options.add(option);
    }

    /**
     * These three setters write the same field, so whichever runs last decides the listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) { this.itemClickListener = listener; }
    public void setItemClickListener(OnItemClickListener listener) { this.itemClickListener = listener; }
    public void setOnItemClick(OnItemClickListener listener) { this.itemClickListener = listener; }
    public void setCancelListener(DialogInterface.OnCancelListener listener) { this.cancelListener = listener; }

    /**
     * Each call replaces host with a new fragment; the tag argument, not the title, names it in
     * the manager.
     */
    public void show(FragmentManager manager, String tag) {
        host = new Host();
        host.chooser = this;
        host.setCancelable(cancelable);
        host.show(manager, tag);
    }

    /**
     * dismissAllowingStateLoss also closes after the state has been saved; clearing host makes a
     * second dismiss do nothing.
     */
    public void dismiss() {
        if (host != null) host.dismissAllowingStateLoss();
        host = null;
    }

    /** The fragment that shows the list. */
    public static class Host extends DialogFragment {
        ChooserDialog chooser;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // Host was recreated without its chooser, so it closes at once and returns a plain
            // dialog.
            if (chooser == null) {
                dismissAllowingStateLoss();
                return dialog;
            }
            // DialogFragment itself applies only cancelable, so the touch-outside rule is set on
            // the dialog here.
            dialog.setCanceledOnTouchOutside(chooser.canceledOnTouchOutside);
            RecyclerView list = new RecyclerView(requireContext());
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(new OptionAdapter(chooser));
            dialog.setContentView(list);
            return dialog;
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (chooser != null && chooser.cancelListener != null) chooser.cancelListener.onCancel(dialog);
        }
    }

    static final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ChooserDialog chooser;

        OptionAdapter(ChooserDialog chooser) {
            this.chooser = chooser;
        }

        @Override
        public int getItemCount() {
            // Null options give zero rows instead of failing.
            return chooser.options == null ? 0 : chooser.options.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Converts 16dp to pixels; at density 2.0 this gives 32px on every side.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(chooser.options.get(position).getTitle());
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, so it follows later changes to the
                // list; it is RecyclerView.NO_POSITION (-1) if the row has no adapter position.
                int at = holder.getBindingAdapterPosition();
                // Dismiss runs first and clears host, so a show() called from the listener builds
                // a fresh Host.
                chooser.dismiss();
                if (chooser.itemClickListener != null) chooser.itemClickListener.onItemClick(this, v, at);
            });
        }
    }
}
