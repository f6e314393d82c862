package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.FlyCardPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Card reading of a channel: one page of cards per sub-channel (or the channel itself when it has
 * none), with the praise and comment counts of the card being read.
 */
public class FlyCardFragment extends BaseFragment {

    private ViewPager2 viewPager;
    private TextView tvPraise;
    private TextView tvComment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fly_card;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        viewPager = rootView.findViewById(R.id.view_pager2);
        tvPraise = rootView.findViewById(R.id.tv_fly_card_praise);
        tvComment = rootView.findViewById(R.id.tv_fly_card_comment);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().finish());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ChannelBean channel = getChannel();
        if (channel == null) {
            return;
        }
        ChannelListParams params = new ChannelListParams(channel.getId());
        ChannelUtil.loadChannelList(context, params, result -> handleChannelList(this, result));
    }

    private ChannelBean getChannel() {
        return getArguments() == null ? null : getArguments().getParcelable("channel");
    }

    /** Pages for the loaded sub-channels; with none, the channel itself is the only page. */
    public static void handleChannelList(FlyCardFragment fragment, ChannelListResult result) {
        ChannelBean channel = fragment.getChannel();
        List<ChannelBean> channels = new ArrayList<>();
        if (result != null && result.getList() != null) {
            channels.addAll(result.getList());
        }
        if (channels.isEmpty() && channel != null) {
            channels.add(channel);
        }
        String defaultChannelId = channel == null || channel.getId() == null ? "" : channel.getId();
        fragment.viewPager.setAdapter(new FlyCardPagerAdapter(fragment, channels.size() == 1, channels,
                defaultChannelId, new FragmentCallback(0, fragment)));
    }

    /** The praise count shows only where praise is open; it is marked when the reader has praised. */
    public void updatePraiseView(int praiseCount, int isPraise, int openPraise) {
        tvPraise.setVisibility(openPraise == 1 ? View.VISIBLE : View.GONE);
        tvPraise.setText(String.valueOf(praiseCount));
        tvPraise.setSelected(isPraise == 1);
    }

    /** The comment count shows only where comments are open and not shielded. */
    public void updateCommentView(int commentCount, int isComment, int isShield) {
        tvComment.setVisibility(isComment == 1 && isShield != 1 ? View.VISIBLE : View.GONE);
        tvComment.setText(String.valueOf(commentCount));
    }
}
