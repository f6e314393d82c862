package com.dravator.basic.main.fragment

import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

/**
 * Confirming the location prompt saves the channel through saveSelectedChannel, then switches to it.
 * Cancel does nothing.
 */
internal class GnhQuXianFragmentDialogListener(private val fragment: GnhQuXianFragment, private val bean: ChannelBean) : CommonDialog.OnDialogClickListener {

    override fun onCancelClick() {
    }

    override fun onConfirmClick() {
        val context = fragment.requireContext()
        saveSelectedChannel(context, bean)
        fragment.selectChannelBean(bean)
    }

    override fun onContentInput(s: String?) {
    }

}
