/*
 * Connects the app's statistics service calls to the StatisticsCore SDK. Most recorded events read
 * string fields from a map, fill the matching ST*Param model with the user id from getUserId, and
 * pass it to StatisticsCore.record. initSdk builds the SDK configuration from device and app data
 * and then sets isInit, which isInitSdk reports. The only other mutable state is pageStart,
 * written by pageStart and read by pageEnd, so a page's dwell time depends on those two calls
 * arriving in that order. Many other calls are forwarded unchanged to BaseStatisticsService
 * through qualified super calls.
 */
package com.dravator.module_statistics_pzh

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.cynovel.statistics.StatisticsCore
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.models.STAppExitParam
import com.cynovel.statistics.models.STAppStartParam
import com.cynovel.statistics.models.STBasicParam
import com.cynovel.statistics.models.STBrokeNewsParam
import com.cynovel.statistics.models.STCollectParam
import com.cynovel.statistics.models.STCommentParam
import com.cynovel.statistics.models.STLoginParam
import com.cynovel.statistics.models.STMediaVisitParam
import com.cynovel.statistics.models.STPageVisitParam
import com.cynovel.statistics.models.STPraiseParam
import com.cynovel.statistics.models.STPushParam
import com.cynovel.statistics.models.STSearchParam
import com.cynovel.statistics.models.STShareParam
import com.cynovel.statistics.models.STSourceVisitParam
import com.cynovel.statistics.models.STVideoPlayParam
import com.dravator.basic.common.service.statistic.BaseStatisticsService
import com.dravator.basic.common.service.statistic.PZHStatisticsService
import com.dravator.basic.common.utils.MetaDataUtils
import com.dravator.basic.common.utils.TmReadShareCommentPraiseCallback
import com.dravator.basic.common.utils.TmUserIdCallback
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.utils.DataConversionUtil
import java.util.Date

/**
 * ARouter exposes this class under the given path, so callers get it as the statistics service.
 * isInit starts false unless a caller passes true to the constructor, and only initSdk changes it
 * afterwards.
 */
@Route(path = "/service/statistic/PZHStatisticsService")
class PZHStatisticsServiceImpl(var isInit:Boolean = false) :PZHStatisticsService, BaseStatisticsService {

    /**
     * areaId and accessToken are fixed in init and only read in initSdk, where together they form
     * the InitConfig handed to StatisticsCore.
     */
    private val areaId: String
    private val accessToken:String

    /**
     * Epoch milliseconds of the latest pageStart call; 0 means pageStart has not run, which
     * pageEnd treats as a zero duration. pageEnd does not clear it, so a second pageEnd measures
     * from the same start until pageStart runs again.
     */
    private var pageStart:Long = 0L

    init {
        areaId="0400"
        accessToken="YOUR_ACCESS_TOKEN"
    }

    /**
     * 获取网络类型
     */
    private fun getNetWorkType():String{
        // Maps blankj's NetworkType to the label sent as InitParam.netType; any other type,
        // including no connection, becomes "UNKNOWN".
        val type = NetworkUtils.getNetworkType()
        return when{
            type == NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
            type == NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            type == NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            type == NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            type == NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            else -> "UNKNOWN"
        }
    }

    override fun actionCustom(action: String?) {

    }

    override fun addIntegral(map: HashMap<String, String>) {
        // The qualified super call runs BaseStatisticsService's body rather than one from
        // PZHStatisticsService; the other forwarding overrides below work the same way.
        super<BaseStatisticsService>.addIntegral(map)
    }

    override fun addReadCount(id: String, channelId: String) {
        super<BaseStatisticsService>.addReadCount(id, channelId)
    }

    override fun appEnd(startTime: Long, endTime: Long) {
        // Records an exit event whose only field set here is the user id read from UserCache at
        // call time.
        val stAppExitParam = STAppExitParam()
        stAppExitParam.userId = getUserId()
        StatisticsCore.record(stAppExitParam)
    }

    override fun appExit() {

    }

    override fun appStart(umeng_channel: String, address: String) {
        // Records a start event with just the user id, mirroring appEnd.
        val stAppStartParam = STAppStartParam()
        stAppStartParam.userId = getUserId()
        StatisticsCore.record(stAppStartParam)
    }

