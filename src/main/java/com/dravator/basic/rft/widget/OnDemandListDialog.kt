/*
 * Shows a bottom dialog with a paged, pull-to-refresh list of on-demand programmes for one
 * programmeId, highlighting the one playing now. A list handed over through updateList is kept in
 * dataList and shown once the views exist. Otherwise requestOnDemandList fetches pages from
 * RTFService with the dialog's pageNum, pageSize and sort. The refresh flag tells each response
 * whether it replaces the adapter contents or is appended. After each response dataList is copied
 * back from the adapter, so both hold the same items.
 */
package com.dravator.basic.rft.widget

import com.trello.rxlifecycle3.LifecycleTransformer
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.dao.services.RTFService
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.RtfOnDemandListAdapter
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import io.reactivex.Observer
import com.dravator.basic.rft.fragment.RtfOnDemandDetailFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OnDemandListDialog : BaseBottomDialog() {
    /**
     * Lazily built once and shared by initWidget, setSelectedId, updateList and the request
     * callbacks.
     */
    val adapter by lazy {
        RtfOnDemandListAdapter()
    }

    @JvmField
    var programId: String? = null
    @JvmField
    var selectedId: String? = null
    @JvmField
    var sort = 0
    @JvmField
    var listener: OnDemandListener? = null
    /**
     * Page asked for next; it starts at 1, is taken from the server when the server gives a
     * positive number, and goes back one after a failed load-more.
     */
    @JvmField
    var pageNum = 1
    @JvmField
    var pageSize = 50
    /**
     * True makes the next response replace the list; false appends it as a further page.
     */
    var refresh=true
    /**
     * Holds items given before the views exist, so initWidget can show them later.
     */
    val dataList = ArrayList<VodProgramBean>()
    /**
     * Stays null until initWidget runs; updateList treats null as "views not built yet" and only
     * stores the data.
     */
    var refreshLayout: SmartRefreshLayout? = null
    lateinit var emptyLayout: EmptyLayout

    override fun getContentLayoutId(): Int {
        return R.layout.rtf_dialog_layout_on_demand
    }

    override fun getBackgroundColor(): Int {
        return R.color.login_register_bg
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        emptyLayout = rootView.findViewById<EmptyLayout>(R.id.empty_view)!!
        // The same listener class serves the empty view (code 0) and the close icon (code 1).
        emptyLayout.setOnLayoutClickListener(DialogActionListener(this, 0))
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // One listener class handles refresh, load-more and item clicks, each built with this
        // dialog.
        refreshLayout!!.setOnRefreshListener(DialogListListener(this))
        refreshLayout!!.setOnLoadMoreListener(DialogListListener(this))
        rootView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(DialogActionListener(this, 1))
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen6)
                .colorResId(R.color.trans)
                .showFirstDivider()
                .showLastDivider()
                .build()
        )
        adapter.setOnItemClickListener(DialogListListener(this))
        // Copies the selected id set before the views existed onto the adapter, so the playing row
        // is marked from the first bind.
        adapter.playingProgramId = selectedId
        recyclerView.adapter = adapter
        // An empty list leaves the loading state showing instead of an empty list.
        if (dataList.isEmpty()) {
            emptyLayout.performClick()
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            adapter.setList(dataList)
        }

    }

    /**
     * A null id is ignored and keeps the old highlight.
     */
    fun setSelectedId(selectedId: String?) {
        if (selectedId != null) {
            adapter.playingProgramId = selectedId
            if (adapter.itemCount > 0) {
                for (vodProgramBean in adapter.data) {
                    if (TextUtils.equals(selectedId,vodProgramBean.id)){
                        // Each match refreshes every row with payload 1, so the old and new
                        // highlights both redraw; one refresh per matching row.
                        adapter.notifyItemRangeChanged(0,adapter.itemCount,1)
                    }
                }
            }
        }
    }

    /**
     * Null and empty input both clear dataList, so the dialog falls back to the loading state.
     */
    fun updateList(data: List<VodProgramBean>?) {
        dataList.clear()
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data)
        }
        if (refreshLayout != null) {
            if (dataList.isEmpty()) {
                emptyLayout.performClick()
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                adapter.setList(dataList)
            }
        }

    }

    interface OnDemandListener {
        val fragment: RtfOnDemandDetailFragment
        val dialog: OnDemandListDialog
    }

    /**
     * Uses pageNum, pageSize, programId and sort as they stand, so callers set pageNum and refresh
     * before calling.
     */
    fun requestOnDemandList() {
        val listParams = VodProgramListParams()
        listParams.pageNum = pageNum
        listParams.pageSize = pageSize
        listParams.programId = programId
        listParams.sort = sort
        // The request runs on the io scheduler and results arrive on the main thread, tied to the
        // context's lifecycle; doFinally runs after success or error alike.
        RetrofitManager.getInstance().retrofit.create(RTFService::class.java)
            .getProgramVodList(listParams.mapNotNull)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToContext<VodProgramListResult>(context) as LifecycleTransformer<VodProgramListResult>)
            .doFinally(RefreshCompleteAction(this))
            .subscribe(object : Observer<VodProgramListResult> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(result: VodProgramListResult) {
                    // This runs for every response, including unsuccessful ones. A failed request
                    // goes to onError, which shows the network error state on an empty list.
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    if (result.isSuccess) {
                        val list = result.list
                        if (refresh){
                            adapter.setList(list)
                        }else{
                            adapter.addData(list)
                        }
                        dataList.clear()
                        dataList.addAll(adapter.data)
                        // A positive server page number replaces the local one, for example 3 sets
                        // pageNum to 3, while 0 keeps the current value.
                        pageNum = if (result.pageNum > 0) {
                            result.pageNum
                        } else {
                            pageNum
                        }
                        // Success with no rows at all shows the no-data state instead of the
                        // hidden layout.
                        if (adapter.itemCount == 0) {
                            emptyLayout.setErrorType(EmptyLayout.NODATA)
                        }
                    } else if (!refresh && pageNum > 1) {
                        // An unsuccessful load-more gives back its page, as in onError.
                        pageNum--
                    }
                }

                override fun onError(throwable: Throwable) {
                    // A failed load-more gives back its page, so the next one asks for it again.
                    if (!refresh && pageNum > 1) {
                        pageNum--
                    }
                    // The error state is shown only if nothing is listed; rows already loaded stay
                    // visible.
                    if (adapter.itemCount == 0) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
                    }
                }
                override fun onComplete() {}
            })
    }

}
