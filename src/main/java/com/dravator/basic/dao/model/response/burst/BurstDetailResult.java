package com.dravator.basic.dao.model.response.burst;

import com.dravator.basic.common.base.BaseResponse;

public class BurstDetailResult extends BaseResponse {
}
