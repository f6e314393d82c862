/*
 * Serializable, read-only holder for one reporter's head image, media description, media id and
 * name, with no setters or logic.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class ReporterArrBean implements Serializable {

    private String reporterHeadImg;
    private String reporterMediaDescription;
    private String reporterMediaId;
    private String reporterName;

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public String getReporterMediaDescription() {
        return reporterMediaDescription;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }

    public String getReporterName() {
        return reporterName;
    }
}
