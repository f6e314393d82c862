/*
 * Supplies a picker wheel's entries through the WheelAdapter contract: an item count, and the item
 * shown at each index.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.adapter.WheelAdapter;

public class TimeBucketAdapter implements WheelAdapter {

    @Override
    public final int getItemsCount() {
        throw null;
    }

    @Override
    public final Object getItem(int index) {
        throw null;
    }
}
