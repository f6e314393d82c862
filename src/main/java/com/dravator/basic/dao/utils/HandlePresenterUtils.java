/*
 * Copies a site-info response into the shared AppThemeInstance singleton and its AppTheme object,
 * and compares dot-separated version strings. applySiteInfo overwrites most settings on every call
 * and applies some settings only on the first call with a non-empty id. It also records in
 * preferences whether safe mode is on.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigInteger;

import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

public class HandlePresenterUtils {
 public static void  applySiteInfo(Context baseActivity,RequestSiteInfoResult response){
     // A response without an id changes nothing, including the first-call flag and the safe-mode
     // preference.
     if (TextUtils.isEmpty(response.getId())) {
         return;
     }

     AppThemeInstance.getInstance().setLogo(response.getLogo());
     AppThemeInstance.getInstance().setAdJsonPath(response.getAdJsonPath());
     AppThemeInstance.getInstance().setVersionJsonPath(response.getVersionJsonPath());
     AppThemeInstance.getInstance().setEjectJsonPath(response.getEjectJsonPath());
     AppThemeInstance.getInstance().setFloatJsonPath(response.getFloatJsonPath());
     AppThemeInstance.getInstance().setDownloadUrl(response.getDownloadUrl());
     AppThemeInstance.getInstance().setPrivacyStatementUrl(response.getPrivacyStatementUrl());
     AppThemeInstance.getInstance().setAgreementUrl(response.getAgreementUrl());
     AppThemeInstance.getInstance().setSiteStaticVersion(response.getSiteStaticVersion());
     AppThemeInstance.getInstance().setReporterCardStyle(response.getReporterCardStyle());
     AppThemeInstance.getInstance().setLesseeId(response.getLesseeId());
     AppThemeInstance.getInstance().setIsOpenPaiPai(response.getIsOpenPaiPai());
     AppThemeInstance.getInstance().setIsAndriodStoreCheck(response.getIsAndriodStoreCheck());
     AppThemeInstance.getInstance().setOpenMarket(response.getOpenMarket());
     AppThemeInstance.getInstance().setSiteVersion(response.getSiteVersion());
     AppThemeInstance.getInstance().setSiteInfoId(response.getId());
     AppThemeInstance.getInstance().setSiteInfoName(response.getName());
     AppThemeInstance.getInstance().setDescription(response.getDescription());
     AppThemeInstance.getInstance().setChannelsJson(response.getChannelsJson());
     AppThemeInstance.getInstance().setPayAbility(response.getPayAbility());
     AppThemeInstance.getInstance().setCarouselThemeColor(response.getThemeColor());
     AppThemeInstance.getInstance().cacheAppMode(response.getExpandInfo());
     AppThemeInstance.getInstance().setTopNewsInfo(response.getTopNewsInfo());
     AppThemeInstance.getInstance().setAppStyle(response.getAppStyle());
     AppThemeInstance.getInstance().setObjectStorage(response.getObjectStorage());
     AppThemeInstance.getInstance().setDefaultShareDesc(response.getDefaultShareDesc());
     AppThemeInstance.getInstance().setHomeBackgroundImg(response.getHomeBackgroundImg());
     AppThemeInstance.getInstance().setCommentSortStyle(response.getCommentSortStyle());
     AppThemeInstance.getInstance().setExtendConfigInfo(response.getExtendConfigInfo());
     AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
     appTheme.setPlayBtPosition(response.getPlayBtPosition());
     // 配置中有该项时以配置为准，否则按站点判断
     appTheme.setListStyle((AppConfigHas.hasKey("isFixedNormalListStyle")
             ? AppConfigBoolean.getValue("isFixedNormalListStyle") : SiteUtil.isSiteVariant22()) ? 1
             : response.getListStyle());
     appTheme.setListviewRatio(response.getListviewRatio());
     appTheme.setListviewType(response.getListviewType());
     appTheme.setSplitLine((AppConfigHas.hasKey("isFixedThinSplitLine")
             ? AppConfigBoolean.getValue("isFixedThinSplitLine") : SiteUtil.isSiteVariant22()) ? 0 : response.getSplitLine());
     appTheme.setCarouselType(response.getCarouselType());
     appTheme.setImageRadian(response.getImageRadian());
     String themeVersion = appTheme.getVersion();
     String siteInfoVersion = response.getVersion();
     // hasUpdate only changes when both versions are present and differ. Dot-separated parts are
     // compared as numbers when both are digits, so "10.0" counts as newer than "9.0".
     if (!TextUtils.isEmpty(themeVersion)
             && !TextUtils.isEmpty(siteInfoVersion) && !TextUtils.equals(
             themeVersion, siteInfoVersion)) {
         // Only a result above zero sets hasUpdate, so an older response version clears it.
         appTheme.hasUpdate = compareVersions(siteInfoVersion, themeVersion) > 0;
     }
     // Only the first successful call sets the one-time values below: the micro apps, the
     // night-mode reset in special mode, and the hpb fields. Later calls keep the values from that
     // first response.
     if(AppThemeInstance.getInstance().isHasSiteInfo()){
         appTheme.setPlayBtPosition(response.getPlayBtPosition());
     }else{
         AppThemeInstance.getInstance().setHasSiteInfo(true);
         AppThemeInstance.getInstance().setMicroAppList(response.getMicroAppList());
         if (AppThemeInstance.getInstance().isSpecialMode()) {
             // Special mode turns off both the in-memory night flag and the saved "night"
             // preference.
             NightMode.SingleHolder.INSTANCE.nightMode = false;
             SPUtils.putBoolean2(Utils.getContext(), "night", false);
         }
         appTheme.setIsOpenHpb(response.getIsOpenHpb());
         appTheme.setHpbUrl(response.getHpbUrl());
     }
     // 开启安全模式
     boolean isOpenSafeType = SiteUtil.isSiteVariant22() && response.getTopNewsInfo() != null
             && response.getTopNewsInfo().getEnableSystemSecurityProtection() == 1;
     // Written on every call, so a later response without the protection flag sets it back to
     // false; only variant-22 sites can turn it on.
     SPUtils.putBoolean2(baseActivity, "KEY_IS_OPEN_SAFE_MODE", isOpenSafeType);
 }

 /**
  * Returns a negative, zero or positive value as a is older than, equal to or newer than b.
  * Missing parts count as "0", so "1.2" equals "1.2.0". Digit parts go through BigInteger, so
  * "2.0.10" beats "2.0.9" and long digit runs cannot overflow. Any part with a non-digit is
  * compared as text, so "1.a" is older than "1.b".
  */
 public static int compareVersions(String a, String b) {
     String[] pa = a.split("\\.");
     String[] pb = b.split("\\.");
     for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
         String sa = i < pa.length ? pa[i] : "0";
         String sb = i < pb.length ? pb[i] : "0";
         int c = sa.matches("\\d+") && sb.matches("\\d+")
                 ? new BigInteger(sa).compareTo(new BigInteger(sb)) : sa.compareTo(sb);
         if (c != 0) {
             return c;
         }
     }
     return 0;
 }

}
