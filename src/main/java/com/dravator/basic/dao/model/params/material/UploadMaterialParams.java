package com.dravator.basic.dao.model.params.material;

public class UploadMaterialParams {
}
