/*
 * Shows a page for content from another site. It reads otherSite and type from the route
 * arguments, asks OtherSitePersenter for that site's info, and shows the site's name and a QR
 * code. initData binds the views, injects the arguments, shows the loading state and sends the
 * request. The presenter then answers through handleOtherSiteInfo or handleError, which switch the
 * EmptyLayout state. The QR bitmap is held in qrBitmap and recycled in onDestroyView. A long press
 * on it opens the site's downloadUrl.
 */
package com.dravator.basic.news.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.utils.QRCodeUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BasePresenterFragment
import com.dravator.basic.dao.logic.news.OtherSiteLogic
import com.dravator.basic.dao.model.params.news.OtherSiteParams
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.presenter.news.OtherSitePersenter
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper
import com.dravator.basic.news.R
import com.dravator.luck.picture.lib.tools.ScreenUtils

@Route(path = "/news/NonPublicFragment")
open class NonPublicFragment : BasePresenterFragment<OtherSitePersenter>(), OtherSiteWrapper.View {

    companion object {
        /**
         * type picks the message in tvContent: TYPE_ARTICLE gives the article text, and any other
         * value, not only TYPE_MEDIA, gives the media text.
         */
        const val TYPE_ARTICLE = 1
        const val TYPE_MEDIA = 2
    }

    @Autowired
    @JvmField
    var otherSite: String? = null

    @Autowired
    @JvmField
    var type: Int = TYPE_ARTICLE

    /**
     * The last non-null site result is kept so the long-press handler can read its downloadUrl.
     */
    private var siteResult: OtherSiteResult? = null

    private lateinit var base_layout: FrameLayout
    private lateinit var ic_other_close: ImageView
    private lateinit var other_app_logo: ImageView
    private lateinit var other_app_name: TextView
    private lateinit var empty_view: EmptyLayout
    private lateinit var left_btn: ImageButton
    private lateinit var tvContent: TextView
    private lateinit var flActionBar: FrameLayout
    /**
     * Holds the QR bitmap generated here. It is recycled and cleared when the view is destroyed.
     */
    private var qrBitmap: Bitmap? = null

    /**
     * These lateinit views throw if they are used before this runs, so initData calls it first.
     */
    private fun bindView(view: View) {
        empty_view = view.findViewById(R.id.empty_view);
        left_btn = view.findViewById(R.id.left_btn);
        base_layout = view.findViewById(R.id.base_layout);
        ic_other_close = view.findViewById(R.id.ic_other_close);
        other_app_logo = view.findViewById(R.id.other_app_logo);
        other_app_name = view.findViewById(R.id.other_app_name);
        tvContent = view.findViewById(R.id.tv_content);
        flActionBar = view.findViewById(R.id.fl_action_bar);
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_non_public
    }

    /**
     * Every error shows the network-error state, whatever the cache flag, message or page values
     * are.
     */
    override fun handleError(cache: Boolean, message: String?, maxPage: Int, errorMsg: String?) {
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    override fun handleOtherSiteInfo(result: OtherSiteResult?) {
        // A null result shows the no-data state and leaves any earlier siteResult in place.
        if (result != null) {
            siteResult = result
            base_layout.visibility = View.VISIBLE
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT)

            ImageLoaderUtils.loadBitmap(
                context, result?.logo,
                object : CustomViewTarget<ImageView?, Bitmap>(other_app_logo) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The QR code carries result.downloadUrl and uses the loaded logo as
                        // input. If generation returns null, the image view is not changed.
                        qrBitmap = QRCodeUtil.generateQrCode(context, resource, result.downloadUrl)
                        if (qrBitmap != null) {
                            other_app_logo.setImageBitmap(qrBitmap)
                        }
                    }
                })
            other_app_name.text = result?.name
        } else {
            empty_view.setErrorType(EmptyLayout.NODATA)
        }
    }

    override fun initData() {
        bindView(rootView)

        // Injection must come before otherSite and type are read below, or both keep their field
        // defaults.
        ARouter.getInstance().inject(this)

        // A top margin equal to the status-bar height places the action bar below the status bar.
        flActionBar.setLayoutParams((flActionBar.layoutParams as FrameLayout.LayoutParams).also {
            it.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        })


        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING)

        // A presenter already supplied through setPresenter is kept; one is created only when none
        // exists.
        if (presenter == null) {
            presenter = OtherSitePersenter(context, this)
        }

        OtherSiteParams().let {
            it.otherSite = otherSite
            presenter.sendRequest(it, OtherSiteLogic::class.java)
        }

        left_btn.setOnClickListener {
            activity.finish()
        }
        ic_other_close.setOnClickListener {
            activity.finish()
        }

        other_app_logo.setOnLongClickListener {
            // The press is consumed (true) only when a non-empty downloadUrl is opened through
            // ACTION_VIEW. With no result or an empty URL it returns false.
            if (siteResult != null && !TextUtils.isEmpty(siteResult?.downloadUrl)) {
                var uri = Uri.parse(siteResult?.downloadUrl);
                var intent = Intent();
                intent.action = Intent.ACTION_VIEW;
                intent.data = uri;
                startActivity(intent)
                return@setOnLongClickListener true
            }
            false
        }
        if (type == TYPE_ARTICLE) {
            tvContent.setText(R.string.string_non_public_article)
        } else {
            tvContent.setText(R.string.string_non_public_media)
        }
    }

    override fun onDestroyView() {
        // The bitmap is set to null after recycling, so a later call does not recycle it a second
        // time.
        super.onDestroyView()
        // 回收二维码Bitmap对象
        qrBitmap?.let {
            it.recycle()
            qrBitmap = null
        }
    }

    override fun setPresenter(presenter: OtherSiteWrapper.Presenter?) {
        // A presenter of any other type throws ClassCastException on this cast; null is stored as
        // is.
        this.presenter = presenter as OtherSitePersenter?
    }

    /**
     * Every back press returns false, so this fragment does not consume it.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
