/*
 * A single object implementing four listener interfaces for different screens. The mode set at
 * construction, together with which callback fires, decides how the target is cast. Channel
 * selection either opens a web page through a route or scrolls a radio list and selects the
 * channel. A record result sends a voice file to the chat. The two item-click callbacks forward to
 * handlers specific to each fragment. Only the callback that matches the target's real type can
 * work; any other would fail its cast.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.widget.SendVoiceBoard;

public final class MultiActionListener implements RtfAllChannelDialogFragment.OnSelectChannelListener, OnItemClickListener, SendVoiceBoard.OnRecordResult, BaseRecyclerAdapter.OnItemClickListener {
    public final int mode;
    public final Object target;

    /**
     * The mode and the target must be chosen together, because each callback casts the target
     * according to the mode.
     */
    public MultiActionListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.dravator.basic.rft.fragment.RtfAllChannelDialogFragment.OnSelectChannelListener
    public final void onSelectChannel(RTFLiveBean rTFLiveBean) {
        // Mode 0 expects an RtfListenerRadioFragment.ChannelPickCallback target. Any other mode
        // here expects RtfListenerRadioMASFragment.ChannelPickCallback.
        switch (this.mode) {
            case 0: {
                RtfListenerRadioFragment.ChannelPickCallback listener = (RtfListenerRadioFragment.ChannelPickCallback) this.target;
                // A link type of 1 sends the channel to a web page instead of the list. The route
                // receives a WebBean of type 4 built from the channel's title and other URL, and a
                // flag asking for the page title. The radio list is left untouched.
                if (rTFLiveBean.getLinkType() == 1) {
                    com.huawei.hms.adapter.Routes.build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, rTFLiveBean.getTitle(), rTFLiveBean.getOtherUrl()))
                            .withBoolean("getHtmlTitle", true).navigation();
                    return;
                }
                RtfListenerRadioFragment rtfListenerRadioFragment = listener.fragment;
                // The list scrolls to the channel's adapter position first, then the channel is
                // selected, so the chosen item is brought into view.
                rtfListenerRadioFragment.recyclerView.scrollToPosition(rtfListenerRadioFragment.adapter.getItemPosition(rTFLiveBean));
                rtfListenerRadioFragment.selectChannel(rTFLiveBean);
                return;
            }
            default: {
                // Same flow as mode 0, but for the MAS variant of the radio fragment and its own
                // callback type.
                RtfListenerRadioMASFragment.ChannelPickCallback listener = (RtfListenerRadioMASFragment.ChannelPickCallback) this.target;
                if (rTFLiveBean.getLinkType() == 1) {
                    com.huawei.hms.adapter.Routes.build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, rTFLiveBean.getTitle(), rTFLiveBean.getOtherUrl()))
                            .withBoolean("getHtmlTitle", true).navigation();
                    return;
                }
                RtfListenerRadioMASFragment rtfListenerRadioMASFragment = listener.fragment;
                rtfListenerRadioMASFragment.recyclerView.scrollToPosition(rtfListenerRadioMASFragment.adapter.getItemPosition(rTFLiveBean));
                rtfListenerRadioMASFragment.selectChannel(rTFLiveBean);
                return;
            }
        }
    }

    @Override // com.dravator.basic.rft.widget.SendVoiceBoard.OnRecordResult
    public final void onRecordResult(java.io.File file) {
        // The mode is ignored here; the target must be an RftChatFragment, which receives the
        // recorded file to send.
        RftChatFragment.sendVoiceFile((RftChatFragment) this.target, file);
    }

    @Override // com.dravator.basic.core.adapter.BaseRecyclerAdapter.OnItemClickListener
    public final void itemClick(int i, Object obj, View view) {
        // Mode 5 goes to RftVodListFragment. Every other mode treats the target as a
        // TVMASFragment.
        switch (this.mode) {
            case 5:
                RftVodListFragment.handleItemClick((RftVodListFragment) this.target, i, obj, view);
                return;
            default:
                TVMASFragment.handleItemClick((TVMASFragment) this.target, i, obj, view);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Modes 2 and 4 choose RadioMASFragment and RftProgramVodListHorFragment. Every other mode
        // treats the target as an RtfAYWFragment.
        switch (this.mode) {
            case 2:
                RadioMASFragment.handleItemClick((RadioMASFragment) this.target, baseQuickAdapter, view, i);
                return;
            case 4:
                RftProgramVodListHorFragment.handleItemClick((RftProgramVodListHorFragment) this.target, baseQuickAdapter, view, i);
                return;
            default:
                RtfAYWFragment.handleItemClick((RtfAYWFragment) this.target, baseQuickAdapter, view, i);
                return;
        }
    }
}
