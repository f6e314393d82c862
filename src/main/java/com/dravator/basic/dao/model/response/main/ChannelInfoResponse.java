package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {
}
