package com.dravator.basic.main.utils

import android.view.View
import com.beyondsw.lib.widget.StackCardsView
import com.dravator.basic.main.adapter.CardAdapter
import com.dravator.basic.main.utils.StackCardsMainUtil.removeStackCardView

class CardSwipeListener(val adapter: CardAdapter) : StackCardsView.OnCardSwipedListener {

    override fun VVUUUUVVV(view: View) {
    }

    override fun UVVVUUV() {
        // Fades the view out before it is removed.
        removeStackCardView(true)
    }

    override fun VVUUVUVU() {
        // Assumes at least one card remains. The front card is dropped, and the view is removed
        // without a fade when none are left.
        adapter.items.removeAt(0)
        adapter.refreshCards()
        if (adapter.cardCount() == 0) {
            removeStackCardView(false)
        }
    }

}
