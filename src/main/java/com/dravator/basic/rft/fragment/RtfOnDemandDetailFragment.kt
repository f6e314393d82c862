package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.view.View
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.FragmentRftOnDemandBinding
import com.dravator.basic.rft.widget.OnDemandListDialog
import com.dravator.basic.rft.widget.RadioDetailPlayer

/** An on-demand radio program: its episodes play in the detail player; the list dialog picks another one. */
@Suppress("UNCHECKED_CAST")
class RtfOnDemandDetailFragment : BaseViewBindingFragment<FragmentRftOnDemandBinding>() {
    @JvmField val programBean: Lazy<ProgramBean?> = lazy(OnDemandDialogProvider(this, 0) as () -> ProgramBean?)
    @JvmField val vodId: Lazy<String?> = lazy(OnDemandDialogProvider(this, 1) as () -> String?)
    @JvmField val rtfVodList: Lazy<ArrayList<VodProgramBean>?> = lazy(OnDemandDialogProvider(this, 2) as () -> ArrayList<VodProgramBean>?)
    @JvmField val onDemandListDialog: Lazy<OnDemandListDialog> = lazy(OnDemandDialogProvider(this, 3) as () -> OnDemandListDialog)
    @JvmField var pageNum = 1
    @JvmField var pageSize = 50
    @JvmField var sort = 0

    override fun initBundle(bundle: Bundle?) {
        pageNum = bundle?.getInt("rtfPageNum", 1) ?: 1
        pageSize = bundle?.getInt("rtfPageSize", 50) ?: 50
        sort = bundle?.getInt("rtfSort", 0) ?: 0
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        val player = viewBinding.player
        player.setPlayListener(object : RadioDetailPlayer.PlayListener {
            override fun onProgramSelected(bean: VodProgramBean) = updateProgramInfo(bean)
        })
        viewBinding.root.findViewById<View>(R.id.tv_program_list).setOnClickListener { handleClick(this) }
        val list = rtfVodList.value ?: return
        if (list.isEmpty()) return
        player.setProgramBeanList(list)
        // The episode named by vodId plays first, else the first one.
        val index = list.indexOfFirst { it.id == vodId.value }.coerceAtLeast(0)
        updateProgramInfo(list[index])
        player.playIdx = index
        player.setUp(list[index].playUrl, true, "")
        player.startPlayLogic()
    }

    /** Marks the playing episode in the list dialog. */
    fun updateProgramInfo(bean: VodProgramBean) {
        onDemandListDialog.value.setSelectedId(bean.id)
    }

    /** Hands the episode list dialog its fragment and dialog. */
    class ListDialogListener(
        override val fragment: RtfOnDemandDetailFragment,
        override val dialog: OnDemandListDialog
    ) : OnDemandListDialog.OnDemandListener

    companion object {
        @JvmStatic
        fun getBinding(fragment: RtfOnDemandDetailFragment): FragmentRftOnDemandBinding = fragment.viewBinding

        /** Opens the episode list. */
        @JvmStatic
        fun handleClick(fragment: RtfOnDemandDetailFragment) {
            fragment.onDemandListDialog.value.showDialog(fragment.childFragmentManager)
        }

        /** The dialog may have loaded more pages: the player's list follows it. */
        @JvmStatic
        fun onListDialogDismiss(fragment: RtfOnDemandDetailFragment, dialog: OnDemandListDialog) {
            val episodes = dialog.adapter.data
            if (episodes.isNotEmpty()) fragment.viewBinding.player.setProgramBeanList(episodes)
        }
    }
}
