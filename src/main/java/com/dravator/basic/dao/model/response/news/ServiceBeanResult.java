/*
 * Read-only holder that pairs a list of ServiceBean with an int resultCode. It doesn't extend
 * BaseResponse and has no parceling.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.util.List;

public class ServiceBeanResult {

    private List<ServiceBean> list;
    private int resultCode;

    public List<ServiceBean> getList() {
        return list;
    }

    public int getResultCode() {
        return resultCode;
    }
}
