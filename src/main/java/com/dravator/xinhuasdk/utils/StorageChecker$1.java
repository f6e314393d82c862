package com.dravator.xinhuasdk.utils;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button listener with no fields; the button index argument is never read.
 */
class StorageChecker$1 implements DialogInterface.OnClickListener{

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        new Intent("android.settings.INTERNAL_STORAGE_SETTINGS").addFlags(268435456);
        throw null;
    }
}
