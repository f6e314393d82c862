package com.dravator.xinhuasdk.utils;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Has no fields or methods, only the nested dialog listener, so this class performs no storage check.
 */
public class StorageChecker {

    /**
     * Dialog button listener with no fields; the button index argument is never read.
     */
    static class OpenStorageSettingsListener implements DialogInterface.OnClickListener{

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
            new Intent("android.settings.INTERNAL_STORAGE_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            throw null;
        }
    }
}
