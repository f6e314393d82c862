package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsCollectBean extends BaseResponse {
}
