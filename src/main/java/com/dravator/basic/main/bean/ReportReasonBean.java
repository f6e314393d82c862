package com.dravator.basic.main.bean;

/** One report reason on the report page and whether the user ticked it. */
public class ReportReasonBean {
    public String reason;
    public boolean selected;
}
