/*
 * Callbacks VoteMultipleView fires for a clicked item, chosen by whether it is selected.
 */
package com.dravator.xinhuasdk.widget.vote;

public interface VoteListener {
    /**
     * 选中投票框
     */
    void onItemSelected();


    /**
     * 反选投票框
     */
    void onItemDeselected();
}
