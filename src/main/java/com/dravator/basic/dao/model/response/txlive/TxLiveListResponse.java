package com.dravator.basic.dao.model.response.txlive;

import com.dravator.basic.common.base.BaseResponse;

public class TxLiveListResponse extends BaseResponse {
}
