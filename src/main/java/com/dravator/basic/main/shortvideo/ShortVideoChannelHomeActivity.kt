package com.dravator.basic.main.shortvideo

import androidx.appcompat.app.AppCompatActivity
import com.dravator.basic.dao.model.response.ChannelBean

/** Home of one short-video channel; the channel comes in the intent under "channel". */
class ShortVideoChannelHomeActivity : AppCompatActivity() {

    companion object {
        /** The channel this screen was opened for, or null when none was passed. */
        @JvmStatic
        fun provideValue(activity: ShortVideoChannelHomeActivity): ChannelBean? =
            activity.intent?.getParcelableExtra("channel")
    }
}
