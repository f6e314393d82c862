/*
 * Popup built from the popup_arrow layout. It places its arrow image on every layout pass:
 * onPopupLayout works out whether the popup sits above or below the anchor, then shows, moves and
 * rotates the arrow toward it. For a popup below the anchor, a positive arrowOffset is used first,
 * then a positive arrowX, then a rule based on the description width. showAt asks for placement
 * below the anchor, and the views are looked up in onViewCreated and again by initViews.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.PopupUiUtils;

/**
 * Popup window holding an arrow image and a description. The arrow is repositioned each time
 * onPopupLayout receives anchor and popup bounds.
 */
public class PopupArrow extends BasePopupWindow {

    public ImageView arrowView;
    public TextView descView;
    /**
     * A positive value is used directly as the arrow's x translation and takes precedence over
     * arrowX; zero or a negative value falls through to the next rule.
     */
    public int arrowOffset = 0;
    /** Screen x of the arrow's centre; 0 leaves the computed placement. */
    public int arrowX;

    public PopupArrow(Context context) {
        super(context, 0, 0);
        setContentView(createPopupById(R.layout.popup_arrow));
    }

    public void setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
    }

    public void initViews() {
        arrowView = findViewById(R.id.iv_arrow);
        descView = findViewById(R.id.tv_desc);
    }

    /** Shows the popup below the anchor. */
    public void showAt(View anchor) {
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow(anchor);
    }

    @Override
    public final void onViewCreated(View contentView) {
        arrowView = findViewById(R.id.iv_arrow);
        descView = findViewById(R.id.tv_desc);
    }

    @Override
    public final void onPopupLayout(Rect anchorBounds, Rect popupBounds) {
        int gravity = PopupUiUtils.computeGravity(anchorBounds, popupBounds);
        // Only TOP and BOTTOM are handled; any other vertical gravity leaves the arrow as it was
        // after the last layout.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                arrowView.setVisibility(View.VISIBLE);
                // Above the anchor, the arrow is centred on the anchor width; for example, an
                // anchor 200 wide and an arrow 20 wide give x = 90. It sits at the anchor-height
                // offset without rotation.
                arrowView.setTranslationX((anchorBounds.width() - arrowView.getWidth()) >> 1);
                arrowView.setTranslationY(anchorBounds.height() - arrowView.getHeight());
                arrowView.setRotation(0f);
                break;
            case Gravity.BOTTOM: {
                arrowView.setVisibility(View.VISIBLE);
                if (arrowOffset > 0) {
                    arrowView.setTranslationY(0);
                    arrowView.setTranslationX(arrowOffset);
                } else if (arrowX > 0) {
                    arrowView.setTranslationY(0);
                    // Turns the screen x into an offset inside the popup so that the arrow's
                    // centre lands on arrowX; for example, arrowX 500, popup left 100 and an arrow
                    // 24 wide give 500 - 100 - 12 = 388.
                    arrowView.setTranslationX(arrowX - popupBounds.left - (arrowView.getWidth() >> 1));
                } else {
                    int descWidth = descView.getWidth();
                    arrowView.setTranslationY(0);
                    // The arrow is centred when twice the gap between the anchor and popup right
                    // edges is larger than the description width; for example, anchor right 900,
                    // popup right 600 and width 500 give 600 > 500, so the arrow is centred.
                    if ((anchorBounds.right - popupBounds.right) * 2 > descWidth) {
                        //计算箭头中间
                        arrowView.setTranslationX((anchorBounds.width() - arrowView.getWidth()) >> 1);
                    } else {
                        //否则自动偏移位置
                        Context context = getContext();
                        // 32dp in pixels, or 32 when no context is available
                        int margin = (int) (context != null
                                ? 32f * context.getResources().getDisplayMetrics().density + 0.5f : 32f);
                        // The first term is the popup's left edge. For example, popup left 100,
                        // anchor right 900, width 500 and margin 96 give 100 - (900 - 500 - 96) =
                        // -204.
                        int x = (popupBounds.right - popupBounds.width()) - (anchorBounds.right - descWidth - margin);
                        arrowView.setTranslationX(x);
                    }
                }
                // A rotation of 180 turns the arrow the opposite way from the above-anchor case,
                // since the popup here is below the anchor.
                arrowView.setRotation(180f);
            }
            break;
        }
    }
}
