package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

public class LeaderDetailBean extends BaseResponse {

    private String administrativeLevel;
    private String detailHtml;
    private int isShowDetail;
    private String jobIntroduction;
    private String leaderIcon;
    private String leaderName;

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public String getJobIntroduction() {
        return jobIntroduction;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }
}
