/*
 * Lets the user pick a read-aloud speed on a tick bar. initData gives the bar one tick per speed
 * entry, places the thumb on the stored grade and shows that grade's name. Each later bar change
 * goes through onRangeIndexChanged, which stores the new index and refreshes the label.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

/**
 * The read-aloud speed: one stop per entry of broadcast_voice_list, saved as the grade
 * BROADCAST_VOICE_SPEED_GRADE (default 1, the normal speed) that the speech synthesizer reads.
 */
@Route(path = "/me/BroadcastSettingActivity")
public class BroadcastSettingActivity extends BaseActivity {
    public RangeBar rangeBar;
    public TextView tvSpeed;

    @Override
    public int getContentView() {
        return R.layout.activity_broadcast_setting;
    }

    @Override
    public void initData() {
        rangeBar = findViewById(R.id.rangeBar);
        tvSpeed = findViewById(R.id.tv_speed);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        String[] speeds = getResources().getStringArray(com.dravator.basic.common.R.array.broadcast_voice_list);
        rangeBar.setTickCount(speeds.length);
        int grade = SPUtils.getInt(1, "BROADCAST_VOICE_SPEED_GRADE", activity);
        rangeBar.setThumbIndices(grade);
        showSpeed(grade);
        rangeBar.setOnRangeBarChangeListener((bar, index) -> onRangeIndexChanged(this, bar, index));
    }

    private void showSpeed(int grade) {
        tvSpeed.setText(getResources().getStringArray(R.array.me_broadcast_speed_names)[grade]);
    }

    public static void onRangeIndexChanged(BroadcastSettingActivity activity, RangeBar rangeBar, int index) {
        String[] speeds = activity.getResources().getStringArray(com.dravator.basic.common.R.array.broadcast_voice_list);
        // An index outside 0 to length-1 of the speed list is dropped without saving. With five
        // entries, an index of 5 or -1 leaves both the stored grade and the label unchanged.
        if (index < 0 || index >= speeds.length) {
            return;
        }
        // Writes under the same key that initData reads, so reopening the screen puts the thumb
        // back on this index.
        SPUtils.putInt2(index, "BROADCAST_VOICE_SPEED_GRADE", activity);
        activity.showSpeed(index);
    }
}
