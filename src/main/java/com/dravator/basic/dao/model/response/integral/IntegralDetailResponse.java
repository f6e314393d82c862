/*
 * Holds one record of title, creation time and integral amount; it is Serializable so
 * IntegralDetailBaseResponse can write it through a Parcel.
 */
package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

public class IntegralDetailResponse implements Serializable {

    private String title;
    private String createTime;
    private int integral;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIntegral() {
        return integral;
    }
}
