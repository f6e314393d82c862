package com.dravator.basic.dao.model.response.alrecord;

import com.dravator.basic.common.base.BaseResponse;

public class CreatPaipaiResponse extends BaseResponse {
}
