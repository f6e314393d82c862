/*
 * Shows a bean-account detail screen: the balance passed in the launch intent, a month selector, a
 * record-type selector and a BeansDetailFragment that lists records. Tapping a selector row opens
 * a bottom picker. The picker callbacks go through updateTime and updateType, which store the
 * chosen month and type code. They ask the fragment to reload only when a value changed and a
 * month is set. initData binds views, loads the type list, adds the fragment and applies the type
 * before the month, so the first load happens once.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.BeansDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Route(path = "/me/activity/BeansDetailActivity")
public class BeansDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageButton left_btn;
    private TextView title_tv;
    private TextView tv_balance;

    private LinearLayout ll_time;
    private TextView tv_month,tv_your;
    private LinearLayout ll_type;
    private TextView tv_type;

    private View mLlTime;
    private View mLlType;

    private TimePickerView timePickerView;
    private OptionsPickerView<String> optionsPickerView;

    private BeansDetailFragment fragment;
    private List<String> typeList;

    /**
     * Produces six characters, four for the year then two for the month; updateTime splits the
     * string at index 4 to fill the month and year labels.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
    /**
     * time stays empty until updateTime first runs, which blocks fragment reloads until then. type
     * starts at -1, a value updateType never produces, so its first call always counts as a
     * change.
     */
    private String time = "",type="-1";

    @Override
    public int getContentView() {
        return R.layout.activity_beans_detail;
    }

    @Override
    public void initData() {
        bindView(rootView);
        // Loaded before the options picker and updateType use it; each entry's position doubles as
        // the type code sent to the fragment.
        typeList = Arrays.asList(getResources().getStringArray(R.array.beans_detail_type));
        initToolbar();
        // The caller passes the balance as a ready-made string under KEY_BEAN, and it is shown
        // without formatting.
        String beanStr = getIntent().getStringExtra("KEY_BEAN");
        tv_balance.setText(beanStr);

        initFragment();

        initTimePicker();
        initOptionsPicker();
        // The type goes first: it sets type to empty without reloading, because no month is stored
        // yet. updateTime then stores the current month and triggers the single initial
        // refreshData(month, ""). In the reverse order the fragment would load twice, first with
        // type -1.
        updateType(0,typeList.get(0));
        updateTime(new Date(System.currentTimeMillis()));
    }


    @Override
    public boolean fullScreen() {
        return true;
    }

    private void bindView(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
        left_btn = rootView.findViewById(R.id.left_btn);
        title_tv = rootView.findViewById(R.id.title_tv);
        tv_balance = rootView.findViewById(R.id.tv_balance);
        ll_time = rootView.findViewById(R.id.ll_time);
        tv_month = rootView.findViewById(R.id.tv_month);
        tv_your = rootView.findViewById(R.id.tv_your);
        ll_type = rootView.findViewById(R.id.ll_type);
        tv_type = rootView.findViewById(R.id.tv_type);

        this.mLlTime = rootView.findViewById(R.id.ll_time);
        this.mLlType = rootView.findViewById(R.id.ll_type);


        // Codes 0 and 1 both route to onViewClick, which picks the picker to show from the clicked
        // view's id.
        mLlTime.setOnClickListener(new BeansDetailClickListener(0));
        mLlType.setOnClickListener(new BeansDetailClickListener(1));
    }

    private void initFragment() {
        fragment = new BeansDetailFragment();
        // The fragment must exist before updateTime or updateType can call refreshData on it.
        addFragment(R.id.fragment_container,fragment);
    }

    private void initToolbar() {
        SystemBarUtils.addStatusBarPadding(this,toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#FF2F69AA"));
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_white);
        left_btn.setOnClickListener(new BeansDetailClickListener(2));

        title_tv.setText(getText(R.string.mine_account));
        title_tv.setTextSize(17);
        title_tv.setTextColor(getColor(R.color.white));
    }

    private void initTimePicker() {
        TimePickerBuilder builder=new TimePickerBuilder(this, new BeansDetailTimeSelected());

        // year and month only
        builder.setType(new boolean[]{ true, true,false,false,false,false });

        builder.setCancelText("取消");//取消按钮文字
        builder.setSubmitText("确认");//确认按钮文字

        builder.setTitleBgColor(getColor(R.color.white));

        builder.setCancelColor(getColor(R.color.black_p90));
        builder.setSubmitColor(AppThemeInstance.getInstance().getAppThemeColor());//确定按钮文字颜色
        // Both pickers attach to the activity's content view, so they overlay this screen.
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));

        timePickerView=builder.build();
    }

    private void initOptionsPicker() {
        OptionsPickerBuilder builder=new OptionsPickerBuilder(this, new BeansDetailRecordType());

        builder.setCancelText("取消");//取消按钮文字
        builder.setSubmitText("确认");//确认按钮文字

        builder.setTitleBgColor(getColor(R.color.white));

        builder.setCancelColor(getColor(R.color.black_p90));
        builder.setSubmitColor(AppThemeInstance.getInstance().getAppThemeColor());//确定按钮文字颜色
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));

        optionsPickerView=builder.build();
        // The list has a single level, so only the first index of the selection callback is
        // meaningful.
        optionsPickerView.setPicker(typeList);
    }

    /**
     * One listener class serves three targets, told apart by the code given at construction: 0 for
     * the month row, 1 for the type row, 2 for the back button.
     */
    private class BeansDetailClickListener implements View.OnClickListener{
        private int type = -1;
      BeansDetailClickListener(int type){
          this.type = type;
      }

        @Override
        public void onClick(View view) {
            // Codes other than 0, 1 and 2 do nothing.
            switch (type){
                case 0:
                case 1:
                    onViewClick(view);
                    break;
                case 2:
                    onBackPressed();
                    break;
            }
        }
    }

    private class BeansDetailTimeSelected implements OnTimeSelectListener {
        @Override
        public void onTimeSelect(Date date, View v) {
            updateTime(date);
        }
    }

    private class BeansDetailRecordType implements OnOptionsSelectListener {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // options1 is the position in typeList and becomes the type code inside updateType.
            updateType(options1,typeList.get(options1));

        }
    }

    /**
     * These helpers repeat the listener's three actions: the first two open a picker by view id,
     * the third goes back.
     */
    static void onFirstClick(BeansDetailActivity activity, View view) {
        activity.onViewClick(view);
    }

    static void onSecondClick(BeansDetailActivity activity, View view) {
        activity.onViewClick(view);
    }

    static void onThirdClick(BeansDetailActivity activity, View view) {
        activity.onBackPressed();
    }

    private void onViewClick(View view){
        if(view.getId()==R.id.ll_time){
            timePickerView.show();
        }else if(view.getId()==R.id.ll_type){
            optionsPickerView.show();
        }
    }

    /**
     * The labels update on every pick, but the fragment reloads only when the month string differs
     * from the stored one, so re-picking the same month changes nothing else.
     */
    private void updateTime(Date date){
        String timeStr = format.format(date);
        tv_month.setText(timeStr.substring(4));
        tv_your.setText("月/"+timeStr.substring(0,4));
        if (!timeStr.equals(time)){
            time = timeStr;
            if (!TextUtils.isEmpty(time)){
                fragment.refreshData(time,type);
            }
        }
    }

    /**
     * Position 0 becomes an empty code and position 3 becomes "3". The local named time holds this
     * type code, while the month is read through BeansDetailActivity.this.time. If no month is
     * stored yet, a changed code is only kept and is sent later by updateTime.
     */
    private void updateType(int index,String typeName){
        tv_type.setText(typeName);
        // the first entry means all types and is sent as an empty filter
        String time = index==0?"":String.valueOf(index);
        if (!time.equals(type)){
            type = time;
            if (!TextUtils.isEmpty(BeansDetailActivity.this.time)){
                fragment.refreshData(BeansDetailActivity.this.time,type);
            }
        }
    }
}
