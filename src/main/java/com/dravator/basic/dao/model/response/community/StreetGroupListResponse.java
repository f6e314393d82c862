package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class StreetGroupListResponse extends BaseResponse {
}
