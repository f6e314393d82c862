package com.dravator.basic.dao.model.params.community;

public class FollowCommunityParams {
}
