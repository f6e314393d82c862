package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PresentListResponse extends BaseResponse {
}
