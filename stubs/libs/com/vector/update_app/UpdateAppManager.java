// Stand-in for UpdateAppManager: checks the update URL and downloads the new APK through the app's HttpManager.
package com.vector.update_app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;

public class UpdateAppManager {
    private Activity activity;
    private HttpManager httpManager;
    private String updateUrl;
    private String targetPath;
    IUpdateDialogFragmentListener dialogListener;

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        // The answer arrives here already as a bean, while the real manager passes the response
        // text to the callback's parseJson.
        httpManager.asyncGet(updateUrl, new HashMap<>(), new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean bean) {
                callback.onAfter();
                if (bean != null && bean.isUpdate()) callback.hasNewApp(bean, UpdateAppManager.this);
                else callback.noNewApp("没有新版本");
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    void showDialogFragment(UpdateAppBean bean) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || UpdateDialogFragment.isShow) return;
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.manager = this;
        fragment.bean = bean;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "update_dialog").commitAllowingStateLoss();
    }

    void download(UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // Progress and errors are dropped here, while the real manager downloads in a service that
        // shows a progress notification.
        httpManager.download(url, targetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onResponse(File file) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file)
                        : Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                activity.startActivity(intent);
            }

            @Override
            public void onBefore() {
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private String targetPath;
        private IUpdateDialogFragmentListener dialogListener;

        public Activity getActivity() {
            return activity;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public HttpManager getHttpManager() {
            return httpManager;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public String getTargetPath() {
            return targetPath;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null || updateUrl.isEmpty()) {
                throw new NullPointerException("必要参数不能为空");
            }
            UpdateAppManager manager = new UpdateAppManager();
            manager.activity = activity;
            manager.httpManager = httpManager;
            manager.updateUrl = updateUrl;
            manager.targetPath = targetPath != null ? targetPath
                    : (activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir()).getAbsolutePath();
            manager.dialogListener = dialogListener;
            return manager;
        }
    }
}
