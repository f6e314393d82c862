/*
 * Maps each AdvertBean to its channel station number for int-keyed stream or comparator
 * operations.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.advert.AdvertBean;

import java.util.function.ToIntFunction;

public final class ChannelStationMapper implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((AdvertBean) obj).getChannelStation();
    }
}
