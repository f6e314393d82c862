package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.dao.model.others.SelectFragmentBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SelectFirstFragmentAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of SelectFirstActivity where the user picks the home page the app opens on. Its rows are the two
 * pages the settings screen names for "selectFragmentType": 0 the news page, 1 the service page. The confirm
 * button stores the adapter's selected row under that key and tells the settings screen (SelectMainPageEvent);
 * skip leaves the stored value as it is. Either way the activity closes.
 */
public class SelectFirstFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_first, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        List<SelectFragmentBean> pages = new ArrayList<>();
        pages.add(new SelectFragmentBean("select_first_news.xml", getString(R.string.main_select_first_news_desc), getString(R.string.string_news_fragment)));
        pages.add(new SelectFragmentBean("select_first_service.xml", getString(R.string.main_select_first_service_desc), getString(R.string.string_service_fragment)));
        SelectFirstFragmentAdapter adapter = new SelectFirstFragmentAdapter(pages);
        // The stored page is highlighted first (default 1).
        adapter.selectedPosition = SPUtils.getInt(1, "selectFragmentType", requireContext());
        RecyclerView list = view.findViewById(R.id.rv_select_first);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_select_confirm).setOnClickListener(new SelectFirstClickListener(this, adapter, 0));
        view.findViewById(R.id.tv_select_skip).setOnClickListener(new SelectFirstClickListener(this, adapter, 1));
    }

    /** Confirm: the selected row becomes the home page. */
    public void onPrimaryClick(SelectFirstFragmentAdapter adapter) {
        SPUtils.putInt2(adapter.selectedPosition, "selectFragmentType", requireContext());
        EventBus.getDefault().post(new SelectMainPageEvent());
        requireActivity().finish();
    }

    /** Skip: the home page stays as stored. */
    public void onSecondaryClick(SelectFirstFragmentAdapter adapter) {
        requireActivity().finish();
    }
}
