/*
 * Places children left to right and wraps them onto a new row whenever the next child, with its
 * horizontal margins, would pass the width inside the padding. onMeasure applies this greedy rule
 * to size the container from the widest row and the sum of row heights. onLayout repeats it
 * against the actual width, stores each row's views and height in rowViews and rowHeights, then
 * positions the rows top to bottom. Both passes skip GONE children, and each child's layout params
 * must be MarginLayoutParams because both passes cast to that type.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt from scratch on every onLayout. Entry i of rowHeights is the tallest child, plus
     * vertical margins, in row i of rowViews.
     */
    public final ArrayList<List<View>> rowViews = new ArrayList<>();
    public final ArrayList<Integer>rowHeights=new ArrayList<>();


    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(),attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in measure and
        // layout hold.
        return p instanceof MarginLayoutParams;
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        rowViews.clear();
        rowHeights.clear();
        int viewWidth=getWidth();

        int lineWidth=0;
        int lineHeight=0;

        List<View>lineViews=new ArrayList<>();
        int childCount=getChildCount();
        for (int i = 0; i <childCount ; i++) {
            View child=getChildAt(i);
            if (child.getVisibility()==View.GONE) {
                continue;
            }
            MarginLayoutParams lp= (MarginLayoutParams) child.getLayoutParams();


            int childWidth=child.getMeasuredWidth();
            int childHeight=child.getMeasuredHeight();
            // Wrap test example: with 300px available and three 120px children without margins,
            // the third gives 240 + 120 = 360 > 300, so the rows are [A, B] and [C]. A child wider
            // than the row still gets a row to itself. If that child is first, an empty
            // zero-height row is recorded ahead of it, which adds no offset.
            if (lineWidth+childWidth+lp.leftMargin+lp.rightMargin > viewWidth-getPaddingLeft()-getPaddingRight()){
                rowHeights.add(lineHeight);
                rowViews.add(lineViews);
                lineWidth=0;
                lineHeight=childHeight+lp.topMargin+lp.bottomMargin;
                lineViews=new ArrayList<>();
            }
            lineWidth+=childWidth+lp.leftMargin+lp.rightMargin;
            lineHeight=Math.max(lineHeight,childHeight+lp.topMargin+lp.bottomMargin);
            lineViews.add(child);
        }

        // Flushes the row still open when the loop ends; with no visible children this yields one
        // empty row of height 0.
        rowHeights.add(lineHeight);
        rowViews.add(lineViews);
        int left=getPaddingLeft();
        int top=getPaddingTop();
        //进行布局
        int rowCount= rowViews.size();
        for (int i = 0; i < rowCount; i++) {
            List<View>views=rowViews.get(i);
            int rowHeight=rowHeights.get(i);
            for (int j = 0; j < views.size(); j++) {
                View child=views.get(j);
                MarginLayoutParams lp= (MarginLayoutParams) child.getLayoutParams();

                int cLeft=left+lp.leftMargin;
                // Children are top-aligned within their row; a shorter child is not centered
                // against the row height.
                int cTop=top+lp.topMargin;

                child.layout(cLeft,cTop,cLeft+child.getMeasuredWidth(),cTop+child.getMeasuredHeight());
                left+=child.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
            }
            left =getPaddingLeft();
            top+=rowHeight;
        }



    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width=0;
        int height=0;
        int lineWidth=0;
        int lineHeight=0;

        int childCount=getChildCount();
        for (int i = 0; i <childCount ; i++) {
            View child=getChildAt(i);
            if (child.getVisibility()==View.GONE) {
                continue;
            }
            // measureChild accounts for this view's padding but not the child's margins, which are
            // added to the child size below.
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams lp= (MarginLayoutParams) child.getLayoutParams();
            int childWidth=child.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
            int childHeight=child.getMeasuredHeight()+lp.topMargin+lp.bottomMargin;
            // Same wrap rule as onLayout, but checked against the spec size rather than the final
            // width.
            if (lineWidth+childWidth>widthSize-getPaddingLeft()-getPaddingRight()) {
                //开启新的一行
                width=Math.max(width,lineWidth);
                height+=lineHeight;

                lineWidth=childWidth;
                lineHeight=childHeight;

            } else {
                lineWidth+=childWidth;
                lineHeight=Math.max(lineHeight,childHeight);
            }


        }
        //最后一行
        width=Math.max(lineWidth,width);
        height+=lineHeight;
        //确定容器尺寸
        width=widthMode== MeasureSpec.EXACTLY?widthSize:width+getPaddingLeft()+getPaddingRight();
        height=heightMode== MeasureSpec.EXACTLY?heightSize:height+getPaddingTop()+getPaddingBottom();

        setMeasuredDimension(width,height);
    }


}
