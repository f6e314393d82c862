/*
 * Prepares the PickerOptions that MyOptionsPickerView reads, storing the context and the selection
 * listener.
 */
package com.dravator.certification.widget;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class MyOptionsPickerBuilder {

    public final PickerOptions options;

    public MyOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.options = new PickerOptions(1);
        options.UVVUVVVVVVUUUV = context;
        // MyOptionsPickerView's submit handler invokes this listener with the three wheel indices.
        options.UVVVUUV = listener;
    }
}
