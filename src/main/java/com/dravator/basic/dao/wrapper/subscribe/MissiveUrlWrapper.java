/*
 * Pairs an empty presenter with a view that gets String URLs for a missive and its upload, plus a
 * Uri and an int code for picture selection.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.net.Uri;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MissiveUrlWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMissiveUrl(String url);

        void handleOpenPictureSelector(Uri uri, int code);

        void handleUpLoadMissive(String url);
    }

    interface Presenter extends IBasePresenter {

    }
}
