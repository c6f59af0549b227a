/*
 * Image view that reports where a touch is lifted and the colour of the bitmap pixel under that
 * point. SetTouchImageViewCallback supplies both the listener and the bitmap. On ACTION_UP,
 * onTouchEvent scales the view coordinates to bitmap coordinates through getProjectedColor, then
 * calls OnTouch followed by OnTouchGetColor. The callback has to be set before the first touch is
 * released, because onTouchEvent calls it without a null check.
 */
package ae.gov.jallanor.tashkhees.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

	TouchImageViewCallback mTouchImageViewCallback;
	Bitmap mBitmap;
	public void SetTouchImageViewCallback(TouchImageViewCallback touchImageViewCallback, Bitmap bitmap)
	{
		mTouchImageViewCallback=touchImageViewCallback;
		mBitmap=bitmap;
	}

	public interface TouchImageViewCallback
	{
		public void OnTouch(float x, float y);
		public void OnTouchGetColor(float x, float y, int colorCode);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are used and the modes are ignored, so the view takes the full width and
        // height its parent passes in, even for wrap_content.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
	}

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchImageView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int xTouch;
		int yTouch;
		float xTouchNormal;
		float yTouchNormal;
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Truncated to whole pixels for the colour lookup, while the callbacks below still
			// receive the unrounded floats.
			xTouch = (int) event.getX();
			yTouch = (int) event.getY();
			
			// color of the bitmap pixel under the touch point
			int colorCodeBg = getProjectedColor(TouchImageView.this, mBitmap, xTouch, yTouch);
			
			xTouchNormal = event.getX();
			yTouchNormal = event.getY();
			mTouchImageViewCallback.OnTouch(xTouchNormal, yTouchNormal);

			mTouchImageViewCallback.OnTouchGetColor(xTouchNormal, yTouchNormal, colorCodeBg);

			break;

		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			break;
		}
		// Returning true for every action, ACTION_DOWN included, keeps the gesture on this view so
		// its ACTION_UP is delivered here.
		return true;
	}

	private int getProjectedColor(ImageView source, Bitmap mBitmap, int x, int y) {
	    int destColor = 0;
	    if (source != null) {
	        if (mBitmap != null) {
	            // scale view coordinates to bitmap coordinates
	            double ratioWidth = (double)mBitmap.getWidth()/(double)source.getWidth();
	            double ratioHeight = (double)mBitmap.getHeight()/(double)source.getHeight();

	            int mX = (int)((double)x * ratioWidth);
	            int mY = (int)((double)y * ratioHeight);

	            // A release outside the view yields the light background colour instead of a
	            // pixel. Inside the bounds the scaled coordinates stay below the bitmap size, so
	            // getPixel gets a valid position. A null view or bitmap leaves the result at 0.
	            if (x < 0 || y < 0 || x >= source.getWidth() || y >= source.getHeight()) {
	            	return source.getResources().getColor(android.R.color.background_light);
	            }

	            destColor = mBitmap.getPixel(mX, mY);
	        }
	    }
	    return destColor;
	}
}
