package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.view.View
import com.dravator.basic.common.utils.DisplayUtil
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.FragmentRftOnDemandBinding
import com.dravator.basic.rft.widget.OnDemandListDialog
import com.dravator.basic.rft.widget.RadioDetailPlayer
import org.greenrobot.eventbus.EventBus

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
        // The page lies under the activity's title bar, which sits below the status bar.
        viewBinding.root.setPadding(0, DisplayUtil.getStatusBarHeight(requireContext()) + DisplayUtil.dip2px(48f), 0, 0)
        showProgramName(programBean.value?.programName)
        val player = viewBinding.player
        player.setPlayListener(object : RadioDetailPlayer.PlayListener {
            override fun onProgramSelected(bean: VodProgramBean) = updateProgramInfo(bean)
        })
        viewBinding.root.findViewById<View>(R.id.tv_program_list).setOnClickListener { handleClick(this) }
        // -1: no episode plays until one is picked, so a tap on the list's first row starts it rather than toggling it.
        player.playIdx = -1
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

    /** Shows the playing episode's name, marks it in the list dialog and tells the page (its share shares it). */
    fun updateProgramInfo(bean: VodProgramBean) {
        viewBinding.tvVodTitle.text = bean.title
        onDemandListDialog.value.setSelectedId(bean.id)
        EventBus.getDefault().post(ChangeVodProgramEvent(bean))
    }

    /** The programme's name, once the page knows it (a page not yet drawn reads it from its programme). */
    fun showProgramName(name: String?) {
        viewBinding?.tvProgramName?.text = name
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
