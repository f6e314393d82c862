/*
 * Data manager built without a Retrofit service, so service stays null.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

public class BigDataManager extends BaseDataManager {

    public BigDataManager(Context context) {
        super(context);
    }

}
