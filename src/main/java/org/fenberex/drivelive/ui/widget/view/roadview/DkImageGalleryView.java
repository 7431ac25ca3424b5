package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 华丽的效果  gallery类  加上rotation
 *
 */

public class DkImageGalleryView extends Gallery {

	private Camera mCamera = new Camera();
	private int mMaxRotationAngle = 2; // 最大的旋转角度 Maximum rotation Angle  
	private int mMaxZoom = -120;	// 最大的放大系数  Maximum zoom factor
	private int mCoveflowCenter;
       

	public DkImageGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Enabling static transformations makes Gallery call getChildStaticTransformation for each
		// child as it is drawn.
		this.setStaticTransformationsEnabled(true);
	}

	public DkImageGalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
	}
		
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {

		final int childCenter = getViewCenterX(child);
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		// The centered child gets no rotation. Every child is cast to ImageView, so any other
		// child type throws ClassCastException.
		if (childCenter == mCoveflowCenter) { //如果中心相等 
			applyRotation((ImageView) child, t, 0);
		} else {
			// The angle grows with the child's distance from center, measured in child widths. A
			// 100 px child 150 px left of center with max 2 gives (150/100)*2 = 3, which is then
			// clamped to 2. The int cast truncates toward zero.
			rotationAngle = (int) (((float) (mCoveflowCenter - childCenter) / child
					.getWidth()) * mMaxRotationAngle);

			if (Math.abs(rotationAngle) > mMaxRotationAngle) {
				rotationAngle = (rotationAngle < 0) ? -mMaxRotationAngle
						: mMaxRotationAngle;
			}
			applyRotation((ImageView) child, t, rotationAngle);
		}
		return true;
	}

	 /**
	 * Gets the center of a {@link View}.
	 * 
	 * @param A
	 *            {@link View} in the {@link Gallery}.
	 * @return The center of the given {@link Gallery} child.
	 */
	private static int getViewCenterX(View v) {
		return (v.getLeft() + (v.getWidth() / 2));
	}

	/* 函数功能：和应用旋转方法  
	 * 变量含义：
	 * i 用来处理旋转的图片
	 * 
	 */
  
	private void applyRotation(ImageView i, Transformation t, int rotationAngle) {
		// The save/restore pair keeps camera moves from building up from one child to the next.
		mCamera.save();
		final Matrix imageMatrix = t.getMatrix();
		final int imageHeight = i.getLayoutParams().height;
		final int imageWidth = i.getLayoutParams().width;
		final int rotation = Math.abs(rotationAngle);

		mCamera.translate(0.0f, 0.0f, 0.0f);

		if (rotation < mMaxRotationAngle) {
			// Only children rotated less than the maximum are pushed along z. With mMaxZoom -120
			// and rotation 1, the shift is -119.
			float zoomAmount = (float) (mMaxZoom +   (rotation * 1.0)  ); 
			mCamera.translate(0.0f, 0.0f, zoomAmount);
		}

		// public void rotateY (float  degrees)  Applies a rotation transform around the Y axis on the camera.
		// 旋转度数
		mCamera.rotateY(rotationAngle);
		mCamera.getMatrix(imageMatrix);
		
		mCamera.restore();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// This stays 0 until the first size change. It is refreshed here because it depends on
		// width and padding.
		mCoveflowCenter = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	private int getCenterOfCoverflow() {
		// With width 400 and padding 20 on each side, the center is 360/2 + 20 = 200.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	/**
	 * Get the max rotational angle of the image
	 * 
	 * @return the mMaxRotationAngle
	 */
	public int getMaxRotationAngle() {
		return mMaxRotationAngle;
	}

	/**
	 * Set the max rotational angle of each image
	 * 
	 * @param maxRotationAngle
	 *            the mMaxRotationAngle to set
	 */
	public void setMaxRotationAngle(int maxRotationAngle) {
		mMaxRotationAngle = maxRotationAngle;
	}

	/**
	 * Get the max zoom of the Gallery
	 * 
	 * @return the mMaxZoom
	 */
	public int getMaxZoom() {
		return mMaxZoom;
	}

	/**
	 * Set the max ZOom of the Gallery
	 * 
	 * @param maxZoom
	 *            the mMaxZoom to set
	 */
	public void setMaxZoom(int maxZoom) {
		mMaxZoom = maxZoom;
	}

}
