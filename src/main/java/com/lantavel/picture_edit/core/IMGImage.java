/*
 * Holds the editing state of one picture (bitmap, stickers, paths, rotation, flip, crop) and keeps
 * its on-screen rectangles in view coordinates. boundsRect is the whole picture as displayed and
 * imageRect the visible crop inside it; fitting, scaling and homing map both through the one
 * shared matrix. setViewSize must first run with a nonzero size after sourceBitmap is set, since
 * it fits the picture into the view and sets imageReady. Stickers that are not showing sit in the
 * stickers list and are drawn by drawStickers, while one showing sticker can be held in
 * selectedSticker.
 */
package com.lantavel.picture_edit.core;

import app.util.CommonUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.lantavel.picture_edit.core.clip.IMGClip;
import com.lantavel.picture_edit.core.clip.IMGClipWindow;
import com.lantavel.picture_edit.core.homing.IMGHoming;
import com.lantavel.picture_edit.core.sticker.IMGSticker;
import com.lantavel.picture_edit.core.util.IMGUtils;

import java.util.ArrayList;

public class IMGImage {

	
	public Bitmap sourceBitmap;
	public ArrayList<IMGSticker> stickers;
	public ArrayList paths;
	

	public IMGSticker selectedSticker;

	/**
	 * baseRotation is what the clip window is reset with and what flip turns stickers by when
	 * flipping off, while rotation drives homing and createHoming.
	 */
	public float baseRotation, rotation;
	public boolean flipped;

	
	public RectF cropRect;


	/**
	 * Scratch transform: every method here that uses it begins with a set call, so nothing carries
	 * over between calls.
	 */
	public Matrix matrix;
	public RectF boundsRect;
		
	public Path drawPath;
	public Paint paint,strokePaint;
	
	public IMGMode mode;


	public boolean modified;
	public ArrayList history;


	public boolean imageReady;
	public boolean layoutDone;
	public RectF viewRect;
	public RectF imageRect;
	public RectF clipRect;
	public IMGClipWindow clipWindow;
	public IMGClip.Anchor clipAnchor;


	public ArrayList extraList;

	public Bitmap mosaicBitmap;
	public Paint mosaicPaint;

	/** The rotation the next refresh turns the image to. */
	public float targetRotate;

	public IMGImage(){
		stickers = new ArrayList<>();
		paths = new ArrayList();
		history = new ArrayList();
		extraList = new ArrayList();
		matrix = new Matrix();
		boundsRect = new RectF();
		viewRect = new RectF();
		imageRect = new RectF();
		clipWindow = new IMGClipWindow();
	}

	/** Zoom over the fitted size: 1 when the whole picture just fits the view. */
	public final float getScale(){
		// With viewRect 1000x800 and boundsRect 2000x800 this gives max(2, 1) = 2; before
		// setViewSize, viewRect is empty and the division has no meaningful result.
		return Math.max(boundsRect.width()/viewRect.width(), boundsRect.height()/viewRect.height());
	}

	public final void scale(float scale, float pvtX, float pvtY){
		scaleImage(scale, pvtX, pvtY);
	}

	public final void setRatio(float ratio){
		setCropRatio(ratio);
	}

	/** Fits the crop (imageRect, turned by rotation) into the view scrolled by (tx, ty). */
	public final void homing(float tx, float ty){
		RectF crop = new RectF();
		matrix.setRotate(rotation, imageRect.centerX(), imageRect.centerY());
		matrix.mapRect(crop, imageRect);
		RectF target = new RectF(crop);
		RectF canvas = new RectF(viewRect);
		canvas.offset(tx, ty);
		IMGUtils.fitCenter(canvas, target);
		// An empty crop leaves boundsRect and imageRect untouched and avoids dividing by a zero
		// width below.
		if(crop.isEmpty()){
			return;
		}
		float sc = target.width()/crop.width();
		// The uniform scale is taken about the crop center and then shifted onto the target
		// center; boundsRect and imageRect go through the same matrix, so the picture keeps its
		// place around the crop.
		matrix.setScale(sc, sc, crop.centerX(), crop.centerY());
		matrix.postTranslate(target.centerX()-crop.centerX(), target.centerY()-crop.centerY());
		matrix.mapRect(boundsRect);
		matrix.mapRect(imageRect);
	}


	// a showing sticker is dismissed, otherwise it is kept in the sticker list and unselected
	public final void addSticker(IMGSticker sticker){
		if(sticker==null){
			return;
		}
		if(sticker.isShowing()){
			sticker.dismiss();
			return;
		}
		// The contains check keeps a sticker from being listed twice.
		if(!stickers.contains(sticker)){
			stickers.add(sticker);
		}
		if(selectedSticker==sticker){
			selectedSticker=null;
		}
	}

