/*
 * Keeps the adapter in step with swipes on the card stack and, through StackCardsMainUtil, takes
 * the shared stack view away when the cards run out.
 */
package com.dravator.basic.main.utils

import android.view.View
import com.beyondsw.lib.widget.StackCardsView
import com.dravator.basic.main.adapter.CardAdapter
import com.dravator.basic.main.utils.StackCardsMainUtil.removeStackCardView

class CardSwipeListener(val adapter: CardAdapter) : StackCardsView.OnCardSwipedListener {

    override fun onCardScrolled(view: View, progress: Float, direction: Int) {
    }

    fun removeWithFade() {
        removeStackCardView(true)
    }

    override fun onCardDismiss(direction: Int) {
        // Drops the head of the list, which is treated as the card just swiped away.
        adapter.dataList.removeAt(0)
        adapter.notifyDataSetChanged()
        if (adapter.getCount() == 0) {
            removeStackCardView(false)
        }
    }

}
