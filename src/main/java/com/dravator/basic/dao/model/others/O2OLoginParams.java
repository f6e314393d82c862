/*
 * Request parameters that add an optional ryredirect entry to the map built by BaseParam.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class O2OLoginParams extends BaseParam {

    private String ryredirect;

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent fills map first and ryredirect is added after it; a null value is left out of
        // the map entirely.
        super.getMap();
        if (ryredirect != null) {
            map.put("ryredirect", ryredirect);
        }
        return map;
    }
}
