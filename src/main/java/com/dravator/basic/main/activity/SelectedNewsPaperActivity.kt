/*
 * Shows a grid of recent newspaper periods fetched from PaperService. Tapping a period routes to
 * the e-paper screen. initData builds the views first, then the adapter, and only then starts the
 * request, because the request's callback writes into that adapter. Callers launch the screen
 * through the companion helpers, optionally passing an openType. An openType of 1 keeps the close
 * button; any other value swaps it for a back arrow.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.subscribe.CommonParams
import com.dravator.basic.dao.model.response.paper.LastPeriodBean
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.dao.services.PaperService
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ReadNewsGradViewAdapter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/main/SelectedNewsPaperActivity")
class SelectedNewsPaperActivity : BaseActivity<BasePresenter<*>>() {

    @Autowired
    @JvmField
    var openList: Boolean = false

    /**
     * Read from the "openType" extra in initData. Only the value 1 keeps the layout's close button
     * visible.
     */
    private var openType = 0

    override fun getContentView(): Int = R.layout.activity_selected_read_news_paper

    private lateinit var rec_read: LRecyclerView

    private lateinit var btnClose: ImageButton

    private lateinit var ivBack: ImageView

    private lateinit var tvTitle: TextView

    private lateinit var adapter: ReadNewsGradViewAdapter

    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter

    /**
     * Replaced wholesale by each successful response that carries a non-null list.
     */
    private var papers: List<LastPeriodBean> = arrayListOf()

    companion object {
        @JvmStatic
        fun startPaperActivity(activity: Activity, paperList: ArrayList<LastPeriodBean>?, openType: Int) {
            val intent = Intent(activity, SelectedNewsPaperActivity::class.java)
            intent.putExtra("papers", paperList)
            intent.putExtra("openType", openType)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startPaperActivity(activity: Activity, paperList: ArrayList<LastPeriodBean>?) {
            val intent = Intent(activity, SelectedNewsPaperActivity::class.java)
            intent.putExtra("papers", paperList)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onPaperItemClick(position: Int, item: Any, view: View) {
            com.huawei.hms.adapter.Routes.build("/main/epaperActivity")
                    .withParcelable("lastPeriod", item as Parcelable)
                    .navigation()
        }
    }

    /**
     * Fills the lateinit views from rootView. It must run before initRecyclerview and before the
     * listeners in initData, or those reads throw UninitializedPropertyAccessException.
     */
    private fun bindView() {
        rec_read = rootView.findViewById(R.id.rec_read)
        btnClose = rootView.findViewById(R.id.btn_close)
        ivBack = rootView.findViewById(R.id.iv_back)
        tvTitle = rootView.findViewById(R.id.tv_title)
        if (SiteUtil.isSiteVariant1()) {
            tvTitle.setText(R.string.read_papers)
        }
    }

    private fun initRecyclerview() {
        // GridLayoutManager extends LinearLayoutManager, which is why either grid fits this
        // declared type.
        val layoutManager: LinearLayoutManager
        // Site variant 1 lays periods out in 2 columns; every other site uses 3.
        if (SiteUtil.isSiteVariant1()) {
            layoutManager = GridLayoutManager(context, 2)
        } else {
            layoutManager = GridLayoutManager(context, 3)
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rec_read.layoutManager = layoutManager
        adapter = ReadNewsGradViewAdapter(context)
        // The recycler view gets the wrapper, while data updates go to the inner adapter held in
        // the adapter field.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        rec_read.adapter = mLRecyclerViewAdapter

        adapter.onItemClickListener = BaseRecyclerAdapter.OnItemClickListener<Any> { position, item, view -> onPaperItemClick(position, item, view) }
    }

    private fun requestPaperLastPeriod() {
        val mRequestService = RetrofitManager.getInstance().retrofit.create(PaperService::class.java)
        val params = CommonParams()
        // Network work runs on the IO scheduler and results are observed on the main thread, so
        // replaceData touches views on the UI thread.
        mRequestService.requestPaperRecentPeriod(params.mapNotNull).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<PaperLastPeriodResult> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: PaperLastPeriodResult) {
                    // A response with a null list is ignored, leaving whatever the grid already
                    // shows.
                    if (value.list != null) {
                        papers = value.list
                        adapter.replaceData(papers, true)
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors are only printed, so a failed first request leaves the grid empty.
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    override fun initData() {
        bindView()
        initRecyclerview()
        // Fills openList from the intent extras.
        ARouter.getInstance().inject(this)
        openType = intent.getIntExtra("openType", 0)
        // The request is started only after initRecyclerview has created adapter, which onNext
        // depends on.
        requestPaperLastPeriod()
        if (openType != 1) {
            btnClose.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
        }
        btnClose.setOnClickListener {
            finish()
        }
        ivBack.setOnClickListener {
            finish()
        }
    }
}
