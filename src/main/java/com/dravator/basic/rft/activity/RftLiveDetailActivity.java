package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * Live TV/radio room; only the shared hubs name it: closing a popup brings the dimmed window back,
 * a tap on another live in its list opens that live, and the like state is re-read from the intent.
 */
public class RftLiveDetailActivity extends AppCompatActivity {
    public boolean liked;

    public static void onPopupDismissed(RftLiveDetailActivity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    public static void refreshLikeState(RftLiveDetailActivity activity) {
        activity.liked = activity.getIntent().getBooleanExtra("isLike", false);
    }

    public static void onLoadDataItemClick(RftLiveDetailActivity activity, int position, Object item, View view) {
        RTFLiveBean liveBean = (RTFLiveBean) item;
        Bundle bundle = new Bundle();
        bundle.putParcelable("RTFLiveBean", liveBean);
        bundle.putInt("RTFType", 1);
        bundle.putString("roomId", liveBean.getRoomId());
        ARouterUtils.startActivity(activity, bundle, "/rft/RftLiveDetailActivity");
    }
}
