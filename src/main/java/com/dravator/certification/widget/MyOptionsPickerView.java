/*
 * Shows a picker with three linked wheels, built from a PickerOptions such as the one
 * MyOptionsPickerBuilder prepares. The constructor picks either the default header, with title and
 * submit and cancel buttons styled from the options, or a custom layout handed to the options'
 * VVUUVUVU. It then wraps the optionspicker container in WheelOptions and gives all three wheels
 * the same style. setPicker loads the data, and onClick reports the selected indices to the
 * options' listener. After either button, UVVVUUV() runs.
 */
package com.dravator.certification.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

public class MyOptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public final WheelOptions wheelOptions;

    public MyOptionsPickerView(PickerOptions options) {
        super(options.UVVUVVVVVVUUUV);
        // Every later step reads its settings from UUVUVVUVUUUUU, so it is assigned before the
        // base calls and the inflation.
        UUVUVVUVUUUUU = options;
        Context context = UUVUVVUVUUUUU.UVVUVVVVVVUUUV;
        VVUUVUVU();
        VVUUUUVVV();

        // A null VVUUVUVU selects the built-in header. Otherwise the inflated view is passed to
        // VVUUVUVU.UVVVUUV to set up.
        if (UUVUVVUVUUUUU.VVUUVUVU == null) {

            LayoutInflater.from(context).inflate(UUVUVVUVUUUUU.VUUVV, UVUVV);
            TextView tvTitle = (TextView) UVUVV.findViewById(R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) UVUVV.findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) UVUVV.findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) UVUVV.findViewById(R.id.btnCancel);
            // onClick dispatches on these tags, so both branches must set them on each button.
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // A null or empty option text falls back to the library's default string. For example,
            // an empty VVUUVVVVU labels the button with pickerview_submit.
            btnSubmit.setText(TextUtils.isEmpty(UUVUVVUVUUUUU.VVUUVVVVU) ? context.getResources().getString(R.string.pickerview_submit) : UUVUVVUVUUUUU.VVUUVVVVU);
            btnCancel.setText(TextUtils.isEmpty(UUVUVVUVUUUUU.UVUVVUVUUVV) ? context.getResources().getString(R.string.pickerview_cancel) : UUVUVVUVUUUUU.UVUVVUVUUVV);
            tvTitle.setText(TextUtils.isEmpty(UUVUVVUVUUUUU.VVUUUVUVV) ? "" : UUVUVVUVUUUUU.VVUUUVUVV);
            btnSubmit.setTextColor(UUVUVVUVUUUUU.UVVUUUVV);
            btnCancel.setTextColor(UUVUVVUVUUUUU.UVVUUVVVU);
            // The title colour and the three text sizes are fixed here and ignore the options.
            tvTitle.setTextColor(-16777216);
            rv_topbar.setBackgroundColor(UUVUVVUVUUUUU.UUUUUVUUVVVVV);
            btnSubmit.setTextSize(17);
            btnCancel.setTextSize(17);
            tvTitle.setTextSize(18);

        } else {
            View customView = LayoutInflater.from(context).inflate(UUVUVVUVUUUUU.VUUVV, UVUVV);
            UUVUVVUVUUUUU.VVUUVUVU.UVVVUUV(customView);
            Button btnSubmit = (Button) customView.findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) customView.findViewById(R.id.btnCancel);
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }
        // Both branches inflate into UVUVV, so the wheel container is looked up there either way.
        LinearLayout optionspicker = (LinearLayout) UVUVV.findViewById(R.id.optionspicker);

        optionspicker.setBackgroundColor(UUVUVVUVUUUUU.VUUVVVVVVVUU);
        wheelOptions = new WheelOptions<>(optionspicker);

        // The same settings go to all three wheels, UVVVUUV, VVUUUUVVV and VVUUVUVU, keeping the
        // columns visually identical.
        wheelOptions.UVVVUUV.setTextSize(UUVUVVUVUUUUU.UVUUUUUUVUUUVU);
        wheelOptions.VVUUUUVVV.setTextSize(UUVUVVUVUUUUU.UVUUUUUUVUUUVU);
        wheelOptions.VVUUVUVU.setTextSize(UUVUVVUVUUUUU.UVUUUUUUVUUUVU);


        wheelOptions.UVVVUUV.setItemsVisibleCount(UUVUVVUVUUUUU.UUVUVVUVUUUUU);
        wheelOptions.VVUUUUVVV.setItemsVisibleCount(UUVUVVUVUUUUU.UUVUVVUVUUUUU);
        wheelOptions.VVUUVUVU.setItemsVisibleCount(UUVUVVUVUUUUU.UUVUVVUVUUUUU);
        wheelOptions.UVVVUUV.setAlphaGradient(false);
        wheelOptions.VVUUUUVVV.setAlphaGradient(false);
        wheelOptions.VVUUVUVU.setAlphaGradient(false);
        wheelOptions.UVVVUUV.setTextXOffset(0);
        wheelOptions.VVUUUUVVV.setTextXOffset(0);
        wheelOptions.VVUUVUVU.setTextXOffset(0);
        // No wheel wraps around, so scrolling stops at the first and last items.
        wheelOptions.UVVVUUV.setCyclic(false);
        wheelOptions.VVUUUUVVV.setCyclic(false);
        wheelOptions.VVUUVUVU.setCyclic(false);
        wheelOptions.UVVVUUV.setTypeface(UUVUVVUVUUUUU.UVUVV);
        wheelOptions.VVUUUUVVV.setTypeface(UUVUVVUVUUUUU.UVUVV);
        wheelOptions.VVUUVUVU.setTypeface(UUVUVVUVUUUUU.UVUVV);
        VUUVV();
        wheelOptions.UVVVUUV.setDividerColor(UUVUVVUVUUUUU.VUVVUVUUUU);
        wheelOptions.VVUUUUVVV.setDividerColor(UUVUVVUVUUUUU.VUVVUVUUUU);
        wheelOptions.VVUUVUVU.setDividerColor(UUVUVVUVUUUUU.VUVVUVUUUU);
        wheelOptions.UVVVUUV.setDividerType(UUVUVVUVUUUUU.UVVUUU);
        wheelOptions.VVUUUUVVV.setDividerType(UUVUVVUVUUUUU.UVVUUU);
        wheelOptions.VVUUVUVU.setDividerType(UUVUVVUVUUUUU.UVVUUU);
        wheelOptions.UVVVUUV.setLineSpacingMultiplier(1.6F);
        wheelOptions.VVUUUUVVV.setLineSpacingMultiplier(1.6F);
        wheelOptions.VVUUVUVU.setLineSpacingMultiplier(1.6F);
        wheelOptions.UVVVUUV.setTextColorOut(-5723992);
        wheelOptions.VVUUUUVVV.setTextColorOut(-5723992);
        wheelOptions.VVUUVUVU.setTextColorOut(-5723992);
        wheelOptions.UVVVUUV.setTextColorCenter(UUVUVVUVUUUUU.UVUUVUUV);
        wheelOptions.VVUUUUVVV.setTextColorCenter(UUVUVVUVUUUUU.UVUUVUUV);
        wheelOptions.VVUUVUVU.setTextColorCenter(UUVUVVUVUUUUU.UVUUVUUV);
        wheelOptions.UVVVUUV.VUUVUVUVVVU = false;
        wheelOptions.VVUUUUVVV.VUUVUVUVVVU = false;
        wheelOptions.VVUUVUVU.VUUVUVUVVVU = false;


    }

    /**
     * Left empty, so this base-class hook does nothing for this picker.
     */
    @Override
    public final void UVUUUVU() {
    }


    /**
     * The nesting adds one level per wheel: options1Items is a flat list, options2Items holds one
     * list per entry, and options3Items one list of lists.
     */
    public final void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        WheelOptions op = wheelOptions;
        op.VVUUVUVU(options1Items, options2Items,
                options3Items);
        // The wheels are given their data first, and only then is VVUUUUVVV() called on them.
        wheelOptions.VVUUUUVVV();
    }

    @Override
    public final void onClick(View v) {
        // Only the two buttons tagged in the constructor use this listener, so the tag is always
        // "submit" or "cancel".
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            if (UUVUVVUVUUUUU.UVVVUUV != null) {
                // The array is read at indices 0 to 2. For example, wheels resting at 2, 0 and 1
                // reach the listener as (2, 0, 1).
                int[] optionsCurrentItems = wheelOptions.UVVVUUV();
                UUVUVVUVUUUUU.UVVVUUV.VVUUUUVVV(optionsCurrentItems[0], optionsCurrentItems[1],optionsCurrentItems[2]);
            }
        } else if (tag.equals("cancel")) {
            // cancel only closes the picker
        }
        // This runs after both tags, so submit also goes through it once the listener has been
        // called.
        UVVVUUV();
    }


}
