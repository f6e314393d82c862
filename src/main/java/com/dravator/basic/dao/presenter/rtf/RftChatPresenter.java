/*
 * Drives a program's chat list. It loads message history and new messages and adds comments
 * through the logic-class request path, and it deletes comments by calling RTFService directly
 * through RxJava. Replies to the requests come back to onSuccess, which tells them apart by logic
 * class name. A deletion reports its outcome from its own observer, to the view and as a toast.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.logic.rtf.AddRTFCommentLogic;
import com.dravator.basic.dao.logic.rtf.RequestNewMessageListLogic;
import com.dravator.basic.dao.logic.rtf.RequestProgramHistoryLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RftChatPresenter extends BasePresenter<RftChatListWrapper.View> implements RftChatListWrapper.Presenter {

	public RftChatPresenter( Context context, RftChatListWrapper.View view ) {
		super( context, view );
	}

	@Override
	public final void loadMessageList( MessageListParams params ) {
		sendRequest( params, RequestProgramHistoryLogic.class );
	}

	@Override
	public final void addComment( AddRTFCommandParams params ) {
		sendRequest( params, AddRTFCommentLogic.class );
	}

	@Override
	public final void deleteComment( final int position, String id ) {
		HashMap<String, String> map = new BaseParam().getMap();
		map.put( "id", id );
		// The call runs on the io scheduler and its results are observed on the Android main
		// thread, so the observer may touch the view and show toasts.
		RetrofitManager.getInstance().retrofit.create( RTFService.class ).deleteProgramComment( map )
				.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
				.compose( RxUtils.bindToView( view ) ).subscribe( new Observer<BaseResponse>() {
			@Override
			public void onSubscribe( Disposable d ) {

			}

			@Override
			public void onNext( BaseResponse value ) {
				BaseResponse response = value;
				// A null response is ignored silently. A non-success response leaves the view
				// untouched and shows the server's msg instead.
				if ( response != null ) {
					if ( response.isSuccess() ) {
						view.handleDelRTFComment( position );
						HToast.show( "删除成功！" );
					} else {
						HToast.show( response.msg );
					}
				}
			}

			@Override
			public void onError( Throwable e ) {
				// On any error only a failure toast is shown, and the view is not told, so the row
				// stays in place.
				e.printStackTrace();
				HToast.show( "删除失败！" );
			}

			@Override
			public void onComplete() {

			}
		} );
	}

	@Override
	public final void onSuccess( String class_name, BaseResponse data, Parcelable jsonElement ) {
		// New messages and history both arrive as MessageListResult, so the logic class name is
		// the only thing that separates handleNewMessageList from handleMessageList.
		if ( RequestNewMessageListLogic.class.getName().equals( class_name ) ) {
			view.handleNewMessageList( ( MessageListResult ) data );
		} else if ( RequestProgramHistoryLogic.class.getName().equals( class_name ) ) {
			view.handleMessageList( ( MessageListResult ) data );
		} else if ( AddRTFCommentLogic.class.getName().equals( class_name ) ) {
			view.handleAddRTFComment( ( CommonResponse ) data );
		}
	}

	@Override
	public final void loadNewMessageList( NewMessageListParams params ) {
		sendRequest( params, RequestNewMessageListLogic.class );
	}

	@Override
	public final void handleError( boolean refresh, String url, int code, String eror ) {
		view.handleError( refresh, url, code, eror );
	}

}
