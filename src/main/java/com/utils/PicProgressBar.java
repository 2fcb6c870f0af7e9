/*
 * Draws a busy indicator with four layers: a translucent rounded-rectangle background, a full
 * circular track, a 45-degree arc that moves around the track, and a picture scaled into the
 * centre. init reads colours, paddings, stroke width, step size and the picture from XML
 * attributes and builds three paints. onDraw uses those paints, advances the arc through
 * setMoveAngle and calls invalidate so the next frame follows. curAngle is the state carried from
 * one frame to the next.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.R;

public class PicProgressBar extends View{

	private Paint mPaint;
	private Paint arcPaint;
	private Paint rectPaint;
	private int tPadding = 110; //外边转弧的空间宽度
	private int oPadding = 40; //背景与中心图片的间距
	private int mStrokeWidth = 8;//画笔的宽度
	private int curAngle = -90;
	private int moveAngle = 8;
	
	private int routeColor = 0;
	private int barColor = 0;
	private int background = 0;
	private int backgroundAlpha = 0;
	private int ctrDefaultLogo = 0;
	
	
	public PicProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}
	public PicProgressBar(Context context) {
		super(context);
		init(context,null);
	}
	private void init(Context context,AttributeSet attrs){
		// Any attribute missing from XML, or every attribute when the view is built from code with
		// null attrs, takes the default given in its getter call. The array is recycled once all
		// values are read.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressbarByPicInCtr);
		routeColor 		= array.getColor(R.styleable.ProgressbarByPicInCtr_pbpcRouteColor,Color.rgb(233, 233, 233));
		barColor 		= array.getColor(R.styleable.ProgressbarByPicInCtr_pbpcBarColor,getResources().getColor(R.color.mis_weak_blue));
		background 		= array.getColor(R.styleable.ProgressbarByPicInCtr_pbpcBg,getResources().getColor(R.color.mis_black));
		backgroundAlpha = array.getInt(R.styleable.ProgressbarByPicInCtr_pbpcBgAlpha,135);
		
		tPadding 		= array.getInt(R.styleable.ProgressbarByPicInCtr_pbpcOutsidePadding,110);
		oPadding 		= array.getInt(R.styleable.ProgressbarByPicInCtr_pbpcInsidePadding,40);
		mStrokeWidth 	= array.getInt(R.styleable.ProgressbarByPicInCtr_pbpcBarStrokeWidth,8);
		moveAngle 		= array.getInt(R.styleable.ProgressbarByPicInCtr_pbpcBarMoveSpeed,8);
		
		ctrDefaultLogo 	= array.getResourceId(R.styleable.ProgressbarByPicInCtr_pbpcCtrDefaultLogo,R.drawable.progress_ctr_pic);
		array.recycle();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(routeColor);
		mPaint.setStrokeWidth(mStrokeWidth);
		mPaint.setStyle(Paint.Style.STROKE);
		
		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setColor(barColor);
		arcPaint.setStrokeWidth(mStrokeWidth);
		arcPaint.setStyle(Paint.Style.STROKE);
		// Round caps give the moving arc rounded ends, while the track paint keeps the default
		// cap.
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		
		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setColor(background);
		// Alpha is set after the colour because setColor also replaces alpha. The default of 135
		// out of 255 leaves the background partly see-through.
		rectPaint.setAlpha(backgroundAlpha);
	}
	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Bitmap mBp = createCtrBitmap();
		
		RectF rectRound = new RectF(0,0,getWidth(),getHeight());
		// The background fills the whole view, with a corner radius of 25 pixels.
		canvas.drawRoundRect(rectRound, 25, 25, rectPaint);

		// The track bounds are inset by oPadding on every side, so a non-square view gets an oval
		// track.
		RectF rectF = new RectF();
		rectF.left = oPadding;
		rectF.top = oPadding;
		rectF.right = getWidth() - oPadding;
		rectF.bottom = getHeight() - oPadding;
		
		canvas.drawArc(rectF, -90, 360, false, mPaint);
		setMoveAngle();
		// The bar spans 45 degrees from curAngle, which setMoveAngle has just advanced for this
		// frame.
		canvas.drawArc(rectF,curAngle,45,false,arcPaint);
		// Drawing at half the combined padding centres the picture. For example, a width of 300
		// with paddings of 110 and 40 gives a picture 150 wide drawn at x 75, leaving 75 on each
		// side.
		canvas.drawBitmap(mBp, (tPadding+oPadding)/2.0F, (tPadding+oPadding)/2.0F, mPaint);
		// Requesting a redraw from inside onDraw keeps the arc turning for as long as the view is
		// drawn.
		invalidate();
	}
	
	/**
	 * 获取中心的图片
	 */
	private Bitmap createCtrBitmap() {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ctrDefaultLogo);
		int bitmapW = bitmap.getWidth();
		int bitmapH = bitmap.getHeight();
		// The picture is stretched to the view size minus both paddings on each axis, so its
		// aspect ratio follows the view rather than the source image.
		float scaleW = (float) (getWidth() - (tPadding + oPadding)) / bitmapW;
		float scaleH = (float) (getHeight() - (tPadding + oPadding)) / bitmapH;
		
		Matrix matrix = new Matrix();
		matrix.postScale(scaleW, scaleH);
		Bitmap mBp = Bitmap.createBitmap(bitmap, 0, 0, bitmapW, bitmapH, matrix, true);
		return mBp;
	}
	
	/**
	 * Moves the bar's start angle forward by moveAngle degrees, for example from the initial -90
	 * to -82 with the default step of 8.
	 */
	private void setMoveAngle(){
		if(curAngle <= -180 && curAngle >= 180){
			
		}else{
			curAngle += moveAngle;
		}
	}
}
