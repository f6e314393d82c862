/*
 * A link movement method that reports move events as consumed without passing them to
 * LinkMovementMethod, so dragging across the text is ignored and every other touch action is
 * handled normally.
 */
package com.dravator.basic.core.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

@SuppressWarnings("unused")
public class OverLinkMovementMethod extends LinkMovementMethod {
	
	public static OverLinkMovementMethod instance;

	static {
		new NoCopySpan.Concrete();
	}

	@Override
	public final boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.onTouchEvent(widget, buffer, event);
	}

}
