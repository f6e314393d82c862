/*
 * Forum data manager whose Retrofit service is CommunityService, created by BaseDataManager from
 * the given class.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.CommunityService;

/**
 * @msg 论坛处理
 */
public class CommunityDataManager extends BaseDataManager<CommunityService> {
    public CommunityDataManager(Context context, Class<CommunityService> claz) {
        super(context, claz);
    }

}
