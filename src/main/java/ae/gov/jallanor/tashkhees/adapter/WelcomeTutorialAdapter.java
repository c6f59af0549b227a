/*
 * Feeds a ViewPager one picture page per resource id in the given array: instantiateItem builds
 * and attaches an ImageView for a position, and destroyItem detaches that same view when the pager
 * drops the page.
 */
package ae.gov.jallanor.tashkhees.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per picture id of the welcome tutorial.
 */
public class WelcomeTutorialAdapter extends PagerAdapter {
	private Context mContext;
	private int[] mImages;

	public WelcomeTutorialAdapter(Context context, int[] images) {
		mContext = context;
		mImages = images;
	}

	@Override
	public int getCount() {
		// The page count is the array length, so an empty array gives a pager with no pages.
		return mImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page's view itself as its key, so comparing by identity is
		// enough here.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageResource(mImages[position]);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
