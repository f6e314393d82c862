package com.dravator.basic.news.widget.header;

import android.view.View;

class SelectAreaDialog$2 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        throw null;
    }
}
