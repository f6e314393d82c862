/*
 * Drives a program's on-demand list screen. The program list and the snippet list go through the
 * inherited sendRequest and come back via onSuccess. Comment deletion, comment posting, program
 * info and the comment list call RTFService directly instead, each with its own observer on the
 * main thread. These direct calls report failure in different ways: a toast for deletion, only a
 * stack trace for posting, a null for program info and a default result object for the comment
 * list.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RftProgramVodListPresenter extends BasePresenter<RftProgramVodListWrapper.View> implements RftProgramVodListWrapper.Presenter {

	public RftProgramVodListPresenter( Context context, RftProgramVodListWrapper.View view ) {
		super( context, view );
	}

	@Override
	public final void deleteVodComment( final int position, String id ) {
		HashMap<String, String> map = new BaseParam().getMap();
		map.put( "id", id );
		RetrofitManager.getInstance().retrofit.create( RTFService.class ).deleteDibbleComment( map )
				.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
				.compose( RxUtils.bindToView( view ) ).subscribe( new Observer<BaseResponse>() {
			@Override
			public void onSubscribe( Disposable d ) {

			}

			@Override
			public void onNext( BaseResponse value ) {
				BaseResponse response = value;
				// A null response is dropped. A failure reply shows the server's msg and leaves
				// the view unchanged.
				if ( response != null ) {
					if ( response.isSuccess() ) {
						view.handleDelVodProgramComment( position );
						HToast.show( "删除成功！" );
					} else {
						HToast.show( response.msg );
					}
				}
			}

			@Override
			public void onError( Throwable e ) {
				// Errors show a failure toast without notifying the view.
				e.printStackTrace();
				HToast.show( "删除失败！" );
			}

			@Override
			public void onComplete() {

			}
		} );
	}

	@Override
	public final void loadVodProgramList( VodProgramListParams params ) {
		sendRequest( params, RequestVodProgramListLogic.class );
	}

	@Override
	public final void onSuccess( String class_name, BaseResponse data, Parcelable jsonElement ) {
		// Both list requests yield VodProgramListResult, so only the logic class name decides
		// between the full-list handler and the snippet-list handler.
		if ( RequestVodProgramListLogic.class.getName().equals( class_name ) ) {
			view.handleVodProgramList( ( VodProgramListResult ) data );
		} else if ( RequestVodProgramSnippetListLogic.class.getName().equals( class_name ) ) {
			view.handleVodProgramSnippetList( ( VodProgramListResult ) data );
		}
	}

	@Override
	public final void addVodComment2( RftProgramAddCommentParams params ) {
		// Unlike deletion, this sends params.getMap() directly and does not check isSuccess. Any
		// non-null reply is handed to handleAddProgramComment, which has to inspect it.
		RetrofitManager.getInstance().retrofit.create( RTFService.class ).addVodComment( params.getMap() )
				.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
				.compose( RxUtils.bindToView( view ) ).subscribe( new Observer<BaseResponse>() {
			@Override
			public void onSubscribe( Disposable d ) {

			}

			@Override
			public void onNext( BaseResponse value ) {
				BaseResponse baseResponse = value;
				if ( baseResponse != null ) {
					view.handleAddProgramComment( baseResponse );
				}
			}

			@Override
			public void onError( Throwable e ) {
				// The view gets no callback on error, so handleAddProgramComment is never called
				// for a failed post.
				e.printStackTrace();
			}

			@Override
			public void onComplete() {

			}
		} );
	}

	@Override
	public final void loadVodComments( VodIdParams params ) {
		// Fetches program info through getVodInfo and delivers it to handleVodSnippetData rather
		// than to a comment handler.
		RetrofitManager.getInstance().retrofit.create( RTFService.class ).getVodInfo( params.getMap() )
				.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
				.compose( RxUtils.bindToView( view ) ).subscribe( new Observer<VodProgramBean>() {
			@Override
			public void onSubscribe( Disposable d ) {

			}

			@Override
			public void onNext( VodProgramBean value ) {
				VodProgramBean vodProgramBean = value;
				view.handleVodSnippetData( vodProgramBean );
			}

			@Override
			public void onError( Throwable e ) {
				// Errors reach the view as a null VodProgramBean, so handleVodSnippetData must
				// accept null. RxJava 2 never passes null to onNext, so a null here always means
				// failure.
				view.handleVodSnippetData( null );
			}

			@Override
			public void onComplete() {

			}
		} );
	}

	@Override
	public final void loadVodSnippetList( VodSnippetListParams params ) {
		sendRequest( params, RequestVodProgramSnippetListLogic.class );
	}

	@Override
	public final void loadVodList( BaseListParam param ) {
		RetrofitManager.getInstance().retrofit.create( RTFService.class ).getVodCommentList( param.getMapNotNull() )
				.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
				.compose( RxUtils.bindToView( view ) ).subscribe( new Observer<RftProgramCommentResult>() {
			@Override
			public void onSubscribe( Disposable d ) {

			}

			@Override
			public void onNext( RftProgramCommentResult value ) {
				RftProgramCommentResult listResult = value;
				view.handleVodProgramCommentList( listResult );
			}

			@Override
			public void onError( Throwable e ) {
				e.printStackTrace();
				// On error the view still gets one call, with a newly constructed
				// RftProgramCommentResult. Every request therefore ends in one
				// handleVodProgramCommentList call, whether it succeeded or not.
				view.handleVodProgramCommentList( new RftProgramCommentResult() );
			}

			@Override
			public void onComplete() {

			}
		} );
	}

	@Override
	public final void handleError( boolean refresh, String url, int code, String eror ) {
		view.handleError( refresh, url, code, eror );
	}

}
