/*
 * Routes replies from three community requests: the specified street, the community channels and
 * the child plates. Each reply is recognised by comparing its id with a logic class name and is
 * then cast to the matching response type. A specified-street reply with no info is turned into a
 * view error. A failed channel request shows the community list instead of the usual error path.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.ChildPlateLogic;
import com.dravator.basic.dao.logic.community.CommunityChannelLogic;
import com.dravator.basic.dao.logic.community.RequestSpecifyStreetLogic;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

public class CommunityPresenter extends BasePresenter<CommunityWrapper.View>
        implements CommunityWrapper.Presenter {


    public CommunityPresenter(Context context, CommunityWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse resp, Parcelable paramBean) {
        // This branch uses id.equals instead of TextUtils.equals, so id must be non-null by the
        // time it reaches here.
        if(id.equals(RequestSpecifyStreetLogic.class.getName())){
            SpecifyStreetResponse m = (SpecifyStreetResponse) resp;
           // When the reply has info, the view gets no call. When info is null, the error path is
           // used with the reply's _success flag in the useCache slot, error code 0 and a null
           // message.
           if(m.getInfo() != null){
               m.getInfo();
           }else{
               view.handleError(m._success,id,0,null);
           }
        }else if(TextUtils.equals(id, CommunityChannelLogic.class.getName())) {
            // The channel reply is cast to CommunityChannelBean, and showEmptyCommunity is called
            // only when a view is attached.
            CommunityChannelBean m = (CommunityChannelBean)resp;
            if (view != null) {
                m.getList();
                view.showEmptyCommunity();
            }
       }else if(TextUtils.equals(id, ChildPlateLogic.class.getName())) {
            // Child plate replies share the CommunityChannelBean type, and no view method is
            // called for them.
            CommunityChannelBean m = (CommunityChannelBean)resp;
            if (view != null) {
                m.getList();
            }
        }
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorStr) {
        // A channel failure shows the community list. The return keeps it from also reaching
        // view.handleError, and every other id takes the generic path.
        if (TextUtils.equals(id, CommunityChannelLogic.class.getName())) {
            view.showCommunityList();
            return ;
        }
        view.handleError(useCache, id, errorCode, errorStr);
    }
}
