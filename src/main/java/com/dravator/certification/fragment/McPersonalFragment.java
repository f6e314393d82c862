package com.dravator.certification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;

/** 个人认证 form page of MCertificationActivity: picks the region of the applicant. */
public class McPersonalFragment extends Fragment {
    public final ArrayList<AreaBean> areas = new ArrayList<>();
    public final int[] areaOptions = {-1, -1, -1};
    private OptionsPickerView<AreaBean> areaPicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mc_certification, container, false);
        view.findViewById(R.id.tv_mc_area).setOnClickListener(v -> showAreaPicker());
        return view;
    }

    private void showAreaPicker() {
        if (areaPicker == null) {
            areaPicker = new OptionsPickerBuilder(requireContext(), new CallbackDispatcher(21, this))
                    .setLayoutRes(R.layout.pickerview_mc_area, new MultiTypeListener(2))
                    .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView())
                    .build();
            areaPicker.setPicker(areas);
        }
        areaPicker.show();
    }

    public static void setupPickerLayout(View v) {
        ((TextView) v.findViewById(R.id.tv_mc_picker_title)).setText("请选择个人所在地区");
    }

    public static void onOptionsSelected(McPersonalFragment fragment, int options1, int options2, int options3) {
        fragment.areaOptions[0] = options1;
        fragment.areaOptions[1] = options2;
        fragment.areaOptions[2] = options3;
    }
}
