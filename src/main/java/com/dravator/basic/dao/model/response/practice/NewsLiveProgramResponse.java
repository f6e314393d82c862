package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveProgramResponse extends BaseResponse {
}
