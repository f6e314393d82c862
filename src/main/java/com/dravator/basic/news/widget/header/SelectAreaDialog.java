package com.dravator.basic.news.widget.header;

import androidx.appcompat.app.AppCompatDialog;

public class SelectAreaDialog extends AppCompatDialog {

    protected SelectAreaDialog() {
        super(null, 0);
    }

    public interface OnClickListener {
    }
}
