/*
 * Handles replies to the community list request and tells the view to refresh its item. onSuccess
 * matches the id to CommunityListLogic's class name and casts the reply to CommunityListBean. It
 * reads the total and the list, then calls refreshCommunityItem and increments the inherited
 * counter when a view is attached. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.CommunityListLogic;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityItemWrapper;

public class CommunityItemPresenter extends BasePresenter<CommunityItemWrapper.View>
      implements CommunityItemWrapper.Presenter {

   public CommunityItemPresenter(Context context, CommunityItemWrapper.View view) {
      super(context, view);
   }

   @Override
   public final void onSuccess(String id, BaseResponse resp, Parcelable paramBean) {
      // TextUtils.equals accepts a null id and returns false, because the class name is never
      // null.
      if (TextUtils.equals(id, CommunityListLogic.class.getName())) {
         CommunityListBean m = (CommunityListBean) resp;

         m.getTotal();
         m.getList();

         // The refresh call and the counter increment happen only while a view is attached, so a
         // null view skips both.
         if (view != null) {
            view.refreshCommunityItem();
            counter++;
         }
      }
   }

   @Override
   public final void handleError(boolean useCache, String id, int errorCode, String errorStr) {
      view.handleError(useCache, id, errorCode, errorStr);
   }
}
