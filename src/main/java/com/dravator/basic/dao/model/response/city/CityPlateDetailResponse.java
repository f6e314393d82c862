package com.dravator.basic.dao.model.response.city;

public class CityPlateDetailResponse {
}
