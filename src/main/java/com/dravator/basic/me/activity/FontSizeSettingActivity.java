/*
 * Lets the user pick one of four text sizes on a range bar and previews the choice on a sample
 * text view. initData reads the saved level, applies its size and thumb position, then listens for
 * changes. Each change goes through onRangeChange, which saves the level with setWordSize and then
 * resizes the preview. The saved level is always one more than the bar index.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;

@Route(path = "/me/FontSizeSettingActivity")
public class FontSizeSettingActivity extends BaseActivity {
    private RangeBar rangeBar;
    private View mIbBack;
    private TextView tv_detail;
    /**
     * Sizes in sp, indexed by bar position 0 to 3; saved level n maps to index n minus one.
     */
    private final int[] fontSizeArr = new int[]{13, 16, 19, 22};

    @Override
    public int getContentView() {
        return R.layout.activity_size_setting;
    }

    @Override
    public void initData() {
        bindView(rootView);
        tv_detail.setText(AppThemeInstance.getInstance().getDescription());
        // stored level is 1-based, defaults to 2
        int savedSize = SPUtils.getInt(2, "WORD_SIZE", activity);
        // The saved level must be between 1 and 4 for this index to land inside fontSizeArr.
        tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeArr[savedSize - 1]);
        rangeBar.setThumbIndices(savedSize - 1);//设置默认选中位置
        rangeBar.setOnRangeBarChangeListener((bar, leftPinIndex) -> onRangeChange(bar, leftPinIndex)); //设置滑动监听
    }

    private void bindView(View view) {
        rangeBar = view.findViewById(R.id.rangeBar);
        tv_detail = view.findViewById(R.id.tv_detail);
        mIbBack = view.findViewById(R.id.ib_back);
        mIbBack.setOnClickListener(this::onBindClick);
    }

    private void onBindClick(View view) {
        onClick(view);
    }

    /**
     * Static entry point that routes a bar index change through the same save-and-preview path as
     * the bar's own listener.
     */
    public static void onRangeIndexChanged(FontSizeSettingActivity activity, RangeBar rangeBar, int index) {
        activity.onRangeChange(rangeBar, index);
    }

    private void onRangeChange(RangeBar rangeBar, int leftPinIndex) {
        setWordSize(activity, leftPinIndex);
        // The size is only applied for indices 0 to 3; setWordSize likewise stores nothing for any
        // other index.
        if (leftPinIndex < fontSizeArr.length && leftPinIndex >= 0) {
            tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeArr[leftPinIndex]);
        }
    }

    private void onClick(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
        }
    }

    /**
     * Stores pos plus one under WORD_SIZE, for pos 0 to 3 only. For example, pos 2 stores 3, which
     * initData later reads back as fontSizeArr[2], 19 sp.
     */
    private void setWordSize(Activity activity, int pos) {
        switch (pos) {
            case 0:
                SPUtils.putInt2(1, "WORD_SIZE", activity);
                break;
            case 1:
                SPUtils.putInt2(2, "WORD_SIZE", activity);
                break;
            case 2:
                SPUtils.putInt2(3, "WORD_SIZE", activity);
                break;
            case 3:
                SPUtils.putInt2(4, "WORD_SIZE", activity);
                break;
            default:
                break;
        }
    }

}
