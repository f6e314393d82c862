/*
 * Runnable with two jobs fixed by its constructor. The context-and-path form asks UserCache to
 * check verification, passing a LoginRouteCallback built from that context and path. The list form
 * reads the list's size.
 */
package com.dravator.basic.core.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dravator.basic.dao.appConfig.UserCache;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public final class VerifyTask implements Runnable {
    public final int id;
    /**
     * Holds the Context for id 0 and is cast back in run, so the id and the stored object types
     * must agree.
     */
    public final Object resourceObject;
    public final Serializable taskObject;

    public VerifyTask(Context context, String path) {
        this.id = 0;
        this.resourceObject = context;
        this.taskObject = path;
    }

    public VerifyTask(FileManager.FileCleanupCallback callback, File file, ArrayList list) {
        this.id = 1;
        this.resourceObject = callback;
        this.taskObject = list;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                Gson gson = ARouterUtils.gson;
                UserCache.getInstance().checkVerify(new LoginRouteCallback((Context) this.resourceObject, (String) this.taskObject, 2));
                break;
            }
            default: {
                ArrayList list = (ArrayList) this.taskObject;
                list.size();
            }
        }

    }
}
