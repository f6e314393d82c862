/*
 * Defines the reporting contract that every statistics provider in this package extends, obtained
 * through ARouter as an IProvider. Exactly five members have no default body (isInitSdk, initSdk,
 * share, like and comment), so each implementer must supply them; every other hook defaults to an
 * empty body, so a provider overrides only the events it reports and the rest are dropped. Event
 * data travels as string maps whose key and value nullability varies by method, and because
 * HashMap is invariant, a map built for one shape will not compile where the other is expected.
 */
package com.dravator.basic.common.service.statistic

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.utils.TmReadShareCommentPraiseCallback
import com.dravator.basic.common.utils.TmUserIdCallback

/**
 * 统计服务基类接口
 */
interface BaseStatisticsService : IProvider {

    /**
     * No default body, so each implementer must report its own initialization state; nothing in
     * this interface checks it before the other hooks are called.
     */
    fun isInitSdk(): Boolean

    /**
     * 初始化sdk
     */
    fun initSdk(context: Context, map: HashMap<String?, String?>)

    /**
     * 设置基础信息
     */
    fun setBaseInfo(statisticMap: HashMap<String?, String?>) {}

    /**
     * 设置位置
     */
    fun setLocation(latitude: Double?, longitude: Double?) {}


//--------------------------------------集成两个以上sdk需要单独处理------------------------------------------

    /**
     * 集成ADK基础统计 app启动
     */
    fun appStart(appChannel: String, address: String) {}

    /**
     * 集成ADK基础统计 app结束
     */
    fun appEnd(time: Long, duration: Long) {}

    /**
     * 集成ADK基础统计 页面开始
     */
    fun pageStart(map: HashMap<String?, String?>?) {}

    /**
     * 集成ADK基础统计 页面结束
     */
    fun pageEnd(time: Long, map: HashMap<String?, String?>?) {}

    /**
     * 集成ADK基础统计 渠道停留时长
     * @param appStart true app进入后台停止计时 把当前渠道停留时间发送给ADK ，false 重新进入app开始计时
     * @param oldChannel 原渠道名称
     */
    fun channelStayDuration(appStart: Boolean, oldChannel: String?) {}

    /**
     * 集成ADK基础统计 service停留时长 同channelStayDuration
     */
    fun serviceStayDuration(appStart: Boolean) {}

//-----------------------------------------------------------------------------------------------

    /**
     * 当前栏目统计   参数1 栏目名称参数2 栏目appid
     */
    fun pageMainColumn(columnName: String?, columnAppid: String?) {}

    /**
     * 自定义栏目统计   参数1 栏目名称参数2 栏目appid参数3 栏目code
     */
    fun pageCustomColumn(
        customCategoryName: String?, customCategoryApp: String?,
        customCategoryCode: String?,
    ) {
    }

    /**
     * 资讯页点击   参数1 资讯名称参数2 资讯appid参数3 资讯code
     */
    fun pageNews(newsName: String?, newsAppid: String?, newsCode: String?) {}

    /**
     * 资讯评论页
     */
    fun pageNewsComments() {}

    /**
     * 跳转小程序
     */
    fun openMiniProgram(statisticMap: HashMap<String, String>) {}

    /**
     * 积分商城积分统计上报
     */
    fun addIntegral(statisticMap: HashMap<String, String>) {}

    /**
     * 阅读
     */
    fun addReadCount(id: String, contentType: String) {}

    /**
     * The default body ignores the callback, so on a provider that does not override it,
     * registering has no effect and no reference is held.
     */
    fun addReadShareCommentPraiseCallback(callback: TmReadShareCommentPraiseCallback) {}

    /**
     * Its default is also empty; add and remove only stay consistent when a provider overrides
     * both together.
     */
    fun removeReadShareCommentPraiseCallback(callback: TmReadShareCommentPraiseCallback) {}

    /**
     * The default body discards the TmUserIdCallback, so registering through a provider that does
     * not override it keeps nothing.
     */
    fun registerUserIdListener(callback: TmUserIdCallback) {}

    /**
     * 浏览积分
     */
    fun pageIntegral() {}

    /**
     * 应用访问积分
     */
    fun applicationVisitIntegral(
        context: Context, lifecycleOwner: LifecycleOwner?, statisticMap: HashMap<String, String>,
    ) {
    }

    /**
     * 获取验证码 点击 【成功绑定手机号视为注册成功】
     * 验证验证码 点击 【成功绑定手机号视为注册成功】
     * 统计注册
     */
    fun pageLogin() {}

    /**
     * 用于统计 登陆成功 获取UserId id为用户Id
     */
    fun login(context: Context) {}

    /**
     * 退出登录
     */
    fun loginOut() {}

    /**
     * 点击登录之后 传的用户信息 参数1用户昵称 参数2用户性别
     */
    fun sendUserInfo(userName: String?, sex: String) {}

    /**
     * 我的-点击【历史记录】
     */
    fun pageMineHistory() {}

    /**
     * 我的-点击【我的评论】
     */
    fun pageMineComments() {}

    /**
     * 我的-点击【我的收藏】
     */
    fun pageMineCollection() {}

    /**
     * 用户浏览我的关注
     */
    fun pageMineAttention() {}

    /**
     * 我的-二级页面
     */
    fun pageMineSecondary(itemTxt: String) {}

    /**
     * 我的-点击【设置】
     */
    fun openSettingPage() {}