    override fun applicationVisitIntegral(context: Context, owner: LifecycleOwner?, map: HashMap<String, String>) {
        super<BaseStatisticsService>.applicationVisitIntegral(context, owner, map)
    }

    override fun audioPlayWakeup(map: HashMap<String, String>) {
        super<BaseStatisticsService>.audioPlayWakeup(map)
    }

    override fun cancelCollect(statisticMap: HashMap<String, String>) {
        // A missing id or title becomes an empty string, and content_type is converted through
        // DataConversionUtil.toCategoryCode before being stored. operationType false marks a
        // removal, so this record differs from collect's only in that flag.
        val id = statisticMap.get("id")
        val title = statisticMap.get("title")
        var contentType = statisticMap.get("content_type")
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stCollectParam = STCollectParam()
        stCollectParam.userId = getUserId()
        stCollectParam.sourceId = id ?: ""
        stCollectParam.sourceName = title?:""
        stCollectParam.sourceType = contentType
        stCollectParam.operationType = false

        StatisticsCore.record(stCollectParam)
    }

    override fun cancelLike(map: HashMap<String?, String?>?) {
        // A null map is replaced by an empty one, so every field falls back to its default instead
        // of failing. operationType 2 marks an unlike, against 1 in like, with the other fields
        // built the same way.
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stPraiseParam = STPraiseParam()
        stPraiseParam.userId = getUserId()
        stPraiseParam.sourceId = id ?: ""
        stPraiseParam.sourceName = title ?: ""
        stPraiseParam.sourceType = contentType
        stPraiseParam.operationType = 2

        StatisticsCore.record(stPraiseParam)
    }

    override fun channelStayDuration(flag: Boolean, value: String?) {

    }

    override fun clickHomeNavigation(map: HashMap<String?, String?>) {
        super<BaseStatisticsService>.clickHomeNavigation(map)
    }

    override fun clickListNews(map: HashMap<String?, String?>) {
        super<BaseStatisticsService>.clickListNews(map)
    }

    override fun collect(statisticMap: HashMap<String, String>) {
        val id = statisticMap.get("id")
        val title = statisticMap.get("title")
        var contentType = statisticMap.get("content_type")
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stCollectParam = STCollectParam()
        stCollectParam.userId = getUserId()
        stCollectParam.sourceId = id ?: ""
        stCollectParam.sourceName = title ?: ""
        stCollectParam.sourceType = contentType
        // true marks adding to the collection; cancelCollect sends the same fields with false.
        stCollectParam.operationType  = true

        StatisticsCore.record(stCollectParam)
    }

    override fun comment(context: Context, map: HashMap<String?, String?>?) {
        val map = map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        // Missing comment text is sent as an empty commentDetail rather than null.
        val commentContent = map["comment_content"]?:""
        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stCommentParam = STCommentParam()
        stCommentParam.userId = getUserId()
        stCommentParam.sourceId = id ?: ""
        stCommentParam.sourceName = title ?: ""
        stCommentParam.sourceType = contentType
        stCommentParam.commentDetail = commentContent

        StatisticsCore.record(stCommentParam)
    }

    override fun commentPraise(map: HashMap<String, String>?) {

    }

    override fun commentPraiseInNewsDetailPage(map: HashMap<String, String>?) {
    }

    override fun copyLink(map: HashMap<String, String>?) {
    }

    fun  delayAddIntegral(context: Context, owner: LifecycleOwner?, statisticMap: HashMap<String, String>) {
    }

    fun  delayAddIntegralBySecond(
        context: Context,
        owner: LifecycleOwner?,
        seconds: Int,
        statisticMap: HashMap<String, String>
    ) {
    }

    override fun earnCoin(coinType: String, statisticMap: HashMap<String, String>?) {
        super<BaseStatisticsService>.earnCoin(coinType, statisticMap)
    }

