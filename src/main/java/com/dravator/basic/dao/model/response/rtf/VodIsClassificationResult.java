package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;

public class VodIsClassificationResult extends BaseResponse {
}
