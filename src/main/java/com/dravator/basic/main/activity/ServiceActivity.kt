/*
 * Hosts a routed service-list fragment under a title bar. initData injects the routed extras,
 * chooses the title from the news item's style card, then picks a fragment route by site variant
 * and adds it once. The title must be set before the fragment is built, because its text is passed
 * on as "serviceTitle". When isAnimation is set, finish plays a custom close animation.
 */
package com.dravator.basic.main.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.StatusBarUtil
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R

@Route(path = "/main/activity/ServiceActivity")
class ServiceActivity : BaseActivity<BasePresenter<*>>() {

    private var serviceFragment: Fragment? = null

    /**
     * Read from the "isAnimation" extra and checked in finish.
     */
    private var isAnimation = false

    private lateinit var flContent: FrameLayout

    private lateinit var mImgBtn: ImageButton

    private lateinit var mTvTitle: TextView

    @Autowired
    @JvmField
    var newsItemBean: NewsItemBean? = null

    override fun fullScreen() = true

    /**
     * The transition is overridden right after super.finish so the exit uses activity_close with
     * no enter animation.
     */
    override fun finish() {
        super.finish()
        if (isAnimation)
            overridePendingTransition(0, R.anim.activity_close)
    }

    override fun getContentView(): Int = R.layout.activity_service

    private fun bindView() {
        mTvTitle = rootView.findViewById(R.id.title_tv)
        flContent = rootView.findViewById(R.id.fl_content)
        mImgBtn = rootView.findViewById(R.id.right_btn)
    }

    override fun initData() {
        bindView()
        val container = findViewById<View>(R.id.ll_title_container)
        SystemBarUtils.addStatusBarPadding(this, container)
        // Injection has to happen before newsItemBean is read for the title.
        ARouter.getInstance().inject(this)
        isAnimation = intent.getBooleanExtra("isAnimation", false)
        // The title falls back to the hot services string when the bean, its style card, or the
        // card's title is null or empty.
        if (newsItemBean != null && newsItemBean!!.styleCardBean != null && !TextUtils.isEmpty(newsItemBean!!.styleCardBean.title)) {
            mTvTitle.text = newsItemBean!!.styleCardBean.title
        } else {
            mTvTitle.text = resources.getString(R.string.hot_services)
        }
        mImgBtn.setOnClickListener {
            finish()
        }
        StatusBarUtil.setTranslucent(this)
        // After a recreation the fragment manager may already hold the fragment in fl_content, and
        // the null check stops a second copy being added.
        serviceFragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        if (serviceFragment == null) {
            var path = "/main/serviceListFragment"
            // While the market check is active, every site gets the default service list route.
            if (!AppThemeInstance.getInstance().isAndroidMarketChecking(activity)) {
                if (SiteUtil.isSiteVariant36()) {
                    path = "/main/HJServiceListFragment"
                } else if (SiteUtil.isSiteVariant22()) {
                    path = "/main/SjServiceFragment"
                } else if (SiteUtil.isSiteVariant51()) {
                    path = "/main/GovernmentServiceFragment"
                } else if (SiteUtil.isSiteVariant21()) {
                    // Site variant 21 hides the whole title container as well as switching routes.
                    container.visibility = View.GONE
                    path = "/main/DGServiceFragment"
                }
            }
            // A route that returns null makes this cast throw instead of adding an empty
            // container.
            serviceFragment = ARouter.getInstance().build(path)
                .withString("tabName", "activity")
                .withBoolean("isDetaild", true)
                .withString("serviceTitle", mTvTitle.text.toString()).navigation() as Fragment
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fl_content, serviceFragment!!)
            fragmentTransaction.commit()
        }
    }

}
