/*
 * Combines three results by casting each to its expected type and returning only the site info; a
 * value of the wrong type throws ClassCastException.
 */
package com.dravator.basic.core.utils

import com.dravator.basic.dao.model.response.advert.AdvertResponse
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.main.SplashADResult

class SiteInfoResolver : (Any?, Any?, Any?) -> Any? {
    override fun invoke(site: Any?, splashAd: Any?, advert: Any?): Any? {
        site as RequestSiteInfoResult
        splashAd as SplashADResult
        advert as AdvertResponse
        return site
    }
}
