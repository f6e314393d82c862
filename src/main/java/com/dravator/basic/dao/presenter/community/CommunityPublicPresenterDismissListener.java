/*
 * A dialog dismiss listener whose onDismiss is empty, so dismissing a dialog does nothing here.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.DialogInterface;

class CommunityPublicPresenterDismissListener implements DialogInterface.OnDismissListener {
    @Override
	public final void onDismiss(DialogInterface dialog) {
    }

}
