// Stand-in for the Umeng share wrapper: no share service is present here, so a share is reported cancelled.
package com.umeng.share;

import android.app.Activity;

public class ShareManager {
    private static final ActivityResultManager RESULT_MANAGER = new ActivityResultManager();
    private final ShareListener listener;

    private ShareManager(Builder builder) {
        listener = builder.listener;
    }

    public static ActivityResultManager getActivityResultManager() {
        return RESULT_MANAGER;
    }

    public void performShare() {
        if (listener == null) return;
        listener.onStart(SHARE_LOCATION.BOARD, null);
        listener.onCancel(SHARE_LOCATION.BOARD, null);
    }

    public static class ActivityResultManager {
        private int resultNumber;

        public int getResultNumber() {
            return resultNumber;
        }
    }

    public static class Builder {
        private ShareListener listener;

        public Builder(Activity activity) {
        }

        public Builder shareData(String title, String text, String url, String imageUrl) {
            return this;
        }

        public Builder withShareBoard(boolean withShareBoard) {
            return this;
        }

        public Builder withInstallCheck(boolean installCheck) {
            return this;
        }

        public Builder supportH5Action(boolean support) {
            return this;
        }

        public Builder shareBoardMode(int mode) {
            return this;
        }

        public Builder rowCount(int rowCount) {
            return this;
        }

        public Builder maxColumn(int maxColumn) {
            return this;
        }

        public Builder shareListener(ShareListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareManager build() {
            return new ShareManager(this);
        }
    }
}
