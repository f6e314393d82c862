package com.dravator.basic.rft.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * Listener-radio page of the TV/radio group sites; only the hubs name it: its channel list and the channel picked in the all-channels dialog.
 */
public class RtfListenerRadioMASFragment extends Fragment {
    public RecyclerView recyclerView;
    public BaseQuickAdapter<RTFLiveBean, ?> adapter;
    public RTFLiveBean selectedChannel;

    /** Marks the channel selected and redraws the list. */
    public void selectChannel(RTFLiveBean bean) {
        selectedChannel = bean;
        adapter.notifyDataSetChanged();
    }

    /** The page's all-channels pick callback; MultiActionListener runs it for [fragment]. */
    public static class ChannelPickCallback {
        public final RtfListenerRadioMASFragment fragment;

        public ChannelPickCallback(RtfListenerRadioMASFragment fragment) {
            this.fragment = fragment;
        }
    }
}
