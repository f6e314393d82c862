/*
 * Bottom dialog that lets the user pick one ChannelBean from a grid, then confirm it or add it as
 * a shortcut. The constructor values are kept in public fields so GnhQuXianDialogItemClickListener
 * can compare taps with channelId and write selectedChannel. Confirm saves the choice and hands it
 * to the fragment held by the listener. The desk button passes it to
 * ShortcutHelper.createShortCut. Both buttons dismiss the dialog even when nothing is selected.
 */
package com.dravator.basic.main.widget

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.utils.ShortcutHelper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.GnhQuXianAdapter
import com.dravator.basic.main.fragment.GnhQuXianFragmentConfirmListener
import com.dravator.basic.main.fragment.saveSelectedChannel
import org.jetbrains.anko.sdk27.coroutines.onClick

class GnhQuXianDialog(
    channelId: String,
    channel: ChannelBean?,
    channelDataList: ArrayList<ChannelBean>,
    fragmentInitViewListener: GnhQuXianFragmentConfirmListener
) : BaseBottomDialog() {

    val channel = channel
    val channelId = channelId
    val channelList = channelDataList
    val fragmentListener = fragmentInitViewListener

    interface OnConfirmListener {
        fun onConfirmed(channelBean: ChannelBean)
    }

    /**
     * Holds the pending choice; while it is null, both buttons only dismiss.
     */
    public var selectedChannel:ChannelBean? = null


    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_gnh_qu_xian
    }

    override fun initWidget(bundle: Bundle?) {
        // Reset on each initWidget, so a rebuilt view starts again from the channel given to the
        // constructor.
        selectedChannel = channel
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter is built with channelId, and the item listener later overwrites its
        // selectedId on each tap.
        val adapter = GnhQuXianAdapter(channelId)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            GridItemDecoration(
                DeviceUtils.dp2px(12f).toInt(),
                0
            )
        )
        adapter.setList(channelList)
        // Item taps mutate this dialog's selectedChannel and redraw the adapter.
        adapter.setOnItemClickListener(GnhQuXianDialogItemClickListener(this,adapter))

        val confirmView = rootView.findViewById<TextView>(R.id.tv_confirm)
        confirmView.onClick {
            selectedChannel?.let {
                // Inside apply the fragment is the receiver, so selectChannelBean runs on the
                // fragment after the choice is saved.
                fragmentListener.fragment.apply{
                    saveSelectedChannel(requireContext(),it)
                    selectChannelBean(it)
                }
            }
            dismiss()
        }

        val drawable = GradientDrawable()
        // The background is built in code with 8 dp rounded corners and replaces any background
        // from the layout.
        drawable.setColor(confirmView.context.getColor(R.color.color_gnh_red_12))
        drawable.cornerRadius = DeviceUtils.dp2px(8f)
        confirmView.background = drawable

        val deskView = rootView.findViewById<TextView>(R.id.tv_add_to_desk)
        deskView.onClick {
            selectedChannel?.let { channelBean ->
                ShortcutHelper.createShortCut(requireActivity(),channelBean,null,true)
            }
            dismiss()
        }
    }
}
