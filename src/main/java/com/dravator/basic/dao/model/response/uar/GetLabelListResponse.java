package com.dravator.basic.dao.model.response.uar;

import com.dravator.basic.common.base.BaseResponse;

public class GetLabelListResponse extends BaseResponse {
}
