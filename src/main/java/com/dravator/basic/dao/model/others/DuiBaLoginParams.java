/*
 * Request parameters that add an optional dbredirect entry to the map built by BaseParam.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class DuiBaLoginParams extends BaseParam {

    private String dbredirect;

    public void setDbredirect(String dbredirect) {
        this.dbredirect = dbredirect;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent fills map first and dbredirect is added after it; a null value is left out of
        // the map entirely.
        super.getMap();
        if (dbredirect != null) {
            map.put("dbredirect", dbredirect);
        }
        return map;
    }
}
