package com.dravator.basic.dao.model.others.jsbridge;

import com.dravator.basic.common.http.bean.JsMediaFile;

import java.util.List;

/** The chosen files, copied for the page, sent as one JSON object. */
public class JsChooseFile {
    private List<JsMediaFile> list;

    public JsChooseFile(List<JsMediaFile> list) {
        this.list = list;
    }
}
