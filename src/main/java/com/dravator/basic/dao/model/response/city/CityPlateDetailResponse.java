/*
 * Response wrapper exposing one CityPlateBean through getObj, with no parcel code of its own.
 */
package com.dravator.basic.dao.model.response.city;

import com.dravator.basic.common.base.BaseResponse;

public class CityPlateDetailResponse extends BaseResponse {

    private CityPlateBean obj;

    public CityPlateBean getObj() {
        return obj;
    }
}