    fun getUserId():String{
        // Prefers the cached phone number as the analytics user id and falls back to the cached
        // user id. TextUtils.isEmpty treats null and "" alike, so a user with neither yields ""
        // rather than null. Example: phone "" and user id "42" gives "42".
        var userId = UserCache.getInstance().userPhone
        if (TextUtils.isEmpty(userId)) {
            userId = UserCache.getInstance().userId
        }
        if (TextUtils.isEmpty(userId)) {
            userId = ""
        }
        return userId
    }

    override fun initSdk(context: Context, statisticMap: HashMap<String?, String?>) {
        // Latitude and longitude come from the caller's map and become "" when absent. The other
        // InitParam values are read from the device and manifest at call time, so they reflect the
        // state when initSdk runs.
        val latitude = statisticMap.get("location_latitude")
        val Longitude = statisticMap.get("location_longitude")

        val appVersion = AppUtils.getAppVersionName()
        // true asks blankj for an IPv4 address rather than IPv6.
        val ip = NetworkUtils.getIPAddress(true)
        // Missing UMENG_CHANNEL meta-data gives "" instead of null.
        val UMENG_CHANNEL = MetaDataUtils.readMetaData("UMENG_CHANNEL")?: ""
        val netWorkType = getNetWorkType()

        val initConfig = InitConfig(areaId, accessToken).apply {
            // SDK logging is turned off for every initialisation made here.
            logEnable = false
        }

        val initParam = InitParam(appVersion, UMENG_CHANNEL).apply {
            netType = netWorkType
            this.ip = ip
            this.latitude = latitude?:""
            longitude = Longitude?:""
        }
        // The SDK gets the application context from Utils.getApp(), not the context argument.
        // isInit is set only after SDKInit returns, so an exception here leaves isInitSdk
        // reporting false.
        StatisticsCore.SDKInit(Utils.getApp(),initConfig,initParam)
        isInit = true
    }

    /**
     * Reports only this object's flag; no method here sets it back to false.
     */
    override fun isInitSdk(): Boolean {
        return isInit
    }

    override fun like(map: HashMap<String?, String?>?) {
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stPraiseParam = STPraiseParam()
        stPraiseParam.userId = getUserId()
        stPraiseParam.sourceId = id ?: ""
        stPraiseParam.sourceName = title ?: ""
        stPraiseParam.sourceType = contentType
        // operationType 1 marks a like; cancelLike sends the same fields with 2.
        stPraiseParam.operationType = 1

        StatisticsCore.record(stPraiseParam)
    }

    override fun live(map: HashMap<String?, String?>?) {
        // Builds a media-visit record with lenient parsing: a missing or non-numeric
        // heartbeatLength becomes 0, and a missing off_time becomes "1".
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        val heartbeatLength = map["heartbeatLength"]
        val offTime = map["off_time"]
        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)
        // A source_type key replaces the converted content_type with its raw value, even when that
        // value is null. liveType is then parsed from it: "2" gives 2, while null or non-numeric
        // text gives 1.
        if (map.containsKey("source_type")) {
            contentType = map["source_type"]
        }

        val stMediaVisitParam = STMediaVisitParam()
        stMediaVisitParam.userId = getUserId()
        stMediaVisitParam.sourceId = id ?: ""
        stMediaVisitParam.sourceName = title ?: ""
        stMediaVisitParam.heartbeatLength = heartbeatLength?.toIntOrNull() ?: 0
        stMediaVisitParam.liveType = contentType?.toIntOrNull() ?: 1
        stMediaVisitParam.offtime = offTime ?: "1"

