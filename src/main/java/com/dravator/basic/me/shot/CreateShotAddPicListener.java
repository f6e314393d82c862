/*
 * Supplies a handler for the grid image adapter's add-picture click callback.
 */
package com.dravator.basic.me.shot;

import com.dravator.basic.core.adapter.GridImageAdapter;

class CreateShotAddPicListener implements GridImageAdapter.onAddPicClickListener {
    @Override
    public void onAddPicClick() {
        throw null;
    }
}
