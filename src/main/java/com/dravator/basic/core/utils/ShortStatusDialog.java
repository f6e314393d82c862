/*
 * Shows a bottom-style action popup for one short-video item in MediaShortVideoListActivity,
 * offering publish, submit, delete and cancel. Publish, submit and delete are forwarded to the
 * caller-set callback, and cancel closes the popup itself. Showing the popup through either show
 * override dims the activity window to half alpha, and closing restores it to full alpha. Whether
 * the publish option appears is decided once, in the constructor, from the cached user's media
 * permissions for the item's media id.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class ShortStatusDialog extends PopupWindow implements View.OnClickListener {

    public final MediaShortVideoListActivity activity;
    public final TextView publicStatusView;

    public interface ShortStatusCallBack{
        void onSubmit();

        /**
         * 删除
         */
        void onDelete();

        /**
         * 发布
         */
        void onPublish();
    }
    /**
     * Set by the caller after construction. Each click checks it for null, so until it is set,
     * publish, submit and delete do nothing.
     */
    public ShortStatusCallBack callback;

    public ShortStatusDialog(MediaShortVideoListActivity act, MediaBean bean) {
        activity = act;
        setFocusable(true);
        View view = act.getLayoutInflater().inflate(R.layout.dialog_short_status, null);
        publicStatusView = view.findViewById(R.id.status_public);
        TextView submitStatusView = view.findViewById(R.id.status_submit);
        TextView deleteStatusView = view.findViewById(R.id.status_delete);
        TextView cancelStatusView = view.findViewById(R.id.status_cancel);
        publicStatusView.setOnClickListener(this);
        submitStatusView.setOnClickListener(this);
        deleteStatusView.setOnClickListener(this);
        cancelStatusView.setOnClickListener(this);
        setContentView(view);
        // The popup is the screen width minus 30dp converted to pixels. For example, a 1080px-wide
        // screen at a density of 3 gives 1080 - 90 = 990px.
        setWidth(DeviceUtils.getScreenWidth(act) - ScreenUtils.dip2px(act, 30.0f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);
        setFocusable(true);
        // Dims the activity to half alpha each time the popup is shown. The dismiss listener and
        // the dismiss() override both set it back to 1, so the window is not left dimmed whichever
        // way the popup closes.
        this.setOnDismissListener(() -> setWindowAlpha(activity,1f));

        // Scans every cached media entry whose id matches the item, then each "PAIPAI" service,
        // then its rules. The break leaves only the rule loop, so a later matching entry or
        // service can override the visibility. If no "paipaiExamine" rule is found, the view keeps
        // the visibility set in the layout.
        List<MediaIdListBean>  list = UserCache.getInstance().getUserInfo().getMediaList();
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++){
                if (TextUtils.equals(bean.getMediaId(),list.get(i).getMediaId())){
                    List<MediaServiceBean> beans = list.get(i).getServiceList();
                    for (int j = 0; j < beans.size(); j++){
                        MediaServiceBean mBean = beans.get(j);
                        if (TextUtils.equals(mBean.getCode(), "PAIPAI")) {
                            List<RuleBean> rules = mBean.getRule();
                            for (int k = 0; k < rules.size(); k++){
                                RuleBean ruleBean = rules.get(k);
                                if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")){
                                    // A rule value of 0 shows the publish option, and any other
                                    // value hides it.
                                    publicStatusView.setVisibility((ruleBean.getValue() == 0? View.VISIBLE : View.GONE));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The window's layout params must be written back with setAttributes for the new alpha to take
     * effect. Reading them alone changes nothing on screen.
     */
    public static void setWindowAlpha(MediaShortVideoListActivity activity,float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Full alpha is restored before the superclass closes the popup, so an explicit dismiss()
        // call also brightens the window.
        setWindowAlpha(activity,1f);
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is dimmed before the popup appears. Showing through a PopupWindow method that
        // is not overridden here would skip the dimming.
        setWindowAlpha(activity,0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(activity,0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Dispatches on the clicked view's id. Publish, submit and delete do not close the popup, so
     * the callback must call dismiss() if it wants the popup gone.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_public){
            if (callback != null){
                callback.onPublish();
            }
        }else if (v.getId() == R.id.status_submit){
            if (callback != null){
                callback.onSubmit();
            }
        }else if (v.getId() == R.id.status_delete){
            if (callback != null){
                callback.onDelete();
            }
        }else if (v.getId() == R.id.status_cancel){
            // Cancel only closes the popup and never reaches the callback.
            dismiss();
            setWindowAlpha(activity,1f);
        }
    }
}
