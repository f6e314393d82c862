package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;

public class IntegralDetailBaseResponse extends BaseResponse {
}
