package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;

public class GetQaListResponse extends BaseResponse {
}
