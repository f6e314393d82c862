/*
 * Runs one of two update steps chosen by the constructor used. Kind 1 compares the server's
 * Android version with the installed version name, part by part, and reports an UpdateAppBean to
 * an HttpManager.Callback. Kind 0 resolves the file for an rxdownload4 Task and hands it to an
 * HttpManager.FileCallback. source and argument hold the objects that the chosen kind needs, and
 * invoke returns Unit.INSTANCE in both kinds.
 */
package com.dravator.basic.main.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zlc.season.rxdownload4.RxDownloadKt;
import zlc.season.rxdownload4.task.Task;

public final class UpdateCheckTask implements Function0 {


   /**
    * 1 for the version check and 0 for the download result; set only by the constructors.
    */
   public final int taskKind;
   /**
    * For kind 1, source is the VersionUpdateResponse and argument the Callback; for kind 0, source
    * is the FileCallback and argument the Task.
    */
   public final Object source ;
   public final Object  argument ;




    @Override
    public final Object invoke() {
        switch (taskKind) {
            case 1:
                final VersionUpdateResponse it = (VersionUpdateResponse)source ;
                final VersionUpdateResponse.DataDTO data = it.getData();
                final HttpManager.Callback callback = (HttpManager.Callback) argument;
                VersionUpdateResult update = null;
                // A missing data block or Android entry calls callback.onError and builds no bean.
                if (data ==null ||  (update = data.getAndroid())==null) {
                    callback.onError("no android version");
                } else {
                    UpdateAppBean updateAppBean = new UpdateAppBean();
                    boolean latest = false;
                    String newVersion = update.getVersion();
                    Utils.getApp();
                    String bigVersion = AppUtils.getAppVersionName();
                    // An identical version string means no update, without any parsing.
                    if (bigVersion.equals(newVersion)) {
                        latest = false;
                    } else if (TextUtils.isEmpty(newVersion)) {
                        latest = false;
                    } else {
                        Utils.getApp();
                        // Dotted parts are compared as integers; a part that is not a plain int
                        // counts by its leading digits, or 0 when it has none.
                        final String[] oldVersionArray = AppUtils.getAppVersionName().split("\\.");
                        final String[] newVersionArray = newVersion.split("\\.");
                        int oldVersionLength = oldVersionArray.length;
                        int newVersionLength = newVersionArray.length;
                        int version = Math.min(oldVersionLength, newVersionLength);
                        int diff = 0;

                        for(int i = 0; i < version; ++i) {
                            int oldVersionPart = parseVersionPart(oldVersionArray[i]);
                            int newVersionPart = parseVersionPart(newVersionArray[i]);
                            // The first differing part decides: installed 2.3.1 against server
                            // 2.10 gives 3 - 10 = -7, so a newer version is available.
                            diff = oldVersionPart - newVersionPart;
                            if (diff != 0) {
                                break;
                            }
                        }
                        // When the shared parts are equal, only the longer array's loop runs;
                        // server 2.3.1 against installed 2.3 finds the extra 1 and reports newer,
                        // while a trailing zero as in 2.3.0 changes nothing.
                        if (diff == 0) {
                            int i = version;
                            while(i < oldVersionLength) {
                                if (parseVersionPart(oldVersionArray[i]) > 0) {
                                    latest = false;
                                    break;
                                }
                                ++i;
                            }
                            for(i = version; i < newVersionArray.length; ++i) {
                                if (parseVersionPart(newVersionArray[i]) > 0) {
                                    latest = true;
                                    break;
                                }
                            }
                        } else if (diff > 0) {
                            latest = false;
                        } else {
                            latest = true;
                        }
                        // A newer server version counts only when getIsUpdate() is above 1; a
                        // value of 1 still yields no update.
                        if (latest) {
                            boolean isUpdate = false;
                            int updateType = update.getIsUpdate();

                            if ( updateType> 1) {
                                isUpdate = true;
                            }
                            latest = isUpdate;
                        }
                    }
                    updateAppBean.setUpdate(latest);
                    // The constraint flag is true only when getIsUpdate() equals 3, and it is set
                    // even when no update is reported.
                    updateAppBean.setConstraint(update.getIsUpdate()==3?true:false);
                    updateAppBean.setNewVersion(update.getVersion());
                    updateAppBean.setUpdateDefDialogTitle(update.getTitle());
                    updateAppBean.setUpdateLog(update.getContent());
                    updateAppBean.setApkFileUrl(update.getDownUrl());
                    callback.onResponse(updateAppBean);
                }

               return Unit.INSTANCE;

            // Kind 0: the file from RxDownloadKt.file for the task goes to the file
            // callback's onResponse.
            default:
                File file = RxDownloadKt.file(
                        (Task)this.argument);

                ((HttpManager.FileCallback)this.source).onResponse(file);
                return Unit.INSTANCE;
        }
    }


    /**
     * Turns one dotted part into an int, for example 12a gives 12 and rc1 gives 0.
     */
    private static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            int end = 0;
            while (end < part.length() && Character.isDigit(part.charAt(end))) {
                ++end;
            }
            return StringUtils.toInt(part.substring(0, end), 0);
        }
    }


    /**
     * Kind 0: on invoke, the Task's file is handed to the FileCallback.
     */
    public UpdateCheckTask(HttpManager.FileCallback fileCallback,Task task) {
        taskKind=0;
        source = fileCallback;
        argument = task;

    }


    /**
     * Kind 1: on invoke, the response's Android version is checked and the result is reported to
     * the callback; the UpdateAppUtil argument is not stored.
     */
    public UpdateCheckTask(VersionUpdateResponse version,
                           UpdateAppUtil updateAppUtil,
                           HttpManager.Callback callback) {
        taskKind=1;
        source = version;
        argument = callback;

    }
}
