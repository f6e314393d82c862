/*
 * Pager of picture fragments built from one comma-joined string extra. initData splits the string
 * into photos, clamps the start index into range, and builds a PhotoDetailFragment for each page
 * carrying its address. A counter text is kept up to date on each page change. The adapter, the
 * page listener and the first counter all read the photos array, so it is filled before the
 * adapter is attached.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.PhotoDetailFragment;

/**
 * Pictures to swipe through: extras "picString" (addresses joined by commas), "photo_index" (the
 * first one shown) and "isBottomNumShow" (the "n/total" line at the bottom).
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends BaseActivity {
    public String[] photos;

    @Override
    public int getContentView() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initData() {
        String picString = getIntent().getStringExtra("picString");
        // A missing or empty string gives no pages. split drops trailing empty strings, so "a,b,"
        // gives two addresses, while "a,,b" keeps an empty middle entry.
        photos = TextUtils.isEmpty(picString) ? new String[0] : picString.split(",");
        // Clamps to the last page, then up to zero. With 3 photos, an index of 7 becomes 2 and -1
        // becomes 0. With no photos, min gives -1 and max lifts it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("photo_index", 0), photos.length - 1));
        TextView tvNum = findViewById(R.id.tv_photo_num);
        // The counter is hidden unless the extra is true, but its text is still updated either
        // way.
        tvNum.setVisibility(getIntent().getBooleanExtra("isBottomNumShow", false) ? View.VISIBLE : View.GONE);
        ViewPager pager = findViewById(R.id.vp_photo);
        // Only the current page's fragment reaches the resumed state; the other pages stay
        // started.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", photos[position]);
                Fragment fragment = new PhotoDetailFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return photos.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the first page shows "1/" and the total.
                tvNum.setText((position + 1) + "/" + photos.length);
            }
        });
        pager.setCurrentItem(index);
        // Sets the counter for the starting page directly: with index 1 of 3 photos it shows
        // "2/3".
        tvNum.setText((index + 1) + "/" + photos.length);
    }
}