	public final void selectSticker(IMGSticker sticker){
		if(sticker==null){
			return;
		}
		// Passing the current selection to addSticker dismisses it if it is showing, or else
		// returns it to the list and clears the selection; a null selection is ignored.
		addSticker(selectedSticker);
		// A showing sticker becomes the selection and leaves the list; a hidden one is only shown
		// here and stays unselected.
		if(sticker.isShowing()){
			selectedSticker=sticker;
			stickers.remove(sticker);
		}else{
			sticker.show();
		}
	}


	public final float getImageScale(){
		// Displayed width over bitmap pixel width, so a 1000 px wide bitmap shown 500 wide gives
		// 0.5.
		return boundsRect.width()/sourceBitmap.getWidth();
	}


	

	/**
	 * Shrinks imageRect about its center to match the ratio (height over width, as shown), then
	 * resets the clip window to it. At rotation 0 with 400x300 and ratio 1, dy is 100, so left and
	 * right each move 50 and the result is 300x300.
	 */
	public final void setCropRatio(float ratio){
		//make image fit ratio
		RectF tmpRect = new RectF();
		tmpRect.set(imageRect);
		// The float compare is exact, so only whole multiples of 180 take this branch; at 90 or
		// 270 the shown width is imageRect's height. In the other branch, 400x300 with ratio 1
		// gives dx = 100, trimming 50 from each side to 300x300.
		if(rotation%180==0){
			if(imageRect.width()/imageRect.height()<ratio){
				float dx = imageRect.width()*ratio - imageRect.height();
				if(dx>0){
					tmpRect.left =imageRect.left + dx / ratio / 2;
					tmpRect.right = imageRect.right - dx / ratio / 2;
				}else{
					tmpRect.top = imageRect.top - dx / 2;
					tmpRect.bottom = imageRect.bottom + dx / 2;
				}
			}else{
				float dy = imageRect.width()*ratio - imageRect.height();
				if(dy>0){
					tmpRect.left = imageRect.left + dy / ratio / 2;
					tmpRect.right = imageRect.right - dy / ratio / 2;
				}else{
					tmpRect.top = imageRect.top - dy /2;
					tmpRect.bottom=imageRect.bottom + dy / 2;
				}
			}
		}else{
			float dx = imageRect.width() - imageRect.height()*ratio;
			if(dx>0){
				tmpRect.left = imageRect.left + dx / 2;
				tmpRect.right = imageRect.right - dx /2;
			}else{
				tmpRect.top = imageRect.top - dx / ratio / 2;
				tmpRect.bottom = imageRect.bottom + dx / ratio / 2;
			}
		}
		imageRect.set(tmpRect);
		// The clip window is rebuilt from the trimmed rect with baseRotation, not rotation.
		clipWindow.reset(imageRect,baseRotation);
	}
		
	
	


	public final void scaleImage(float scale, float pvtX, float pvtY ){
		
		// A factor of exactly 1 skips all mapping, including the stickers.
		if(scale!=1.0f){
			// When imageRect is at least 10000 on its long side or at most 500 on its short side,
			// the factor is replaced by what CommonUtils.normalizeWithOffset returns for these
			// arguments.
			if(Math.max(imageRect.width(),imageRect.height())>= 10000
					|| Math.min(imageRect.width(),imageRect.height())<= 500){
				scale = CommonUtils.normalizeWithOffset(1.0f, scale, 2.0f, scale);
			}
			matrix.setScale(scale,scale,pvtX, pvtY);
            matrix.mapRect(boundsRect);
			matrix.mapRect(imageRect);
			boundsRect.contains(imageRect);
			// Each sticker's frame is scaled by the same matrix, and the sticker is shifted so
			// that its pivot point lands on the new frame center.
			for(IMGSticker sticker:stickers){
				matrix.mapRect(sticker.getFrame());
				float pvtDstX = sticker.getX()+sticker.getPivotX();
				float pvtDstY = sticker.getY()+sticker.getPivotY();
				sticker.setScale(scale);
				sticker.setX(sticker.getX()+sticker.getFrame().centerX()-pvtDstX);
				sticker.setY(sticker.getY()+sticker.getFrame().centerY()-pvtDstY);
			}
		}
	}
	
	
	public final void flip(boolean flip){
		// Only a change of state acts. Turning flip on with rotation 90 gives r = -90; turning it
		// off uses baseRotation.
		if(flip!=flipped){
			float r = flip?(-rotation):baseRotation;
			matrix.setRotate(r,imageRect.centerX(),imageRect.centerY());
			for(IMGSticker sticker : stickers){
				matrix.mapRect(sticker.getFrame());
				sticker.setRotation(sticker.getRotation()+r);
				sticker.setX(sticker.getFrame().centerX()-sticker.getPivotX());
				sticker.setY(sticker.getFrame().centerY()-sticker.getPivotY());
			}
			flipped = flip;
		}
	}
	
