/*
 * Base of the three form pages. When its view is created, it inflates the shared form and asks
 * CollectMediaInfoPresenter for the area list; handleGetArea then fills areas. Tapping the area
 * field builds the options picker once, using a CallbackDispatcher of dispatchKind with this
 * fragment and a MultiTypeListener of layoutKind, and then shows it. The static onOptionsSelected
 * stores the three picked indices and writes the first level's name into the field. The other view
 * callbacks are empty.
 */
package com.dravator.certification.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;

/**
 * A form page of MCertificationActivity: picks the region of the applicant from the server's areas
 * (CollectMediaInfoPresenter); the pages differ in their picker kinds and title.
 */
public abstract class McAreaFragment extends Fragment implements CollectMediaInfoWrapper.View {
    /**
     * Given to CallbackDispatcher together with this fragment; the subclasses pass 19, 20 and 21.
     */
    private final int dispatchKind;
    /**
     * Given to MultiTypeListener for the picker layout; the subclasses pass 0, 1 and 2.
     */
    private final int layoutKind;
    /**
     * Only handleGetArea adds to this list, and it appends, so each answer adds its areas after
     * any already here.
     */
    public final ArrayList<AreaBean> areas = new ArrayList<>();
    /**
     * Holds the three picked levels; -1 means nothing has been picked yet.
     */
    public final int[] areaOptions = {-1, -1, -1};
    /**
     * Built on the first tap and reused after that.
     */
    private OptionsPickerView<AreaBean> areaPicker;
    private CollectMediaInfoPresenter presenter;

    McAreaFragment(int dispatchKind, int layoutKind) {
        this.dispatchKind = dispatchKind;
        this.layoutKind = layoutKind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mc_certification, container, false);
        view.findViewById(R.id.tv_mc_area).setOnClickListener(v -> showAreaPicker());
        presenter = new CollectMediaInfoPresenter(requireContext(), this);
        // Asked each time the view is created, not once per fragment.
        presenter.requestAreaList();
        return view;
    }

    @Override
    public void handleGetArea(AreaListBean areaListBean) {
        // A reply with a null list leaves areas unchanged.
        if (areaListBean.getAreas() != null) {
            areas.addAll(areaListBean.getAreas());
        }
    }

    @Override
    public void handleOpenPictureSelector(Uri uri, int flag) {
    }

    @Override
    public void handleUploadMediaIcon(String filePath) {
    }

    @Override
    public void handleSendAuthCode(CommonResponse commonResponse) {
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse checkRegisterResponse) {
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
    }

    private void showAreaPicker() {
        // setPicker is called only here, when the picker is first built.
        if (areaPicker == null) {
            areaPicker = new OptionsPickerBuilder(requireContext(), new CallbackDispatcher(dispatchKind, this))
                    .setLayoutRes(R.layout.pickerview_mc_area, new MultiTypeListener(layoutKind))
                    .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView())
                    .build();
            areaPicker.setPicker(areas);
        }
        areaPicker.show();
    }

    static void setPickerTitle(View v, String title) {
        ((TextView) v.findViewById(R.id.tv_mc_picker_title)).setText(title);
    }

    /**
     * options1 indexes areas; options2 and options3 are stored but not shown. For example, picks
     * 2, 0, 5 store {2, 0, 5} and show the name of areas.get(2).
     */
    static void onOptionsSelected(McAreaFragment fragment, int options1, int options2, int options3) {
        fragment.areaOptions[0] = options1;
        fragment.areaOptions[1] = options2;
        fragment.areaOptions[2] = options3;
        ((TextView) fragment.requireView().findViewById(R.id.tv_mc_area)).setText(fragment.areas.get(options1).getPickerViewText());
    }
}
