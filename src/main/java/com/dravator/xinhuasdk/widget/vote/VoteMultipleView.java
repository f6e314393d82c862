/*
 * A vertical LinearLayout that acts as the click listener for vote items and reports each click to
 * a VoteListener. The callback depends on the clicked view's selected state: onItemSelected if it
 * is selected, onItemDeselected if not. The constructor sets the orientation first. When
 * attributes are present, it then reads select and unselect colours, backgrounds, progress
 * backgrounds and an icon from the VoteMultipleView styleable, with fallback values.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dravator.xinhuasdk.R;

import java.util.ArrayList;

public class VoteMultipleView extends LinearLayout implements View.OnClickListener {


    public VoteListener voteListener;

    public VoteMultipleView(Context context) {
        this(context, null);
    }

    public VoteMultipleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteMultipleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        new ArrayList<>();

        setOrientation(VERTICAL);

        // Without XML attributes the constructor stops here, after the orientation is already set.
        if (attrs == null) {
            return;
        }


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoteMultipleView);

        int SelectTextColor = typedArray.getColor(R.styleable.VoteMultipleView_vote_SelectTextColor, Color.parseColor("#4A90E2"));
        int UnSelectTextColor = typedArray.getColor(R.styleable.VoteMultipleView_vote_UnSelectTextColor, Color.parseColor("#666666"));
        int SelectBg = typedArray.getResourceId(R.styleable.VoteMultipleView_vote_SelectBg, R.drawable.vote_select_bg);
        int UnSelectBg = typedArray.getResourceId(R.styleable.VoteMultipleView_vote_UnSelectBg, R.drawable.vote_unselect_bg);
        int SelectProgressBg = typedArray.getResourceId(R.styleable.VoteMultipleView_vote_SelectBg, R.drawable.vote_select_progress_view_bg);
        int UnSelectProgressBg = typedArray.getResourceId(R.styleable.VoteMultipleView_vote_UnSelectBg, R.drawable.vote_unselect_progress_view_bg);
        int SelectIcon = typedArray.getResourceId(R.styleable.VoteMultipleView_vote_SelectIcon, R.mipmap.vote_selected);
        typedArray.recycle();


    }

    @Override
    public final void onClick(View v) {
        if (voteListener != null) {

            // The branch follows the view's current selected flag, so any change to that flag must
            // happen before this listener runs.
            if (v.isSelected()) {
                // The clicked view's tag must hold an Integer. A null tag throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                int position = (int) v.getTag();
                voteListener.onItemSelected();
            } else {


                int position = (int) v.getTag();
                voteListener.onItemDeselected();
            }


        }


    }

    public void setVoteListener(VoteListener voteListener) {
        this.voteListener = voteListener;
    }
}
