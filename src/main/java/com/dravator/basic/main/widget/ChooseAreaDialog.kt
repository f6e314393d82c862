/*
 * Bottom dialog that shows an area list with cancel and confirm buttons. initWidget finds every
 * view through rootView, so it needs the content layout to be inflated first. It starts the
 * adapter empty, sends item taps to MultiItemClickListener and sends button taps to
 * ChooseAreaClickListener.
 */
package com.dravator.basic.main.widget

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ChooseAreaAdapter

class ChooseAreaDialog : BaseBottomDialog() {

    /**
     * The lateinit fields are assigned only in initWidget, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var adapter:ChooseAreaAdapter
    lateinit var cancelView:TextView
    lateinit var confirmView:TextView
    interface OnChooseLocationListener{

    }


    override fun getBackgroundColorId(): Int {
        return R.color.color_f6
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_area_selector
    }

    override fun initWidget(bundle: Bundle?) {
        cancelView = rootView.findViewById<TextView>(R.id.tv_cancel)
        confirmView = rootView.findViewById<TextView>(R.id.tv_confirm)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        // The adapter starts with an empty list and an empty string, and nothing in this class
        // fills it later.
        adapter = ChooseAreaAdapter(emptyList(), "")
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Item taps go to the KIND_CHOOSE_AREA_DIALOG branch, with this dialog as the target.
        adapter.setOnItemClickListener(MultiItemClickListener(MultiItemClickListener.KIND_CHOOSE_AREA_DIALOG,this))

        // Action code 0 marks cancel and 1 marks confirm, so the same listener class can tell the
        // two buttons apart.
        cancelView.setOnClickListener(ChooseAreaClickListener(this, 0))
        confirmView.setOnClickListener(ChooseAreaClickListener(this, 1))
    }


}
