package com.dravator.basic.dao.model.response.material;

public class UploadPictureResponse {
}
