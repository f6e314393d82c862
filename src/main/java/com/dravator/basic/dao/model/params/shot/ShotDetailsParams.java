package com.dravator.basic.dao.model.params.shot;

public class ShotDetailsParams {
}
