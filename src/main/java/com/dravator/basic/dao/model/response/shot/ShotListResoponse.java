package com.dravator.basic.dao.model.response.shot;

public class ShotListResoponse {
}
