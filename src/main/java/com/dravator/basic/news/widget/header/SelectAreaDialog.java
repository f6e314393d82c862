/*
 * Dialog type built on AppCompatDialog. It declares a listener interface with no methods, two
 * nested click listeners and a nested Runnable. Its constructor is protected, so only subclasses
 * or code in this package can create one.
 */
package com.dravator.basic.news.widget.header;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public class SelectAreaDialog extends AppCompatDialog {

    protected SelectAreaDialog() {
        super(null, 0);
    }

    public interface OnClickListener {
    }

    static class FirstClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            throw null;
        }
    }

    static class SecondClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            throw null;
        }
    }

    static class Task implements Runnable {

        @Override
        public final void run() {
            throw null;
        }
    }
}
