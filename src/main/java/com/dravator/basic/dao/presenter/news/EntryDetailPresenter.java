/*
 * Requests an entry's detail and a timestamp through logic classes, and turns each callback in
 * onLogicResponse into a view call by matching the logic name. A detail counts as a success only
 * when both _success is set and the body status is 200.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.logic.news.RequestEntryTimeStampLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;

public class EntryDetailPresenter extends BasePresenter<EntryDetailWrapper.View> implements EntryDetailWrapper.Presenter{
	public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
		super(context, view);
	}

	@Override
	public final void requestEntryDetail(EntryDetailParams entryDetailParams) {
		sendRequest(entryDetailParams,RequestEntryDetailLogic.class);
	}

	@Override
	public final void requestEntryTimeStamp() {
		// Sends no parameters; the result returns in onLogicResponse under
		// RequestEntryTimeStampLogic's name.
		sendEmptyRequest(RequestEntryTimeStampLogic.class);
	}
	@Override
	public final void onLogicResponse(String logic, MResponse response, Parcelable requestParams) {
		if(RequestEntryDetailLogic.class.getName().equals(logic)){
			EntryDetailResult result = (EntryDetailResult)response;
			// For example, _success true with status 404 reports 404 and the server msg. _success
			// false with status 200 reports the transport _responseCode and _response instead.
			if(result._success && result.status == 200){
				view.handleEntryDetailResult(result);
			}else{
				if(result.status == 500 || result.status == 404){
					view.handleError(false,logic,result.status,result.msg);
				}else{
				view.handleError(false,logic,result._responseCode,result._response);
				}
			}
		}else if(RequestEntryTimeStampLogic.class.getName().equals(logic)){
			// The timestamp path checks only _success and reads no status field.
			if(response._success){
				view.handleEntryTimeStamp((TimeStampResult)response);
			}else{
				view.handleError(false,logic,response._responseCode,response._response);
			}
		}
	}

	@Override
	public final void handleError(boolean isOperateError, String logic,
			int errorCode, String errorMessage) {
		view.handleError(isOperateError,logic,errorCode,errorMessage);
		
	}
}
