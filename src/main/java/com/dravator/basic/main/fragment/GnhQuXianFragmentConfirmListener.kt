/*
 * Passes a district confirmed in GnhQuXianDialog to the fragment's selectChannelBean, which
 * refreshes the header and reloads that district's tabs.
 */
package com.dravator.basic.main.fragment

import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.widget.GnhQuXianDialog

class GnhQuXianFragmentConfirmListener(val fragment: GnhQuXianFragment) : GnhQuXianDialog.OnConfirmListener {

    override fun onConfirmed(channelBean: ChannelBean) {
        fragment.selectChannelBean(channelBean)
    }

}
