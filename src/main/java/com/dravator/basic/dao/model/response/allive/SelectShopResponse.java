package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class SelectShopResponse extends BaseResponse {
}