        StatisticsCore.record(stMediaVisitParam)
    }

    override fun login(context: Context) {
        val stLoginParam = STLoginParam()
        stLoginParam.userId = getUserId()
        // operateType 1 marks a login; loginOut sends 2 with the same fields.
        stLoginParam.operateType = 1
        StatisticsCore.record(stLoginParam)
    }

    override fun loginOut() {
        // getUserId reads UserCache at call time, so the id sent depends on whether the cache
        // still holds the user when loginOut runs.
        val stLoginParam = STLoginParam()
        stLoginParam.userId = getUserId()
        stLoginParam.operateType = 2
        StatisticsCore.record(stLoginParam)
    }

    override fun mediaAnswerQuestion() {

    }

    override fun mediaFollow(statisticMap: HashMap<String, String>) {
        super<BaseStatisticsService>.mediaFollow(statisticMap)
    }

    override fun mediaQuestionDetail() {

    }

    override fun openMiniProgram(map: HashMap<String, String>) {
        super<BaseStatisticsService>.openMiniProgram(map)
    }

    override fun openPushMsg(map: HashMap<String?, String?>?) {
        // A missing or non-numeric push_operation_type becomes operateType 1. receivedOnlinePush
        // builds an identical record from the same keys.
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        val pushOperationType= map["push_operation_type"]
        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stPushParam = STPushParam()
        stPushParam.userId = getUserId()
        stPushParam.sourceId = id ?: ""
        stPushParam.sourceName = title ?: ""
        stPushParam.sourceType = contentType
        stPushParam.operateType = pushOperationType?.toIntOrNull()?: 1

        StatisticsCore.record(stPushParam)
    }

    override fun openSettingPage() {

    }

    override fun pageCustomColumn(columnId: String?, columnName: String?, columnType: String?) {

    }

    override fun pageEnd(time: Long, map: HashMap<String?, String?>?) {
        // Ends a source visit begun by pageStart. action "1" pairs with pageStart's "0", and both
        // read the same map keys, so the two records describe the same item.
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        val url= map["url"]
        val channelId = map["channel_id"]
        val tally = map["tally"]
        // Elapsed whole seconds since pageStart, truncated by integer division: a start at 10000
        // ms and an end at 25500 ms gives 15. While pageStart is still 0 the length is 0.
        val timeLength = if(pageStart > 0) (Date().time - pageStart) /1000 else 0

        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stSourceVisitParam = STSourceVisitParam()
        stSourceVisitParam.userId = getUserId()
        stSourceVisitParam.sourceId = id ?: ""
        stSourceVisitParam.sourceName = title ?: ""
        stSourceVisitParam.sourceTag= tally ?: ""
        stSourceVisitParam.sourceType = contentType
        stSourceVisitParam.action = "1"
        stSourceVisitParam.timeLength = timeLength
        stSourceVisitParam.channelId = channelId ?: ""
        // offtime is the end moment as epoch milliseconds in text, from a separate Date than the
        // one used for the duration.
        stSourceVisitParam.offtime = "${ Date().time}"
        stSourceVisitParam.path  = url ?: ""

        StatisticsCore.record(stSourceVisitParam)

    }

    override fun pageIntegral() {

    }

    override fun pageLogin() {

    }

    override fun pageMainColumn(columnId: String?, columnName: String?) {

    }

    override fun pageMineAttention() {

    }

    override fun pageMineCollection() {

    }

    override fun pageMineComments() {

    }

    override fun pageMineHistory() {

    }

    override fun pageMineSecondary(title: String) {
        super<BaseStatisticsService>.pageMineSecondary(title)
    }

    override fun pageNews(newsId: String?, newsTitle: String?, CurTab: String?) {
    }

    override fun pageNewsComments() {

    }

    override fun pagePaiPaiStart(statisticMap: HashMap<String?, String?>?) {
    }

    override fun pageStart(map: HashMap<String?, String?>?) {
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        val url= map["url"]
        val channelId = map["channel_id"]
        val tally = map["tally"]
        // Stored before the record is built so pageEnd can compute the duration. Only one start is
        // kept, so a second pageStart before pageEnd replaces the first and shortens the measured
        // time.
        pageStart = Date().time

        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stSourceVisitParam = STSourceVisitParam()
        stSourceVisitParam.userId = getUserId()
        stSourceVisitParam.sourceId = id ?: ""
        stSourceVisitParam.sourceName = title ?: ""
        stSourceVisitParam.sourceTag= tally ?: ""
        stSourceVisitParam.sourceType = contentType
        // No timeLength is set on the start record; the duration is only sent in pageEnd's record.
        stSourceVisitParam.action = "0"
        stSourceVisitParam.channelId = channelId ?: ""
        stSourceVisitParam.path  = url ?: ""

        StatisticsCore.record(stSourceVisitParam)

    }

    override fun playBackEnd() {

    }

    override fun readNews(context: Context, owner: LifecycleOwner?, statisticMap: HashMap<String, String>) {
        super<BaseStatisticsService>.readNews(context, owner, statisticMap)
    }

    override fun receivedOnlinePush(map: HashMap<String?, String?>?) {

        // Same field mapping and defaults as openPushMsg; only the event that triggers it differs.
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        val pushOperationType= map["push_operation_type"]
        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val stPushParam = STPushParam()
        stPushParam.userId = getUserId()
        stPushParam.sourceId = id ?: ""
        stPushParam.sourceName = title ?: ""
        stPushParam.sourceType = contentType
        stPushParam.operateType = pushOperationType?.toIntOrNull()?: 1

        StatisticsCore.record(stPushParam)
    }

    /**
     * 渠道来源
     */
    private fun getPlatformByName(name:String):Int{
        // Matching is exact and case-sensitive: "WEIXIN" gives 0, while "weixin", an empty string
        // or any unknown name gives 3.
        return when(name){
            "WEIXIN" -> 0 //友盟微信
            "SINA" -> 1//友盟新浪
            "QQ" -> 2//友盟QQ
            else -> 3//其他
        }
    }

    override fun registerUserIdListener(listener: TmUserIdCallback) {
        super<BaseStatisticsService>.registerUserIdListener(listener)
    }

    override fun search(keyword: String) {
        // The keyword is sent as given, with no trimming or empty check.
        val stSearchParam = STSearchParam()
        stSearchParam.userId = getUserId()
        stSearchParam.content  =  keyword
        StatisticsCore.record(stSearchParam)
    }

    override fun sendUserInfo(tmUserId: String?,userAction: String) {
        super<BaseStatisticsService>.sendUserInfo(tmUserId, userAction)
    }

    override fun serviceStayDuration(flag: Boolean) {

    }

    override fun setBaseInfo(statisticMap: HashMap<String?, String?>) {
        val stBasicParam = STBasicParam()
        stBasicParam.userId = getUserId()
        // phoneNumber falls back to "" when the cache holds none. userId may carry the same phone
        // value, since getUserId prefers it.
        stBasicParam.phoneNumber = UserCache.getInstance().userPhone?: ""
        StatisticsCore.record(stBasicParam)
    }

    override fun setLocation(latitude: Double?, longitude: Double?) {

    }

    override fun share(map: HashMap<String?, String?>?) {

        // A missing share_platform is passed as "", which getPlatformByName maps to 3. That
        // platform code is then sent as channelId.
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        var contentType = map["content_type"]
        contentType = DataConversionUtil.toCategoryCode(contentType)

        val sharePlatform = map["share_platform"]
        val playFormCode = getPlatformByName(sharePlatform?:"")

        val stShareParam = STShareParam()
        stShareParam.userId = getUserId()
        stShareParam.sourceId = id ?: ""
        stShareParam.sourceName = title ?: ""
        stShareParam.sourceType = contentType
        stShareParam.channelId = playFormCode

        StatisticsCore.record(stShareParam)
    }

    fun dramaAdClick(map: HashMap<String?, String?>?) {

    }

    fun dramaAdComplete(map: HashMap<String?, String?>?) {

    }

    fun dramaAdReward(map: HashMap<String?, String?>?) {

    }

    fun dramaAdShow(map: HashMap<String?, String?>?) {

    }

    fun dramaDetailView(map: HashMap<String?, String?>?) {
    }

    fun dramaLeave(map: HashMap<String?, String?>?) {
    }

    fun dramaPlayComplete(map: HashMap<String?, String?>?) {
    }

    fun dramaPlayOver(map: HashMap<String?, String?>?) {
    }

    fun dramaPlayStart(map: HashMap<String?, String?>?) {
    }

    fun dramaUnlock(map: HashMap<String?, String?>?) {
    }

    fun dramaUnlockCancel(map: HashMap<String?, String?>?) {
    }

    override fun episodehubVisit(startTime: Long, endTime: Long) {

    }

    override fun init(context: Context?) {

    }

    override fun inviteCode() {

    }

    override fun keepOnline() {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(code: Int) {

    }

    override fun thirdService(statisticMap: HashMap<String?, String?>) {
        super<BaseStatisticsService>.thirdService(statisticMap)
    }

    override fun paipaiUpload() {

    }

    override fun addReadShareCommentPraiseCallback(callback: TmReadShareCommentPraiseCallback) {
        super<BaseStatisticsService>.addReadShareCommentPraiseCallback(callback)
    }

    override fun removeReadShareCommentPraiseCallback(callback: TmReadShareCommentPraiseCallback) {
        super<BaseStatisticsService>.removeReadShareCommentPraiseCallback(callback)
    }


    /**
     * 爆料事件统计
     */
    override fun submitBurst(map: HashMap<String?, String?>?) {

        // The item's title goes to blTitle and the comment_content value to sourceContent. No
        // content type is set on this record.
        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        val burstTitle= map["comment_content"]

        val stBrokeNewsParam = STBrokeNewsParam()
        stBrokeNewsParam.userId = getUserId()
        stBrokeNewsParam.sourceId = id ?: ""
        stBrokeNewsParam.blTitle = title ?: ""
        stBrokeNewsParam.sourceContent  = burstTitle ?: ""

        StatisticsCore.record(stBrokeNewsParam)
    }

    /**
     * @param map 事件统计参数
     * 切换栏目
     */
    override fun switchChannel(map: HashMap<String?, String?>) {
        super<BaseStatisticsService>.switchChannel(map)

    }

    /**
     * 切换一级菜单
     */
    override fun switchMainNavigation(map: HashMap<String?, String?>?,action:String) {
        // A null or empty action stops the method before anything is recorded.
        if(TextUtils.isEmpty(action)){
            return
        }
        val map =  map?: HashMap()
        val isHome = map["is_home"] //0否1是
        val channelId = map["channel_id"]
        val channelName = map["channel_name"]
        // A missing or non-numeric time_length becomes 0.
        val time_length = map["time_length"]?.toLongOrNull() ?: 0

        val stPageVisitParam = STPageVisitParam()
        stPageVisitParam.userId = getUserId()
        stPageVisitParam.sourceId = channelId?: ""
        stPageVisitParam.sourceName = channelName?: ""
        stPageVisitParam.timeLength = time_length
        // sourceType is fixed at "12" and operateType at 1 for every navigation switch. is_home
        // defaults to 0 when absent or not a number.
        stPageVisitParam.sourceType = "12"
        stPageVisitParam.operateType = 1
        stPageVisitParam.action  = action
        stPageVisitParam.isHome = isHome?.toIntOrNull() ?: 0

        StatisticsCore.record(stPageVisitParam)

        if(action.equals("1")){
        }else{
        }
    }

    override fun startPlay(map: HashMap<String?, String?>?) {

    }

    override fun stopPlay(map: HashMap<String?, String?>?) {

    }

    override fun shortVideoPlay(map: HashMap<String?, String?>?) {

    }

    override fun videoPlay(map: HashMap<String?, String?>?) {

    }

    /**
     * 视频播放记录
     */
    override fun videoPlayEnd(map: HashMap<String?, String?>?) {

        val map =  map?: HashMap()
        val id = map["id"]
        val title = map["title"]
        // content_length is divided by 1000 with truncation, so "125900" gives 125, and a missing
        // or non-numeric value gives 0.
        val contentLength = map["content_length"]
        val isComplete = map["is_complete"]

        val stVideoPlayParam = STVideoPlayParam()

        stVideoPlayParam.userId = getUserId()
        stVideoPlayParam.sourceId = id ?: ""
        stVideoPlayParam.sourceName = title ?: ""

        //以毫秒为单位
        stVideoPlayParam.contentLength = (contentLength?.toLongOrNull() ?: 0) /1000
        // Only the exact string "1" counts as complete; "true", "0" or a missing value give false.
        stVideoPlayParam.isComplete = isComplete == "1"

        StatisticsCore.record(stVideoPlayParam)
    }

    override fun xhTrackProvincePromoEvent(
        context: Context,
        eventId: String,
        params: Map<String, Any>,
    ) {
        // Passes the event id and parameter map unchanged to BaseStatisticsService.
        super<BaseStatisticsService>.xhTrackProvincePromoEvent(context, eventId, params)
    }

}
