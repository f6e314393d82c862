/*
 * Callbacks that PkViewClickListener fires after it records a positive or negative vote.
 */
package com.dravator.xinhuasdk.widget.vote;

public interface PkListener {
    /**
     * pk阵营正方中点击
     */
    void onPositiveClick();


    /**
     * pk阵营反方中点击
     */
    void onNegativeClick();
}
