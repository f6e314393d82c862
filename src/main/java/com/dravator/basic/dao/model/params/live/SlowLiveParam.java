package com.dravator.basic.dao.model.params.live;

public class SlowLiveParam {
}
