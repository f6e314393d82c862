package com.dravator.basic.rft.fragment;

import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * The all-channels picker of the listener-radio pages; only its pick callback is named here.
 */
public class RtfAllChannelDialogFragment extends DialogFragment {

    public interface OnSelectChannelListener {
        void onSelectChannel(RTFLiveBean rTFLiveBean);
    }
}
