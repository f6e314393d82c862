package com.dravator.basic.dao.model.response.shot;

import com.dravator.basic.common.base.BaseResponse;

public class CommentResponse extends BaseResponse {
}
