/*
 * Sends program search requests and hands their results to the view. searchPrograms routes
 * RTFSearchParams through RTFSearchLogic via the inherited sendRequest. onSuccess accepts only
 * replies named by that class and casts them to ChoiceListResult. Errors pass to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RTFSearchLogic;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper;

public class RftSearchPresenter extends BasePresenter<RftSearchWrapper.View> implements RftSearchWrapper.Presenter {

	public RftSearchPresenter( Context context, RftSearchWrapper.View view ) {
		super( context, view );
	}

	@Override
	public final void onSuccess( String class_name, BaseResponse data, Parcelable jsonElement ) {
		// Any other class name is ignored, so only search replies reach handleSearchProgramList.
		if ( RTFSearchLogic.class.getName().equals( class_name ) ) {
			view.handleSearchProgramList( ( ChoiceListResult ) data );
		}
	}

	@Override
	public final void searchPrograms( RTFSearchParams params ) {
		sendRequest( params, RTFSearchLogic.class );
	}

	@Override
	public final void handleError( boolean refresh, String url, int code, String eror ) {
		view.handleError( refresh, url, code, eror );
	}

}
