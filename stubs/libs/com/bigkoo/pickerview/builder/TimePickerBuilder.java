// Stand-in for Android-PickerView: configures and builds a time picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Only these settings reach the built picker, written straight onto its widgets. The library's
 * builder also sets the date, the date range, labels and more.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String cancelText;
    private String submitText;
    private Integer titleBgColor;
    private Integer cancelColor;
    private Integer submitColor;
    private ViewGroup decorView;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, type, listener);
        if (cancelText != null) view.btnCancel.setText(cancelText);
        if (submitText != null) view.btnSubmit.setText(submitText);
        if (titleBgColor != null) view.topBar.setBackgroundColor(titleBgColor);
        if (cancelColor != null) view.btnCancel.setTextColor(cancelColor);
        if (submitColor != null) view.btnSubmit.setTextColor(submitColor);
        view.decorView = decorView;
        return view;
    }
}
