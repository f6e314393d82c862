/*
 * Swaps one fragment at a time into fl_container: AuxiliarySearchFragment suggestions while the
 * user types and SearchMainFragment results on search. searchedKey is the shared state tying these
 * together: search, onAuxiliaryClick and onEvent set or reuse it, and the text watcher compares
 * the field against it so that text equal to the shown results does not bring suggestions back. A
 * SearchEvent from EventBus stores the picked range and reruns the current search, so the
 * registration in initData must be matched by the unregistration in onDestroy.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.fragment.AuxiliarySearchFragment;
import com.dravator.basic.main.search.fragment.SearchMainFragment;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The search screen: keyword suggestions while typing, and on search the results for the key in the
 * channel of "channelId" (extras "search" searches at once, "isHome" adds the whole-site tab).
 */
@Route(path = "/main/searchActivity")
public class ClassifySearchActivity extends BaseActivity<BasePresenter> implements AuxiliarySearchFragment.OnAuxiliarySearchClickListener {

    public EditText etSearch;
    public String channelId;
    public boolean isHome;
    /** The key of the results shown; typing another one shows suggestions for it. */
    public String searchedKey = "";
    /** The release date range picked in the results' filter. */
    public SearchEvent searchEvent;

    @Override
    public int getContentView() {
        return R.layout.activity_classify_search;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        channelId = getIntent().getStringExtra("channelId");
        isHome = getIntent().getBooleanExtra("isHome", false);
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        // Returns true, consuming the action, only for the keyboard's search key with a non-empty
        // key; other actions fall through to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH
                && search(etSearch.getText().toString().trim()));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Skipping text equal to searchedKey matters when onAuxiliaryClick fills the
                // field: it sets searchedKey before setText, so the watcher that setText fires
                // sees an equal key and leaves the results in place.
                if (!TextUtils.isEmpty(key) && !key.equals(searchedKey)) {
                    AuxiliarySearchFragment fragment = new AuxiliarySearchFragment();
                    Bundle args = new Bundle();
                    args.putString("search_key", key);
                    fragment.setArguments(args);
                    fragment.activity = ClassifySearchActivity.this;
                    show(fragment);
                }
            }
        });
        // A "search" extra goes through onAuxiliaryClick so the field shows the keyword as well as
        // the results.
        String keyword = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(keyword)) {
            onAuxiliaryClick(keyword);
        }
    }

    /** Shows the results of keyword; an empty one is refused with a hint. */
    public boolean search(String keyword) {
        // Callers pass trimmed text, so a key of only spaces is refused here too.
        if (TextUtils.isEmpty(keyword)) {
            HToast.show(getString(R.string.text_search_key_word));
            return false;
        }
        searchedKey = keyword;
        DeviceUtils.hideSoftInput(this, etSearch);
        SearchMainFragment fragment = SearchMainFragment.newInstance(channelId, keyword, isHome, true);
        // searchEvent is null until a range is picked, so the first search carries no range.
        fragment.getArguments().putSerializable("search_event", searchEvent);
        show(fragment);
        return true;
    }

    @Override
    public void onAuxiliaryClick(String keyword) {
        searchedKey = keyword;
        etSearch.setText(keyword);
        search(keyword);
    }

    /** A picked release date range searches the shown key again within it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        searchEvent = event;
        // If nothing was searched yet, searchedKey is "" and search only shows the hint.
        search(searchedKey);
    }

    public void show(Fragment fragment) {
        // commitAllowingStateLoss avoids the exception a commit after onSaveInstanceState would
        // throw, at the cost that the swap may be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
