/*
 * Sends network "logic" requests from a screen's presenter to a bound ALogicService over AIDL, and
 * hands the replies back to the presenter. Each request is a Bundle that names the logic class
 * under "request_logic" and can carry a Parcelable parameter. enqueueRequest records the bundle in
 * requestBundles and then does one of two things: it sends the bundle at once when the service is
 * bound and listed as running, or it parks it in pendingBundles and binds again.
 * PresenterConnection sends the parked bundles when the binder arrives. PresenterReplayInterface
 * takes each reply onto the main thread, updates local follow, collect and praise caches for known
 * logic classes, then calls onLogicResponse or handleError. destroy resends the outstanding
 * bundles flagged as cancels, unbinds, and drops the context and view.
 */
package com.dravator.basic.dao.presenter;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.common.http.action.IActionCallBack;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.dravator.basic.dao.logic.news.LiveAddPraiseLogic;
import com.dravator.basic.dao.logic.news.LiveCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionDelPraiseLogic;
import com.dravator.basic.dao.logic.user.CollectionListByUserLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.manager.UserLocalData;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.RefreshNewPropertiesEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * V is the screen's view type. The presenter keeps a strong reference to it until destroy sets it
 * to null.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    /**
     * Prefix for this presenter's log lines, used by sendBundleToService and by the default branch
     * of the reply switch.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Identity hash of this instance, as a string. It is stamped into every outgoing bundle and
     * passed with the reply stub to registerListenerWithTag, so the service can tie requests and
     * replies to this presenter.
     */
    public final String presenterId = String.valueOf(System.identityHashCode(this));
    /**
     * Bundles enqueued while the service was not usable. They are sent when onServiceConnected
     * runs, pruned by logic name when a result (type 130) arrives, and cleared in destroy. The
     * same Bundle object can also sit in requestBundles.
     */
    public final ArrayList pendingBundles;
    /**
     * Every bundle enqueued, whether it was sent or parked. destroy resends these as cancel
     * requests. Matching entries are removed when their result arrives. The list is created on the
     * first enqueueRequest.
     */
    public ArrayList requestBundles;
    /**
     * Set only in onServiceConnected; sendBundleToService does nothing while it is null.
     */
    public SendRequestAidlInterface remoteService;
    public Context context;
    public V view;
    /**
     * Becomes true only at the end of a successful onServiceConnected. It is cleared on
     * disconnect, in destroy, and in enqueueRequest when the service is not found running.
     * bindLogicService and onServiceConnected both skip their work while it is true.
     */
    public boolean serviceBound = false;
    public int counter = 1;

    public final int pageSize = 10;
    /**
     * One reply stub per presenter. It holds only a weak reference back, so a registration left in
     * the service does not keep the presenter alive.
     */
    public final OnReplayAidlInterface replayInterface = new PresenterReplayInterface(this);

    /**
     * The same instance must be passed to bindService and unbindService. It holds the presenter
     * only weakly, so the system's hold on the connection does not pin the presenter.
     */
    public final ServiceConnection serviceConnection = new PresenterConnection(this);


    /**
     * Field initializers run before this body, so serviceConnection and replayInterface already
     * exist when the bind starts here. pendingBundles is assigned before bindLogicService for the
     * same reason. The bind starts before any subclass constructor body has run.
     */
    public BasePresenter(Context context, V view) {
        this.context = context;
        this.pendingBundles = new ArrayList();
        this.view = view;
        bindLogicService();
    }


    /**
     * Does nothing once bound, or after destroy has set context to null. serviceBound is not set
     * here, only when the connection arrives, so calls made before that call bindService again
     * with the same connection.
     */
    public void bindLogicService() {
        if (!serviceBound && context != null) {
            Intent intent = new Intent();
            intent.setClass(context, ALogicService.class);
            Logger.error("process id " + Process.myPid());
            // Adds the caller's process id as an Intent category. Categories take part in
            // Intent.filterEquals, so bind intents from different processes do not compare equal.
            intent.addCategory(String.valueOf(Process.myPid()));
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /** Same as sendRequest (the comment screens call it so). */
    public final void request(Parcelable params, Class logicClass) {
        sendRequest(params, logicClass);
    }

    /**
     * The reply handler reads the same keys back: "request_logic" picks the cache branch, and
     * "logic_param_key" supplies the parameter that branch casts. If params is null the bundle has
     * no parameter, just like sendEmptyRequest. A null logicClass throws NullPointerException
     * here, before anything is queued.
     */
    public final void sendRequest(Parcelable params, Class logicClass) {

        Bundle bundle = new Bundle();
        if (params != null && !TextUtils.isEmpty("logic_param_key")) {
            bundle.putParcelable("logic_param_key", params);
        }
        bundle.putString("request_logic", logicClass.getName());
        enqueueRequest(bundle);
    }


    /**
     * 如果请求成功，则回调{@link #onSuccess}或者{@link #onSuccessResponse2}，反之则把错误信息回调 给handleError.
     *
     * @see #onSuccess
     */
    public void onLogicResponse(String requestMethod, MResponse response,Parcelable param) {

        // Only two response families are handled; any other MResponse type produces no callback at
        // all. For BaseResponse, _success marks that a reply body was obtained. status then
        // decides between onSuccess and handleError. For example, status 200 or 10404 goes to
        // onSuccess, while status 401 goes to handleError(true, method, 401, msg).
        if (response instanceof BaseResponse) {

            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse._success) {
                if (baseResponse.status == 200 ||  baseResponse.status == 10404) {
                    onSuccess(requestMethod, baseResponse,param);
                } else {
                    // The first argument is true here because the error comes from the reply's own
                    // status and msg. The transport branches below pass false with _responseCode
                    // and _response.
                    handleError(true, requestMethod, baseResponse.status, baseResponse.msg);
                }
            } else {
                // For the two praise logics, even a reply without _success reaches onSuccess.
                // Before that, the praised id from the request parameters is copied onto the
                // response. The casts require a NewsPraiseBean response and the matching parameter
                // class. A mismatch throws ClassCastException, which the reply handler catches and
                // reports as handleError with code 500.
                if (TextUtils.equals(requestMethod, NewsAddPraiseLogic.class.getName())) {
                    ((NewsPraiseBean) baseResponse).setId(((NewsAddPraiseParams) param).getId());
                    onSuccess(requestMethod, baseResponse,param);
                } else if (TextUtils.equals(requestMethod, MediaAddPraiseLogic.class.getName())) {
                    ((NewsPraiseBean) baseResponse).setId(((AddPraiseParams) param).getContentId());
                    onSuccess(requestMethod, baseResponse,param);
                } else {
                    handleError(false, requestMethod, baseResponse._responseCode, baseResponse._response);
                }
            }
        } else if (response instanceof BaseResponse2) {
            // BaseResponse2 uses code and message instead of status and msg. Only code 200 counts
            // as success, and the request parameter is not passed on.
            BaseResponse2 baseResponse = (BaseResponse2) response;
            if (baseResponse._success) {
                if (baseResponse.code == 200) {
                    onSuccessResponse2(requestMethod, baseResponse);
                } else {
                    handleError(true, requestMethod, baseResponse.code, baseResponse.message);
                }
            } else {
                handleError(false, requestMethod, baseResponse._responseCode, baseResponse._response);
            }
        }
    }

    /**
     * 正常成功回调。继承时需重写该方法。
     *
     * @param response,该接口返回实际是实现MResponse接口的javaBean
     * @see MResponse
     */
    public void onSuccess(String requestMethod, BaseResponse response,Parcelable param) {

    }

    /**
     * 正常成功回调。继承时需重写该方法。
     *
     * @param response,该接口返回实际是实现MResponse接口的javaBean
     * @see MResponse
     */
    public void onSuccessResponse2(String requestMethod, BaseResponse2 response) {

    }

    /**
     * 下载进度回调
     */
    public void onDownloadProgress(long currentSize, long toalSize, String requestLogic, boolean result) {

    }

    /**
     * 上传进度回调
     */
    public void onUploadProgress(long currentSize, long toalSize, boolean result) {

    }

    /**
     * 只带logic类名、不带参数的请求。
     */
    public final void sendEmptyRequest(Class logicClass) {
        // The bundle has no "logic_param_key", so any reply branch that casts logic_param for this
        // logic class sees null.
        Bundle bundle = new Bundle();
        bundle.putString("request_logic", logicClass.getName());
        enqueueRequest(bundle);
    }

    /**
     * 发送请求。来至于{@link #sendRequest(Parcelable params, Class logicClass)} or 内部调用也是调用这个。
     * <p>
     * 该方法目的是，通知Service或者内部处理缓存，缓存的请求将在{@link PresenterConnection#onServiceConnected}时发送。
     *
     * @see #sendRequest(Parcelable params, Class logicClass)
     * @see #sendBundleToService
     * @see PresenterConnection#onServiceConnected
     */
    public final void enqueueRequest(Bundle bundle) {

        //添加到缓存，在destroy时取消并清空
        if (requestBundles == null) {
            // Created on first use and reset to empty only by destroy, so it survives reconnects.
            requestBundles = new ArrayList();
        }
        // Recorded before any send is attempted, so destroy can cancel the request even while it
        // is still parked.
        requestBundles.add(bundle);

        String serviceName = ALogicService.class.getName();
        boolean isServiceWork = false;

        // The running-service list is checked only when already bound. Any exception here leaves
        // isServiceWork false, including the NullPointerException from a null context after
        // destroy. In that case the bundle is parked and bindLogicService returns without binding.
        // On Android 8 and later, getRunningServices lists only the caller's own services, which
        // covers ALogicService.
        if (serviceBound) {
            try {
                ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for up to 1000 entries. If the returned List is not an ArrayList, the cast
                // throws and the catch treats the service as not running.
                ArrayList<ActivityManager.RunningServiceInfo> runningServices = (ArrayList)activityManager.getRunningServices(1000);
                for (ActivityManager.RunningServiceInfo serviceInfo : runningServices){
                    if (serviceInfo.service.getClassName().equals(serviceName)){
                        isServiceWork = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Example: bound and ALogicService listed, so the bundle goes out now with the cancel flag
        // false. Otherwise the bundle is parked, serviceBound is reset and the bind is repeated.
        // The reset is required because bindLogicService and onServiceConnected both skip while
        // the flag is true. On the next connect every parked bundle is sent, including ones sent
        // earlier that are still waiting for a result.
        if (isServiceWork) {
            sendBundleToService(bundle, false);
        } else {
            pendingBundles.add(bundle);

            serviceBound = false;
            bindLogicService();
        }
    }


    /**
     * Stamps each bundle with this presenter's id and the cancel flag before handing it over. The
     * service uses these to route the reply and to tell a cancel apart from a new request.
     * Nothing is sent while onServiceConnected has not yet set remoteService. A RemoteException is only logged
     * and the bundle is not queued again.
     */
    public final void sendBundleToService(Bundle bundle, boolean isDestroy) {
        try {
            bundle.putString("presenter", presenterId);
            // This writes into the caller's Bundle itself. When destroy passes a bundle from
            // requestBundles, that same object, which may also be in pendingBundles, now carries a
            // true cancel flag.
            bundle.putBoolean("is_cancel_request", isDestroy);
            if (remoteService != null) {
                remoteService.sendRequest(bundle);
            }
        } catch (RemoteException e) {
            Logger.error(tag + " send msg to remote process exception");
        }
    }


    /**
     * Links the view to this presenter and binds if not yet bound. After destroy both view and
     * context are null, so neither step happens.
     */
    public final void attach() {
        if (view != null) {
            view.setPresenter(this);
        }
        bindLogicService();
    }

    @Override
    public void destroy() {
        // The cancels must go out while remoteService is still set, so they come before
        // unbindService.
        try {

            if (remoteService != null) {
                remoteService.registerListener(replayInterface);
            }

            // 通知服务取消尚未完成的请求
            if (requestBundles != null && !requestBundles.isEmpty()) {

                // Each outstanding bundle is resent as the same object, keeping its
                // "request_logic" and parameters, with is_cancel_request set to true. Nothing is
                // sent if remoteService was never set.
                for (Object bundle : requestBundles) {
                    sendBundleToService((Bundle) bundle, true);
                }

                // Once this list is empty, any later result (type 130) skips all cache updates and
                // callbacks.
                requestBundles.clear();
            }

            context.unbindService(serviceConnection);
            serviceBound = false;
            pendingBundles.clear();

            // With context null, bindLogicService, attach and reply handling all return early from
            // now on.
            context = null;
            view = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every bundle whose "request_logic" equals logic, ignoring case.
     */
    private static void removeByLogic(ArrayList bundles, String logic) {
        // Removes every match, not only the first. For example, two outstanding UserInfoLogic
        // bundles are both dropped when the first UserInfoLogic result arrives. Bundles without
        // "request_logic" are kept, and a null logic removes nothing, because
        // equalsIgnoreCase(null) is false.
        Iterator iterator = bundles.iterator();
        while (iterator.hasNext()) {
            String name = ((Bundle) iterator.next()).getString("request_logic");
            if (name != null && name.equalsIgnoreCase(logic)) {
                iterator.remove();
            }
        }
    }


    /**
     * Static and holding only a weak reference, so the system's reference to this connection while
     * bound does not keep the presenter reachable.
     */
    public static class PresenterConnection implements ServiceConnection {

        public final WeakReference presenterRef;

        public PresenterConnection(BasePresenter presenter) {
            presenterRef = new WeakReference(presenter);
        }


        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            // If the presenter has already been collected, the callback is ignored and nothing is
            // sent.
            BasePresenter basePresenter = (BasePresenter) presenterRef.get();
            if (basePresenter != null) {
                try {
                    // The serviceBound guard makes a repeated connect callback flush the parked
                    // bundles only once. pendingBundles is not cleared here, so after a disconnect
                    // and reconnect the bundles still awaiting a reply are sent again.
                    if (!basePresenter.serviceBound) {
                        Logger.error("onServiceConnected");
                        // AIDL asInterface returns the local object when the service runs in this
                        // process, and a proxy otherwise.
                        basePresenter.remoteService = SendRequestAidlInterface.Stub.asInterface(iBinder);
                        // The reply stub is registered under presenterId before serviceBound is
                        // set and before the flush, so replies to the flushed bundles already have
                        // a listener.
                        basePresenter.remoteService.registerListenerWithTag(basePresenter.replayInterface, basePresenter.presenterId);
                        basePresenter.serviceBound = true;

                        for (Object bundle : basePresenter.pendingBundles) {
                            basePresenter.sendBundleToService((Bundle) bundle, false);
                        }
                    }
                } catch (Exception e) {
                    // A failure in asInterface, registration or sending leaves serviceBound false.
                    // The next enqueueRequest then parks its bundle and binds again.
                    e.printStackTrace();
                }
            }

        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {

            BasePresenter basePresenter = (BasePresenter) presenterRef.get();
            if (basePresenter != null) {
                try {
                    Logger.error("onServiceDisconnected");

                    // Clearing the flag makes the next enqueueRequest park its bundle and bind
                    // again, instead of sending. The catch covers only RemoteException.
                    basePresenter.serviceBound = false;
                    basePresenter.remoteService.registerListener(basePresenter.replayInterface);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback the service uses to deliver results and progress. For calls from another process it
     * runs on a binder thread, so each reply is moved to the main thread before it touches the
     * presenter.
     */
    public static class PresenterReplayInterface extends OnReplayAidlInterface.Stub {

        public final WeakReference presenterRef;

        public PresenterReplayInterface(BasePresenter presenter) {
            // Registers this stub as the local implementation for the descriptor, so
            // queryLocalInterface in the same process returns it directly.
            attachInterface(this, "com.dravator.basic.common.OnReplayAidlInterface");
            presenterRef = new WeakReference(presenter);
        }

        public static final int defaultType = 0;

        @Override
        public final void onReplay(final int messageType, Bundle data) {

            // A null reply carries nothing to route, so it is dropped.
            if (data == null) return;
            // observeOn makes onNext run on the Android main thread. Cache updates, EventBus posts
            // and the presenter callbacks below all happen there.
            Observable.create(new BundleOnSubscribe(data))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bundle>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bundle bundle) {
                            BasePresenter presenter = (BasePresenter) presenterRef.get();
                            // Replies for a presenter that has been collected or destroyed
                            // (context null) are dropped here, before any cache update.
                            if (presenter == null || presenter.context == null) return;

                            // The application class loader must be set before any getParcelable
                            // call, so that the app's own Parcelable classes can be unmarshalled.
                            bundle.setClassLoader(presenter.context.getClassLoader());
                            String request = bundle.getString("request_logic");

                            // Type 130 carries a request result, 134 download progress and 135
                            // upload progress. Types 131, 132 and 133 lead to no presenter
                            // callback. Any other type is only logged.
                            switch (messageType) {
                                // 请求结果
                                case 130: {
                                    bundle.setClassLoader(presenter.context.getClassLoader());

                                    // A result is processed only while at least one request is
                                    // outstanding. After destroy clears requestBundles, late
                                    // results skip processing, though pendingBundles is still
                                    // pruned at the end.
                                    if (presenter.requestBundles != null && !presenter.requestBundles.isEmpty()) {
                                        String className = bundle.getString("request_logic");
                                        String iThrowable = bundle.getString("error");
                                        Parcelable logic_param = bundle.getParcelable("logic_param_key");
                                        // "ret" holds the response, and null means the request
                                        // failed. In that case "error" may hold the failure text.
                                        MResponse response = bundle.getParcelable("ret");
                                        // The request is forgotten before handling starts, so
                                        // destroy will not send a cancel for it even if the
                                        // handling below throws.
                                        removeByLogic(presenter.requestBundles, className);
                                        try {
                                            // UserInfoLogic: a reply that is a UserInfoBean with
                                            // _success and isSuccess reports the user id and sex
                                            // to statistics. The id comes from getM2oId on site
                                            // variant 56 and from getId otherwise. A null or
                                            // failed reply, or a bean whose isSuccess is false,
                                            // clears the cached user and posts
                                            // LoginSuccessEvent(null). A successful reply of
                                            // another type changes nothing.
                                            if (TextUtils.equals(UserInfoLogic.class.getName(), className)) {
                                                if (response != null && response._success) {
                                                    if (response instanceof UserInfoBean) {
                                                        if (((UserInfoBean) response).isSuccess()) {
                                                            String id;
                                                            if (SiteUtil.isSiteVariant56()) {
                                                                id = ((UserInfoBean) response).getM2oId();
                                                            } else {
                                                                id = ((UserInfoBean) response).getId();
                                                            }
                                                            AppStatisticUtils.getInstance().sendUserInfo(id, ((UserInfoBean) response).getSexStr());
                                                        } else {
                                                            UserCache.getInstance().setUserInfo(null);
                                                            EventBus.getDefault().post(new LoginSuccessEvent(null));
                                                        }

                                                    }
                                                } else {
                                                    UserCache.getInstance().setUserInfo(null);
                                                    EventBus.getDefault().post(new LoginSuccessEvent(null));
                                                }
                                            }
                                            // Follow and unfollow post MediaFollowEvent (1 for
                                            // follow, 0 for unfollow) before the outcome is
                                            // checked. The local follow table changes only on
                                            // success. A null logic_param throws
                                            // NullPointerException at getMediaId. The catch below
                                            // then skips onLogicResponse and reports code 500.
                                            if (TextUtils.equals(className, FollowMediaLogic.class.getName())) {
                                                FollowMediaParams params = (FollowMediaParams) logic_param;
                                                EventBus.getDefault().post(new MediaFollowEvent(params.getMediaId(), 1));
                                                if (response != null && response._success) {
                                                    AppDataBase.getDatabase(presenter.context).getMediaFollowDao().follow(new MediaFollowData(params.getMediaId()));
                                                    HashMap properties = new HashMap();
                                                    properties.put("id", params.getMediaId());
                                                    AppStatisticUtils.getInstance().mediaFollow(properties);
                                                }
                                            } else if (TextUtils.equals(className, DelFollowMediaLogic.class.getName())) {
                                                FollowMediaParams params = (FollowMediaParams) logic_param;
                                                EventBus.getDefault().post(new MediaFollowEvent(params.getMediaId(), 0));
                                                if (response != null && response._success) {
                                                    AppDataBase.getDatabase(presenter.context).getMediaFollowDao().cancelFollow(params.getMediaId());
                                                }
                                            }
                                            // Collect caches. The three if-chains (follow,
                                            // collect, praise) each match at most one logic class,
                                            // so their order does not matter. MediaDelCollectLogic
                                            // expects the same MediaAddCollectParams class as the
                                            // add, and a parameter of another type is skipped by
                                            // instanceof rather than throwing.
                                            if (TextUtils.equals(className, MediaAddCollectLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof MediaAddCollectParams) {
                                                        MediaAddCollectParams params = (MediaAddCollectParams) logic_param;
                                                        UserLocalData.getInstance().addId(UserLocalData.MP_CONTENT_COLLECT, params.getContentId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, MediaDelCollectLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof MediaAddCollectParams) {
                                                        MediaAddCollectParams params = (MediaAddCollectParams) logic_param;
                                                        UserLocalData.getInstance().removeId(UserLocalData.MP_CONTENT_COLLECT, params.getContentId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, CancelMediaCollectionLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof CancelMediaCollectionParams) {
                                                        CancelMediaCollectionParams params = (CancelMediaCollectionParams) logic_param;
                                                        UserLocalData.getInstance().removeId(UserLocalData.MP_CONTENT_COLLECT, params.getContentId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, CollectionListByUserLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (response instanceof CollectionResponse) {
                                                        CollectionResponse collectResponse = (CollectionResponse) response;
                                                        // Merges the server's list into the local sets by
                                                        // content type: 6 and 7 have their own sets, and
                                                        // every other type uses CONTENT_COLLECT. An id is
                                                        // added only when countId returns 0, so it is never
                                                        // stored twice. For example, a type 7 bean with id
                                                        // "x" not yet stored is added to
                                                        // CONTENT_COLLECT_TYPE_7.
                                                        if (collectResponse.getList() != null && collectResponse.getList().size() > 0) {
                                                            ArrayList<CollectionBean> list = collectResponse.getList();
                                                            for (CollectionBean bean : list) {
                                                                switch (bean.getContentType()) {
                                                                    case 6:
                                                                        if (UserLocalData.getInstance().countId(UserLocalData.CONTENT_COLLECT_TYPE_6, bean.getId()) == 0) {
                                                                            UserLocalData.getInstance().addId(UserLocalData.CONTENT_COLLECT_TYPE_6, bean.getId());
                                                                        }
                                                                        break;
                                                                    case 7:
                                                                        if (UserLocalData.getInstance().countId(UserLocalData.CONTENT_COLLECT_TYPE_7, bean.getId()) == 0) {
                                                                            UserLocalData.getInstance().addId(UserLocalData.CONTENT_COLLECT_TYPE_7, bean.getId());
                                                                        }
                                                                        break;
                                                                    default:
                                                                        if (UserLocalData.getInstance().countId(UserLocalData.CONTENT_COLLECT, bean.getId()) == 0) {
                                                                            UserLocalData.getInstance().addId(UserLocalData.CONTENT_COLLECT, bean.getId());
                                                                        }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, AddCollectLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof AddCollectParams) {
                                                        AddCollectParams params = (AddCollectParams) logic_param;
                                                        String contentId = params.getContentId();
                                                        // Chooses the set the same way as the list merge (6,
                                                        // 7, otherwise general), but adds without the
                                                        // countId check.
                                                        switch (params.getContentType()) {
                                                            case 6:
                                                                UserLocalData.getInstance().addId(UserLocalData.CONTENT_COLLECT_TYPE_6, contentId);
                                                                break;
                                                            case 7:
                                                                UserLocalData.getInstance().addId(UserLocalData.CONTENT_COLLECT_TYPE_7, contentId);
                                                                break;
                                                            default:
                                                                UserLocalData.getInstance().addId(UserLocalData.CONTENT_COLLECT, contentId);
                                                                break;
                                                        }

                                                    }
                                                }
                                            } else if (TextUtils.equals(className, CancelCollectLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof CancelCollectParams) {
                                                        CancelCollectParams params = (CancelCollectParams) logic_param;
                                                        // getContentIds is a comma-separated list. For
                                                        // example, "a,b" with type 6 removes "a" and "b"
                                                        // from CONTENT_COLLECT_TYPE_6. TextUtils.split
                                                        // returns an empty array for an empty string, so
                                                        // nothing is removed in that case.
                                                        String[] cityText = TextUtils.split(params.getContentIds(), ",");
                                                        switch (params.getContentType()) {
                                                            case 6:
                                                                UserLocalData.getInstance().removeIds(UserLocalData.CONTENT_COLLECT_TYPE_6, Arrays.asList(cityText));
                                                                break;
                                                            case 7:
                                                                UserLocalData.getInstance().removeIds(UserLocalData.CONTENT_COLLECT_TYPE_7, Arrays.asList(cityText));
                                                                break;
                                                            default:
                                                                UserLocalData.getInstance().removeIds(UserLocalData.CONTENT_COLLECT, Arrays.asList(cityText));
                                                                break;
                                                        }
                                                    }
                                                }
                                            }


                                            // Praise caches. Each cancel branch expects the same
                                            // parameter class as its add branch (AddPraiseParams,
                                            // NewsAddPraiseParams, LiveAddPraiseParams). The
                                            // cached key is the content id, news id or live id
                                            // respectively.
                                            if (TextUtils.equals(className, MediaAddPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof AddPraiseParams) {
                                                        AddPraiseParams params = (AddPraiseParams) logic_param;
                                                        UserLocalData.getInstance().addId(UserLocalData.MP_CONTENT_PRAISE, params.getContentId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, MediaDelPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof AddPraiseParams) {
                                                        AddPraiseParams params = (AddPraiseParams) logic_param;
                                                        UserLocalData.getInstance().removeId(UserLocalData.MP_CONTENT_PRAISE, params.getContentId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, NewsAddPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof NewsAddPraiseParams) {
                                                        NewsAddPraiseParams params = (NewsAddPraiseParams) logic_param;
                                                        UserLocalData.getInstance().addId(UserLocalData.CONTENT_PRAISE, params.getId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, NewsCancelPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof NewsAddPraiseParams) {
                                                        NewsAddPraiseParams params = (NewsAddPraiseParams) logic_param;
                                                        UserLocalData.getInstance().removeId(UserLocalData.CONTENT_PRAISE, params.getId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, LiveAddPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof LiveAddPraiseParams) {
                                                        LiveAddPraiseParams params = (LiveAddPraiseParams) logic_param;
                                                        UserLocalData.getInstance().addId(UserLocalData.LIVE_PRAISE, params.getLiveId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, LiveCancelPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof LiveAddPraiseParams) {
                                                        LiveAddPraiseParams params = (LiveAddPraiseParams) logic_param;
                                                        UserLocalData.getInstance().removeId(UserLocalData.LIVE_PRAISE, params.getLiveId());
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, QuestionAddPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof QuestionPraiseParams) {
                                                        if (response instanceof QuestionPraiseResponse){
                                                            QuestionPraiseResponse praiseQuestionResponse = (QuestionPraiseResponse)response;
                                                            // The response is changed before it reaches
                                                            // onLogicResponse, so onSuccess sees a count of at
                                                            // least 1. For example, a reported 0 becomes 1, and
                                                            // 5 stays 5. The id is cached only when the response
                                                            // is a QuestionPraiseResponse.
                                                            praiseQuestionResponse.setPraiseCount(praiseQuestionResponse.getPraiseCount() > 0 ? praiseQuestionResponse.getPraiseCount() : 1);
                                                            QuestionPraiseParams params = (QuestionPraiseParams) logic_param;
                                                            UserLocalData.getInstance().addId(UserLocalData.MP_QUESTION_PRAISE, params.getId());
                                                        }
                                                    }
                                                }
                                            } else if (TextUtils.equals(className, QuestionDelPraiseLogic.class.getName())) {
                                                if (response != null && response._success) {
                                                    if (logic_param instanceof QuestionPraiseParams) {
                                                        QuestionPraiseParams params = (QuestionPraiseParams) logic_param;
                                                        UserLocalData.getInstance().removeId(UserLocalData.MP_QUESTION_PRAISE, params.getId());
                                                    }
                                                }
                                            }
                                            // A successful PraisedCollectedResponse stores each id
                                            // list from the server under its cache key. It then
                                            // posts RefreshNewPropertiesEvent so that listeners
                                            // can redraw their praise and collect states.
                                            if (TextUtils.equals(className, GetPraisedCollectedNewsLogic.class.getName())) {
                                                if (response instanceof PraisedCollectedResponse) {
                                                    PraisedCollectedResponse collectedResponse = (PraisedCollectedResponse) response;
                                                    if (collectedResponse.isSuccess()) {
                                                        UserLocalData.getInstance().saveIds(UserLocalData.CONTENT_COLLECT, collectedResponse.getContentCollectList());
                                                        UserLocalData.getInstance().saveIds(UserLocalData.MP_CONTENT_COLLECT, collectedResponse.getMpContentCollectList());
                                                        UserLocalData.getInstance().saveIds(UserLocalData.CONTENT_COLLECT_TYPE_7, collectedResponse.getContentCollectList());
                                                        UserLocalData.getInstance().saveIds(UserLocalData.CONTENT_COLLECT_TYPE_6, collectedResponse.getContentCollectList());
                                                        UserLocalData.getInstance().saveIds(UserLocalData.CONTENT_PRAISE, collectedResponse.getContentPraiseList());
                                                        UserLocalData.getInstance().saveIds(UserLocalData.MP_CONTENT_PRAISE, collectedResponse.getMpContentPraiseList());
                                                        UserLocalData.getInstance().saveIds(UserLocalData.MP_QUESTION_PRAISE, collectedResponse.getMpQuestionPraiseList());
                                                        UserLocalData.getInstance().saveIds(UserLocalData.LIVE_PRAISE, collectedResponse.getLivePraiseList());
                                                        EventBus.getDefault().post(new RefreshNewPropertiesEvent());
                                                    }
                                                }
                                            }

                                            // The cache branches above have already run at this
                                            // point, even for a null response. A null response is
                                            // reported as handleError(false, logic, 500, text).
                                            // The text is the service's "error" string, or the
                                            // network_request_error resource when that string is
                                            // empty.
                                            if (response == null) {
                                                String errorInfo;
                                                if (TextUtils.isEmpty(iThrowable)) {
                                                    errorInfo = presenter.context.getString(R.string.network_request_error);
                                                } else {
                                                    errorInfo = iThrowable;
                                                }

                                                presenter.handleError(false, className, 500, errorInfo);
                                            } else {
                                                presenter.onLogicResponse(className, response,logic_param);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A failure while handling is reported with code 500
                                            // and the presenter's class name in place of the logic
                                            // class name.
                                            presenter.handleError(false, presenter.getClass().getName(), 500, e.getMessage());
                                        }
                                    }
                                    // Uses the name read at the top and runs even when
                                    // requestBundles was empty. This stops a parked bundle whose
                                    // result has arrived from being sent again on a later
                                    // reconnect.
                                    removeByLogic(presenter.pendingBundles, request);
                                }
                                break;

                                case 131: {
                                    long currentSize = bundle.getLong("currentSize");
                                    long totalSize = bundle.getLong("totalSize");

                                }
                                break;

                                case 132:
                                case 133:

                                    break;

                                // 下载进度
                                case 134: {
                                    // Download progress uses its own "download_" keys and passes
                                    // the logic name and result flag through to
                                    // onDownloadProgress.
                                    long currentSize = bundle.getLong("download_currentSize");
                                    long totalSize = bundle.getLong("download_totalSize");
                                    presenter.onDownloadProgress(currentSize, totalSize, request, bundle.getBoolean("download_result"));
                                }
                                break;

                                // 上传进度
                                case 135: {
                                    // Upload progress has its own "upload_" keys, and unlike the
                                    // download callback it does not pass the logic name.
                                    long currentSize = bundle.getLong("upload_currentSize");
                                    long totalSize = bundle.getLong("upload_totalSize");
                                    presenter.onUploadProgress(currentSize, totalSize, bundle.getBoolean("upload_result"));
                                }
                                break;

                                default: {
                                    Logger.info(presenter.tag + " handleMessage type default, nothing to do.");
                                }
                                break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


    /**
     * A non-static inner class, so each instance holds a reference to its enclosing presenter.
     */
    public class DefaultCallBack<T> implements IActionCallBack<T> {

        @Override
        public final void onSuccess(T result) {
            throw null;
        }

        @Override
        public final void onError(Throwable ex) {
        }
    }

}
