/*
 * Declares an ARouter IProvider contract for analytics. It covers app start, app exit and
 * page-enter hooks, reports for clicks, exposures, shares, logins and plays, and a flushEvents
 * call.
 */
package com.dravator.module_uar.statistic.nfzmy;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NfzmyService extends IProvider {

    void onPageEnter();

    void onAppStart();

    void onAppExit();

    void reportClick(String pageName, String page, String position);

    void reportExpose(String pageName, String refer, String ad_id);

    void reportShare(String pageName, String page, String position);

    void flushEvents();

    void reportLogin(String pageName, String refer, String is_success, String location);

    void reportPlay(String pageName, String content_id, int content_type, String duration);
}
