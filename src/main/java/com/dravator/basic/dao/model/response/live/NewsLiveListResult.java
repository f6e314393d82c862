package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveListResult extends BaseResponse {
}