    /**
     * 咨询列表-点击资讯
     * */
    fun clickListNews(statisticMap: HashMap<String?, String?>) {}

    /**
     * 分享
     */
    fun share(map: HashMap<String?, String?>?)

    /**
     * 栏目切换
     */
    fun switchChannel(statisticMap: HashMap<String?, String?>) {}

    /**
     * 主导航切换
     */
    fun switchMainNavigation(map: HashMap<String?, String?>?, action: String) {}

    /**
     * 当前是阅读文本详情（图片新闻传1）
     */
    fun readNews(context: Context, lifecycleOwner: LifecycleOwner?, statisticMap: HashMap<String, String>) {}

    /**
     * 功能点击上报
     */
    fun thirdService(statisticMap: HashMap<String?, String?>) {}

    /**
     * 主页navigation点击
     */
    fun clickHomeNavigation(statisticMap: HashMap<String?, String?>) {}

    /**
     * 关注点击
     */
    fun mediaFollow(statisticMap: HashMap<String, String>) {}

    /**
     * Argument-free and empty by default, unlike mediaFollow above, which takes a HashMap<String,
     * String> payload.
     */
    fun mediaAnswerQuestion() {}

    /**
     * Also argument-free with an empty default; an implementer must override it to report
     * anything.
     */
    fun mediaQuestionDetail() {}

    /**
     * 搜索
     */
    fun search(keyword: String) {}

    /**
     * 踩
     */
    fun cancelLike(map: HashMap<String?, String?>?) {}

    /**
     * 赞
     */
    fun like(map: HashMap<String?, String?>?)

    /**
     * 评论点赞
     */
    fun commentPraise(map: HashMap<String, String>?) {}

    /**
     * 新闻详情页中的评论点赞
     */
    fun commentPraiseInNewsDetailPage(map: HashMap<String, String>?) {}

    /**
     * Takes a nullable HashMap with non-null String keys and values, the same shape as
     * commentPraise; a HashMap<String?, String?> prepared for share or like will not compile here.
     */
    fun copyLink(map: HashMap<String, String>?) {}

    /**
     * 收藏
     */
    fun collect(statisticMap: HashMap<String, String>) {}

    /**
     * 取消收藏
     */
    fun cancelCollect(statisticMap: HashMap<String, String>) {}

    /**
     * 播放时长
     */
    fun audioPlayWakeup(statisticMap: HashMap<String, String>) {}

    /**
     * 点击播放视频的参数
     */
    fun videoPlay(data: HashMap<String?, String?>?) {}

    /**
     * 视频播放完毕的参数
     */
    fun videoPlayEnd(data: HashMap<String?, String?>?) {}

    /**
     * This hook and the two after it accept null, or a HashMap<String?, String?> whose keys and
     * values may themselves be null; the empty defaults ignore all of these.
     */
    fun shortVideoPlay(map: HashMap<String?, String?>?) {}

    fun startPlay(map: HashMap<String?, String?>?) {}

    fun stopPlay(map: HashMap<String?, String?>?) {}

    /**
     * Unlike videoPlayEnd, this end-of-playback hook carries no data map.
     */
    fun playBackEnd() {}

    /**
     * Takes two Long values in the same order as appEnd, time then duration; this interface fixes
     * neither their units nor any relation between them.
     */
    fun episodehubVisit(time: Long, duration: Long) {}

    /**
     * 自定义事件
     */
    fun actionCustom(action: String?) {}

    /**
     * 退出应用
     */
    fun appExit() {}

    /**
     * 当前接受到的推送消息 参数 getMessageId getTitle getMessageExtra
     */
    fun receivedOnlinePush(messageInfo: HashMap<String?, String?>?) {}

    /**
     * 打开推送的消息 参数 getMessageId getTitle getMessageExtra
     */
    fun openPushMsg(pushMsg: HashMap<String?, String?>?) {}

    /**
     * Nullable HashMap<String?, String?> payload; the empty default discards it unless a provider
     * overrides this.
     */
    fun pagePaiPaiStart(map: HashMap<String?, String?>?) {}

    /**
     * 记者上传
     */
    fun paipaiUpload() {}

    /**
     * 点击提交按钮，新闻发布发送接口成功，或者弹出的成功对话框后再进行调接口
     * map :媒体新闻发布 media_news_publish,媒体热点发布 media_question_publish
     */
    fun submitBurst(data: HashMap<String?, String?>?) {}

    /**
     * 邀请码
     */
    fun inviteCode() {}

    /**
     * 积分商城 赚取金币
     */
    fun earnCoin(code: String, data: HashMap<String, String>?) {}

    /**
     * 直播页 用户有进行操作的情况
     */
    fun live(data: HashMap<String?, String?>?) {}

    /**
     * 保活
     */
    fun keepOnline() {}

    /**
     * 内存不足
     */
    fun onLowMemory() {}

    /**
     * 内存不足回调
     * @param level 内存标记等级
     */
    fun onTrimMemory(level: Int) {}

    /**
     * 评论
     */
    fun comment(context: Context, map: HashMap<String?, String?>?)

    /**
     * The only hook here taking a read-only Map<String, Any>: a HashMap<String, String> passes
     * directly because Map is covariant in its value type, but a map with nullable keys or values
     * does not.
     */
    fun xhTrackProvincePromoEvent(context: Context, eventName: String, statisticMap: Map<String, Any>) {}
}
