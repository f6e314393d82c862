package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.MResponse;

public class AddCommentResponse extends MResponse {
}
