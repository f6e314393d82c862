/*
 * Marker interface with no methods. VoteSubView implements it.
 */
package com.dravator.xinhuasdk.widget.vote;

public interface VoteObserver {
}
