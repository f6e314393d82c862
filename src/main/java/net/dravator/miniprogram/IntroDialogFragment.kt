/*
 * Builds the introduction dialog in code: a vertical layout with the description text and one
 * button. The text comes from the "INFO_DESCRIPTION" argument. The button's listener is built from
 * this fragment. handleClick closes the fragment it is given and ignores the view.
 */
package net.dravator.miniprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dravator.basic.subscribe.fragment.ViewActionClickListener

/** A mini program's introduction, shown before its first page; the button closes it. */
class IntroDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            // With no arguments or no such key, the text is null and the view shows nothing.
            addView(TextView(context).apply { text = arguments?.getString("INFO_DESCRIPTION") })
            addView(Button(context).apply {
                text = "知道了"
                setOnClickListener(ViewActionClickListener(11, this@IntroDialogFragment))
            })
        }
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: IntroDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
