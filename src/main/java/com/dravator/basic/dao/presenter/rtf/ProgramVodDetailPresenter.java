/*
 * Drives a program detail screen by requesting live info, program info, activities, an IM user
 * signature, a play count and the program list. Each load method hands its params and a logic
 * class to the inherited sendRequest. onSuccess picks the view handler by comparing class_name
 * with those same logic classes. Failures of any request go to the view's handleError unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddPlayCountLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFProgramInfoLogic;
import com.dravator.basic.dao.logic.rtf.RftActivityLogic;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;

public class ProgramVodDetailPresenter extends BasePresenter<ProgramVodDetailWrapper.View> implements ProgramVodDetailWrapper.Presenter {

	public ProgramVodDetailPresenter( Context context, ProgramVodDetailWrapper.View view ) {
		super( context, view );
	}

	@Override
	public final void loadRTFLiveInfo( RTFLiveInfoParams params ) {
		sendRequest( params, RequestRTFLiveInfoLogic.class );
	}

	@Override
	public final void loadActivity( RftActivityParams params ) {
		sendRequest( params, RftActivityLogic.class );
	}

	@Override
	public final void loadUserSig( LiveUserSignParams params ) {
		sendRequest( params, GetRftImUserSignLogic.class );
	}

	@Override
	public final void loadProgramInfo( RTFProgramInfoParams params ) {
		sendRequest( params, RequestRTFProgramInfoLogic.class );
	}

	@Override
	public final void onSuccess( String class_name, BaseResponse data, Parcelable jsonElement ) {
		if ( RequestRTFLiveInfoLogic.class.getName().equals( class_name ) ) {
			view.handleRTFLiveInfo( ( RTFLiveInfoResult ) data );
		} else if ( RequestRTFProgramInfoLogic.class.getName().equals( class_name )) {
			view.handleRTFLiveInfo( ( RTFLiveInfoResult ) data );
		} else if ( RequestProgramListLogic.class.getName().equals( class_name ) ) {
			view.handleVodProgramList( ( ProgramListResult ) data );
		} else if ( RftActivityLogic.class.getName().equals( class_name ) ) {
			view.handleActivityResult( ( RftBaseActivityResult ) data );
		} else if ( GetRftImUserSignLogic.class.getName().equalsIgnoreCase( class_name ) ) {
			view.handleGetUserSig( ( NewsLiveUserSigBean ) data );
		}
	}

	@Override
	public final void loadVodDetail( VodIdParams params ) {
		sendRequest( params, AddPlayCountLogic.class );
	}

	@Override
	public final void loadProgramList( ProgramListParams params ) {
		sendRequest( params, RequestProgramListLogic.class );
	}

	@Override
	public final void handleError( boolean refresh, String url, int code, String eror ) {
		view.handleError( refresh, url, code, eror );
	}

}
