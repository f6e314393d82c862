/*
 * Holds two lists of loosely typed entries, each entry a map from String keys to arbitrary Object
 * values. Callers must cast each value to its real type when they read it.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;
import java.util.Map;

public class SixShuangBean {

    private List<Map<String, Object>> bigImgContentList;
    private List<Map<String, Object>> smallImgContentList;

    public List<Map<String, Object>> getBigImgContentList() {
        return bigImgContentList;
    }

    public List<Map<String, Object>> getSmallImgContentList() {
        return smallImgContentList;
    }
}
