// Stand-in for UpdateAppManager: told when the update dialog is cancelled.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    default void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
    }
}
