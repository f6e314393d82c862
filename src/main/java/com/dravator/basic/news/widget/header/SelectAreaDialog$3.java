package com.dravator.basic.news.widget.header;

class SelectAreaDialog$3 implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
