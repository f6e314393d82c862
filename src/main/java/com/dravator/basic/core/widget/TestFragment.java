/*
 * A fragment registered with ARouter at /core/TestFragment that inflates fragment_test and shows
 * one string from its arguments in a TextView. newInstance is how that string is passed. With no
 * arguments, or with a null or empty string, the TextView keeps the text from its layout.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseAbsFragment;

@Route(path = "/core/TestFragment")
public class TestFragment extends BaseAbsFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TextView tv;

    public TestFragment() {
        // Required empty public constructor
    }

    private void bindView(View v) {
        // Must run before the arguments are read, because tv is null until it does.
        tv = v.findViewById(R.id.tv);
    }

    /**
     * Both strings go into the arguments, but only text is read, in onCreateView.
     */
    public static TestFragment newInstance(String text, String param2) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, text);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_test, container, false);
        bindView(root);
        // getArguments() is null when the fragment was built with the no-arg constructor rather
        // than newInstance.
        if (getArguments() != null) {
            String text = getArguments().getString(ARG_PARAM1);
            if (!TextUtils.isEmpty(text)) {
                tv.setText(text);
            }
        }
        return root;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }
}
