// Stand-in for Android-PickerView: picks one item of a list on a wheel.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheelsContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * This stub takes a single list on one wheel, so onSubmit always reports 0 for options2 and
     * options3. The library also has setPicker overloads for linked second and third lists on
     * their own wheels.
     */
    public void setPicker(List<T> optionsItems) {
        wheel.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        wheel.setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
    }
}
