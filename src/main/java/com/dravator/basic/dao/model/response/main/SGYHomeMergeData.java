/*
 * Groups several results into one object: four NewsContentResult parts, two ChannelListResult
 * parts, a MiniProgramBeanResult, a list of MiniProgramBean, a list of strings and a thumb string.
 * It is not Parcelable, and every member is read through a getter. list is the only field that
 * also has a setter, so it can be replaced after the object is built.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import java.util.List;

public class SGYHomeMergeData {

    private NewsContentResult bannerResult;
    private MiniProgramBeanResult commonServiceResult;
    private NewsContentResult dspNewsListResult;
    private List<MiniProgramBean> frequentServiceList;
    private NewsContentResult hdzqNewsListResult;
    private NewsContentResult hdzqTopNewsListResult;
    /**
     * Like every other field here, this stays null when unset; getters return it without
     * substituting a default.
     */
    private List<String> list;
    private ChannelListResult mhwyChannelResult;
    private String thumb;
    private ChannelListResult zjbsChannelResult;

    public NewsContentResult getBannerResult() {
        return bannerResult;
    }

    public MiniProgramBeanResult getCommonServiceResult() {
        return commonServiceResult;
    }

    public NewsContentResult getDspNewsListResult() {
        return dspNewsListResult;
    }

    public List<MiniProgramBean> getFrequentServiceList() {
        return frequentServiceList;
    }

    public NewsContentResult getHdzqNewsListResult() {
        return hdzqNewsListResult;
    }

    public NewsContentResult getHdzqTopNewsListResult() {
        return hdzqTopNewsListResult;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show up
     * here too.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public ChannelListResult getMhwyChannelResult() {
        return mhwyChannelResult;
    }

    public String getThumb() {
        return thumb;
    }

    public ChannelListResult getZjbsChannelResult() {
        return zjbsChannelResult;
    }
}
