/*
 * Reads the scan service's reply to either an image check or a text check, chosen by the flag
 * given at construction, and reports the outcome to the listener. It calls onSuccess when every
 * result suggestion is "pass" and onFailure when any suggestion is not. Transport failures,
 * non-200 statuses and bodies that fail to parse go to onError. For images it collects the labels
 * of results that did not pass; for text it collects the substrings of the scanned content that
 * the detail positions point at, then removes duplicates. After handling either kind of 200 reply,
 * it dismisses the loading dialog.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.dao.model.response.alireview.ALIWordScanResult;
import com.dravator.basic.dao.model.response.alireview.ALiScanResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 审核结果 回调
 *
 */
class ScanResultCallback implements Callback {

    private final VerifyListener listener;
    private final boolean image;

    public ScanResultCallback(VerifyListener listener, String content, boolean image) {
        this.listener = listener;
        this.image = image;
    }

    /**
     * Every I/O failure is reported with the same fixed message, and the exception itself is not
     * passed on.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        listener.onError("请求失败");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int code = response.code();
        if (code == 200) {
            if (image) {
                try {
                    // Reads the whole body as one string; a read error or malformed JSON lands in
                    // the catch below and becomes onError.
                    String body = response.body().string();
                    //图片检测
                    List<String> vioStrings = new ArrayList<>();
                    Gson gson = new Gson();
                    ALiScanResult aLiScanResult = gson.fromJson(body, ALiScanResult.class);

                    if (aLiScanResult != null && aLiScanResult.getData() != null) {
                        for (ALiScanResult.DataBean dataBean : aLiScanResult.getData()) {
                            // Null data items and null or empty result lists are skipped, so a
                            // reply with no data at all counts as passed and leads to onSuccess.
                            if (dataBean != null && dataBean.getResults() != null && !dataBean.getResults().isEmpty()) {
                                for (ALiScanResult.DataBean.ResultsBean resultsBean : dataBean.getResults()) {
                                    // Any suggestion other than "pass", including a null one,
                                    // counts as a violation and its label is recorded.
                                    if (!TextUtils.equals(resultsBean.getSuggestion(), "pass")) { //suggestion为pass表示图片正常
                                        vioStrings.add(resultsBean.getLabel());
                                    }
                                }
                            }
                        }
                    }
                    if (vioStrings.isEmpty()) { //审查通过
                        listener.onSuccess();
                    } else {
                        for (String string : vioStrings) {

                        }
                        listener.onFailure();
                    }
                } catch (IOException | JsonSyntaxException e) {
                    listener.onError("解析错误");
                }
                LoadingDialog.dismiss();
            } else {
                //文字检测
                try {
                    List<String> vioStrings = new ArrayList<>();
                    String body = response.body().string();
                    Gson gson = new Gson();
                    ALIWordScanResult aLiScanResult = gson.fromJson(body, ALIWordScanResult.class);
                    // Starts true and becomes false as soon as any result's suggestion is not
                    // "pass", whether or not any positions were found; in that case onFailure is
                    // reported even when no substrings were collected.
                    boolean isSuccess = true;

                    // Unlike the image branch, this walk has no null checks on data, results or
                    // details; a null at any of those levels raises a NullPointerException, which
                    // the catch turns into onError.
                    for (ALIWordScanResult.DataBean dataBean : aLiScanResult.getData()) {
                        for (ALIWordScanResult.DataBean.ResultsBean data : dataBean.getResults()) {
                            if (!TextUtils.equals(data.getSuggestion(), "pass")) {
                                for (ALIWordScanResult.DataBean.ResultsBean.DetailsBean detailsBean : data.getDetails()) {
                                    // A detail with no contexts stops the walk over that result's
                                    // remaining details, and a context with no positions stops the
                                    // walk over that detail's remaining contexts.
                                    if (detailsBean.getContexts() == null) {
                                        break;
                                    }
                                    for (ALIWordScanResult.DataBean.ResultsBean.DetailsBean.ContextsBean contextsBean : detailsBean.getContexts()) {
                                        if (contextsBean != null && contextsBean.getPositions() != null && !contextsBean.getPositions().isEmpty()) {
                                            for (ALIWordScanResult.DataBean.ResultsBean.DetailsBean.ContextsBean.PositionsBean positionsBean
                                                    : contextsBean.getPositions()) {
                                                // Positions index into the content that the reply
                                                // returns for this data item; for example, start 3
                                                // and end 7 on "abcdefghi" give "defg".
                                                String text = dataBean.getContent().substring(positionsBean.getStartPos(), positionsBean.getEndPos());//还可以获得检测出来的敏感词
                                                vioStrings.add(dataBean.getContent().substring(positionsBean.getStartPos(), positionsBean.getEndPos()));
                                            }
                                        } else {

                                            break;
                                        }
                                    }
                                }
                                isSuccess = false;
                            } //else do nothing
                        }
                    }

                    if (isSuccess) {
                        LoadingDialog.dismiss();
                        listener.onSuccess();
                    } else {
                        if (vioStrings.size() > 0) {
                            // Removes duplicates with a linear scan of the kept list, so the
                            // first-seen order is preserved: ["x","y","x"] becomes ["x","y"].
                            List<String> uniList = new ArrayList<>();
                            for (String string : vioStrings) {
                                boolean success = true;
                                for (String string2 : uniList) {
                                    if (TextUtils.equals(string, string2)) {
                                        success = false;
                                        break;
                                    }
                                }
                                if (success) {
                                    uniList.add(string);
                                }

                            }
                            for (String string : uniList) {

                            }
                            listener.onFailure();
                        } else {
                            listener.onFailure();
                        }

                    }
                } catch (IOException | JsonSyntaxException | NullPointerException e) {
                    listener.onError("解析错误");
                }
                LoadingDialog.dismiss();

            }


        } else {
            // Closes the body before reporting the numeric status as the error text, for example
            // "403".
            response.close();
            listener.onError(String.valueOf(code));
        }
    }

}