	public final void prepareMosaic(){
		if(mosaicBitmap == null && sourceBitmap!=null && mode==IMGMode.MOSAIC){
			// Shrinks the source to about 1/64 per side, at least 8 px, so 1920x1080 gives 30x17.
			// Drawn back up with filtering off, it shows blocks; SRC_IN keeps them only where the
			// canvas already has pixels.
			int bw = Math.round(sourceBitmap.getWidth()/64f);
			int bh = Math.round(sourceBitmap.getHeight()/64f);
			bw = Math.max(bw,8);
			bh = Math.max(bh,8);
			if(mosaicPaint==null){
				mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				mosaicPaint.setFilterBitmap(false);
				mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			}

			mosaicBitmap = Bitmap.createScaledBitmap(sourceBitmap, bw, bh, false);
		}
	}


	public final void setViewSize(float w, float h){
		// A zero width or height is ignored entirely, leaving all rects as they were.
		if(w!=0&&h!=0){
			viewRect.set(0,0,w,h);
			if (!imageReady) {
				// sourceBitmap must be non-null by the first call with a real size.
				boundsRect.set(0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight());
				imageRect.set(boundsRect);
				clipWindow.setWindowSize(w,h);

				if(!imageRect.isEmpty()) {
					if (!imageRect.isEmpty()) {
						// A view of 1080x1920 and an image of 4000x3000 give sc = min(0.27, 0.64)
						// = 0.27, so the picture shows at 1080x810, centered. An empty image
						// leaves imageReady false, so the next call tries again.
						float sc = Math.min(viewRect.width() / imageRect.width(), viewRect.height() / imageRect.height());
						matrix.setScale(sc, sc, imageRect.centerX(), imageRect.centerY());
						matrix.postTranslate(
								viewRect.centerX() - imageRect.centerX(),
								viewRect.centerY() - imageRect.centerY());
						matrix.mapRect(boundsRect);
						matrix.mapRect(imageRect);
					}
					imageReady = true;
					if(mode==IMGMode.CLIP){
						clipWindow.reset(imageRect,baseRotation);
					}
				}
			}else{
				// Later calls only recenter on the new view size and do not rescale.
				matrix.setTranslate(
						viewRect.centerX()-imageRect.centerX(),
						viewRect.centerY()-imageRect.centerY());
				matrix.mapRect(boundsRect);
				matrix.mapRect(imageRect);
			}
			clipWindow.setWindowSize(w,h);
		}
	}




	/**
	 * Draws only the stickers that are not showing. Each is translated to its position, then
	 * scaled and rotated about its pivot, inside its own save and restore.
	 */
	public final void drawStickers(Canvas canvas){
		if(!stickers.isEmpty()){
			canvas.save();
			for(IMGSticker sticker : stickers){
				if(!sticker.isShowing()){
					float pvtDstX = sticker.getX()+sticker.getPivotX();
					float pvtDstY = sticker.getY()+sticker.getPivotY();
					canvas.save();
					matrix.setTranslate(sticker.getX(),sticker.getY());
					matrix.postScale(sticker.getScale(),sticker.getScale(),pvtDstX,pvtDstY);
					matrix.postRotate(sticker.getRotation(),pvtDstX,pvtDstY);
					canvas.concat(matrix);
					sticker.drawSticker(canvas);
					canvas.restore();
				}
			}
			canvas.restore();
		}
	}

    /**
     * Writes into imageRect: the clip frame, offset by the scroll (tx, ty), is turned back by
     * rotation about the old image center. The homing offset is the gap between that new center
     * and the frame center, plus the scroll.
     */
    public final IMGHoming createHoming(float tx, float ty){
		RectF destRect = new RectF(clipWindow.frameRect);
        destRect.offset(tx,ty);
		matrix.setRotate(-rotation,imageRect.centerX(),imageRect.centerY());
        matrix.mapRect(imageRect,destRect);
        IMGHoming sh = new IMGHoming(
        		imageRect.centerX()-destRect.centerX()+tx,
        		imageRect.centerY()-destRect.centerY()+ty,
                getImageScale(),
                rotation);
		return sh;
	}

	@Override
	public final void finalize() throws Throwable {
		super.finalize();
		if (mosaicBitmap != null) {
			mosaicBitmap.recycle();
		}
	}




}
