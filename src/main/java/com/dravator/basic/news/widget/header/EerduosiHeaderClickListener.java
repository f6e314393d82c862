/*
 * Click listener that forwards every tap to the header's handleClick; the variant number is
 * stored, but both switch branches make the same call, so all variants behave alike.
 */
package com.dravator.basic.news.widget.header;

import android.view.View;

public final class EerduosiHeaderClickListener implements View.OnClickListener {
    public final int variant;
    public final EerduosiHeader header;

    public EerduosiHeaderClickListener(EerduosiHeader eerduosiHeader, int i) {
        this.variant = i;
        this.header = eerduosiHeader;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.header.handleClick();
                return;
            default:
                this.header.handleClick();
                return;
        }
    }
}
