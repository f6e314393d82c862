/*
 * Receives activity-list replies and forwards them to the view. No request is sent from this
 * class. Only replies named by RftActivityLogic are handled, cast to RftBaseActivityResult, and
 * errors go straight to the view.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RftActivityLogic;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftActivityWrapper;

public class RftActivityListPresenter extends BasePresenter<RftActivityWrapper.View> implements RftActivityWrapper.Presenter {

	public RftActivityListPresenter( Context context, RftActivityWrapper.View view ) {
		super( context, view );
	}

	@Override
	public final void onSuccess( String class_name, BaseResponse data, Parcelable jsonElement ) {
		// Replies from any other logic class are ignored.
		if ( RftActivityLogic.class.getName().equals( class_name ) ) {
			view.handleActivityResult( ( RftBaseActivityResult ) data );
		}
	}

	@Override
	public final void handleError( boolean refresh, String url, int code, String eror ) {
		view.handleError( refresh, url, code, eror );
	}

}
