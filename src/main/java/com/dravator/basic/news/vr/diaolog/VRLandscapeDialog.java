/*
 * Shows a right-docked panel of model choices, highlights one choice and reports taps to a
 * listener. onCreateView inflates the layout, wires all eight labels to onClick and puts the first
 * seven into modelViews. onStart then turns the window into a 140dp column on the right at full
 * height, with no dim and a transparent background. A tap turns the label's id into a zero-based
 * index, passes it to the listener set through setmVrModelType and then highlights that index. The
 * starting highlight comes from the "select" argument, which falls back to 0.
 */
package com.dravator.basic.news.vr.diaolog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.news.R;

import java.util.ArrayList;

public class VRLandscapeDialog extends DialogFragment implements View.OnClickListener {
    public TextView model1Text;
    public TextView model2Text;
    public TextView model3Text;
    public TextView model4Text;
    public TextView model5Text;
    public TextView model6Text;
    public TextView model7Text;
    /**
     * Index highlighted when the view is built; it is read from the "select" argument, and is
     * otherwise left as is, which is 0 on a new instance.
     */
    public int selectedIndex;
    /**
     * Gets the zero-based index of each tapped label; while it is null, taps change nothing, not
     * even the highlight.
     */
    public VrModelType modelListener;

    /**
     * highlightModel walks this list by position, so its order must match the indexes that onClick
     * passes.
     */
    public final ArrayList modelViews = new ArrayList<>();

    @Override
    public void dismiss() {
        // Intentionally empty: programmatic dismissal is ignored.
    }

    /**
     * Gives the view at index full opacity and every other view half opacity; an index outside the
     * list leaves all of them at half.
     */
    public void highlightModel(int index){
        for (int i = 0; i < modelViews.size(); i++) {
            if (i == index){
                ((TextView)modelViews.get(i)).setAlpha(1f);
            }else {
                ((TextView)modelViews.get(i)).setAlpha(0.5f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids map to indexes 0 through 7 in label order; an id that matches none of them is
        // ignored.
        if (id == R.id.vr_model_1){

            if (modelListener != null) {
                modelListener.onModelSelected(0);
                highlightModel(0);
            }
        }else if (id == R.id.vr_model_2){

            if (modelListener != null) {
                modelListener.onModelSelected(1);
                highlightModel(1);
            }
        }else if (id == R.id.vr_model_3){

            if (modelListener != null) {
                modelListener.onModelSelected(2);
                highlightModel(2);
            }
        }else if (id == R.id.vr_model_4){

            if (modelListener != null) {
                modelListener.onModelSelected(3);
                highlightModel(3);
            }
        }else if (id == R.id.vr_model_5){

            if (modelListener != null) {
                modelListener.onModelSelected(4);
                highlightModel(4);
            }
        }else if (id == R.id.vr_model_6){

            if (modelListener != null) {
                modelListener.onModelSelected(5);
                highlightModel(5);
            }
        }else if (id == R.id.vr_model_7){

            if (modelListener != null) {
                modelListener.onModelSelected(6);
                highlightModel(6);
            }
        }else if (id == R.id.vr_model_8){

            if (modelListener != null) {
                modelListener.onModelSelected(7);
                highlightModel(7);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), com.dravator.basic.news.R.layout.dialog_vr_landscape, null);

        model1Text = contentView.findViewById(R.id.vr_model_1);
        model2Text = contentView.findViewById(R.id.vr_model_2);
        model3Text = contentView.findViewById(R.id.vr_model_3);
        model4Text = contentView.findViewById(R.id.vr_model_4);
        model5Text = contentView.findViewById(R.id.vr_model_5);
        model6Text = contentView.findViewById(R.id.vr_model_6);
        model7Text = contentView.findViewById(R.id.vr_model_7);
        TextView model8Text = contentView.findViewById(R.id.vr_model_8);

        // All eight labels share this fragment as their click handler, and onClick tells them
        // apart by view id.
        model8Text.setOnClickListener(this);
        model1Text.setOnClickListener(this);
        model2Text.setOnClickListener(this);
        model3Text.setOnClickListener(this);
        model4Text.setOnClickListener(this);
        model5Text.setOnClickListener(this);
        model6Text.setOnClickListener(this);
        model7Text.setOnClickListener(this);

        // Only seven labels go into the list, so highlightModel can only light indexes 0 to 6.
        modelViews.add(model1Text);
        modelViews.add(model2Text);
        modelViews.add(model3Text);
        modelViews.add(model4Text);
        modelViews.add(model5Text);
        modelViews.add(model6Text);
        modelViews.add(model7Text);

        // This runs on every view creation, so a rebuilt view highlights the argument's index
        // again and not the last tapped one.
        if (getArguments() != null){
            selectedIndex = getArguments().getInt("select",0);
        }
        highlightModel(selectedIndex);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim of zero keeps the content behind the panel fully visible.
        params.dimAmount = 0f;
        params.gravity = Gravity.RIGHT;
        params.width = DisplayUtil.dp2px(140f);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * The listener takes effect from the next tap on.
     */
    public void setmVrModelType(VrModelType modelListener) {
        this.modelListener = modelListener;
    }

    public interface VrModelType{
        void onModelSelected(int modeType);
    }
}
