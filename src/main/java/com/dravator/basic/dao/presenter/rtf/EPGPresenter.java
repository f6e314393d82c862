/*
 * Sends EPG requests and hands the results to the EPG view. The two load methods send the same
 * EPGParams type through different logic classes. onSuccess sends a result from either of them to
 * the same view handler, so the view cannot tell which load produced it. Errors pass straight
 * through to the view.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestEPGLogic;
import com.dravator.basic.dao.logic.rtf.RequestOwnRecordSystemEPGLogic;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;

public class EPGPresenter extends BasePresenter<EPGWrapper.View> implements EPGWrapper.Presenter {

	public EPGPresenter( Context context, EPGWrapper.View view ) {
		super( context, view );
	}

	@Override
	public final void onSuccess( String class_name, BaseResponse data, Parcelable jsonElement ) {
		// Both logic class names are accepted here because loadEPG and loadEPGPage each reply with
		// an EPGResult.
		if ( RequestEPGLogic.class.getName().equals( class_name ) || RequestOwnRecordSystemEPGLogic.class.getName().equals( class_name ) ) {
			view.handleEPGResult( ( EPGResult ) data );
		}
	}

	@Override
	public final void loadEPG( EPGParams params ) {
		sendRequest( params, RequestEPGLogic.class );
	}

	@Override
	public final void loadEPGPage( EPGParams params ) {
		sendRequest( params, RequestOwnRecordSystemEPGLogic.class );
	}

	@Override
	public final void handleError( boolean refresh, String url, int code, String eror ) {
		view.handleError( refresh, url, code, eror );
	}

}
