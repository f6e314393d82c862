/*
 * Turns a Retrofit response into an AreaListBean. A successful body is parsed as a JSON array,
 * each element is deserialized to AreaBean through GsonUtils, and the bean is marked OK with that
 * list. An unsuccessful response stores the error body text, the HTTP code and a false success
 * flag. JSON or IO errors are printed, and the bean is returned as built so far.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class ParseAreaUtils {

    public static AreaListBean parseAreaList(Response asJson) {
        AreaListBean bean = new AreaListBean();
        try {
            if (asJson.isSuccessful()) {
                String responseData = ((ResponseBody) asJson.body()).string();

                JSONArray obj = new JSONArray(responseData);
                ArrayList<AreaBean> listAreas = new ArrayList<>();
                for (int i = 0; i < obj.length(); i++) {
                    // Each array element must be a JSON object; it is serialized back to text for
                    // GsonUtils.
                    AreaBean country = GsonUtils.fromJson(AreaBean.class, obj.optJSONObject(i).toString());
                    listAreas.add(country);
                }
                bean.statusOK();
                bean.setAreas(listAreas);
            } else { // 请求失败
                bean._response = asJson.errorBody().string();
                bean._responseCode = asJson.code();
                bean._success = false;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return (bean);
    }
}
