package com.dravator.basic.dao.model.response.alrecord;

public class UploadPaiPaiResponse {
}
