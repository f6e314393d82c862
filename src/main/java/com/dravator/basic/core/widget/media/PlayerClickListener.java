/*
 * Callbacks for a player's detail, previous, next and close clicks.
 */
package com.dravator.basic.core.widget.media;

public interface PlayerClickListener {

    void onDetail();

    void onPrev();

    void onNext();

    void onClose();
}
