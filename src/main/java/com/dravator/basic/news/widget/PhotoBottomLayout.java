/*
 * Bottom strip for the photo-gallery player page. Each constructor inflates phtoto_bottom_layout
 * into this LinearLayout and keeps its caption TextView. The TextView gets scrolling movement so
 * long text can scroll inside it.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.news.R;

/**
 * 图集 播放页面 播放底部布局
 */
public class PhotoBottomLayout extends LinearLayout {
	/**
	 * Public, so callers set the caption text on it directly.
	 */
	public final TextView contentView;
	public final Context context;

	public PhotoBottomLayout(Context context) {
		super(context);
		// attachToRoot is true, so the inflated views become children of this layout. The returned
		// root is this layout, and findViewById searches those children.
		View root = LayoutInflater.from(context).inflate(R.layout.phtoto_bottom_layout, this, true);
		contentView = root.findViewById(R.id.tv_content);
		// ScrollingMovementMethod lets touch drags scroll text that is taller than the view.
		contentView.setMovementMethod(new ScrollingMovementMethod());
		this.context = context;
	}

	/**
	 * Same setup as the one-argument constructor. LayoutInflater uses this signature when the view
	 * is declared in XML.
	 */
	public PhotoBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		View root = LayoutInflater.from(context).inflate(R.layout.phtoto_bottom_layout, this, true);
		contentView = root.findViewById(R.id.tv_content);
		contentView.setMovementMethod(new ScrollingMovementMethod());
		this.context = context;
	}

	public PhotoBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View root = LayoutInflater.from(context).inflate(R.layout.phtoto_bottom_layout, this, true);
		contentView = root.findViewById(R.id.tv_content);
		contentView.setMovementMethod(new ScrollingMovementMethod());
		this.context = context;
	}
}
