/*
 * Serves two unrelated callbacks, and which interface method runs decides what the shared target
 * and value fields hold. As a permission callback, target is a Bitmap and value its compression
 * format, and a full grant saves the image to the gallery on an IO thread. As an RxJava function,
 * target is an AdvertManager and value a Retrofit instance. In that role a version response
 * becomes an advert Observable, built from the locally cached JSON or from a fresh network
 * request.
 */
package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.services.MainService;
import com.dravator.module_uar.util.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import retrofit2.Retrofit;

public final class AdvertLoader implements OnPermissionCallback, Function {
    public final Object target;
    public final Object value;

    public AdvertLoader(Object target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onResult(java.util.List grantedList, java.util.List deniedList) {
        // Any denied permission sends this to the toast branch, even when others were granted.
        if (deniedList.isEmpty()) {
            Bitmap bitmap = (Bitmap) this.target;
            // A null or already recycled bitmap is skipped silently, since compressing a recycled
            // bitmap throws.
            if (bitmap != null && !bitmap.isRecycled()) {
                ThreadUtils.executeByIo(new BitmapUtils.SaveToGalleryTask(bitmap, (Bitmap.CompressFormat) this.value));
                return;
            }
            return;
        }
        HToast.show("保存失败,请开启存储权限");
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object rawVersionResponse) {
        AdvertResponse advertResponse;
        AdvertVersionResponse advertVersionResponse = (AdvertVersionResponse) rawVersionResponse;
        ((AdvertManager) this.target).getClass();
        String storedVersion = SPUtils.getStringValue(Utils.getContext(), "KEY_ADVERT_VERSION");
        // The cache is used only when a stored version exists and equals the server's. For
        // example, stored "3" against response "3" reads the cache, while "3" against "4", or a
        // null response, goes to the network.
        if (!TextUtils.isEmpty(storedVersion) && advertVersionResponse != null && TextUtils.equals(storedVersion, advertVersionResponse.getVersion())) {
            String cachedResponseJson = SPUtils.getStringValue(Utils.getContext(), "KEY_ADVERT_RESPONSE");
            boolean isEmpty = TextUtils.isEmpty(cachedResponseJson);
            advertResponse = null;
            if (!isEmpty) {
                advertResponse = GsonUtils.fromJson(AdvertResponse.class, cachedResponseJson);
            }
            // Missing cached JSON, or a null parse result, yields an empty Observable, not a
            // network request.
            if (advertResponse == null) {
                return Observable.empty();
            }
            return Observable.just(advertResponse);
        }
        MainService mainService = ((Retrofit) this.value).create(MainService.class);
        // Adding the current time as a query parameter makes each request URL distinct.
        StringBuilder query = new StringBuilder("?time=");
        query.append(System.currentTimeMillis());
        return mainService.requestAdvert(RetrofitManager.getBaseUrl() + "json/advert/advert.advertjson" + query.toString());
    }
}
