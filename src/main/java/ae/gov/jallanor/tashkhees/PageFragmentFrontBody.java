/*
 * Shows the front of a body figure for one gender and opens ArticlesActivity for the region the
 * user touches. CreateInstance puts the activity, gender label and gender id into static fields
 * that onCreateView reads when it builds the view. It has to be called first, and each call
 * replaces the values seen by all instances. The points image is displayed, while the bitmap of
 * the matching colored drawable is registered with TouchImageView along with the callback that
 * maps a reported color to a category id.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.common.BodyAreaIdentifier;
import ae.gov.jallanor.tashkhees.controls.TouchImageView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageFragmentFrontBody extends Fragment 
{
	/**
	 * Static state shared by every instance and set only in CreateInstance.
	 */
	static Activity mActivity;
	static LinearLayout layoutMain;
	static TextView lblGender;
	static TouchImageView imgGender;
	static String mGender;
	static long mGenderId;
	
	@Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
        View view = inflater.inflate(R.layout.page_front_body, container, false);
        // The image and callback are set up before the view is returned, so the static gender
        // fields must already be set.
        initializeButtons(view);
        return view;
    }

	public static final PageFragmentFrontBody CreateInstance(Activity activity, String gender, long genderId) 
	{
		PageFragmentFrontBody fragment = new PageFragmentFrontBody();
        mActivity = activity;
        mGender = gender;
        mGenderId = genderId;
        return fragment ;
	}
	
	private void initializeButtons(View view) 
    {
	    imgGender = (TouchImageView)view.findViewById(R.id.imgGender);
	    if(imgGender != null)
	    {
	    	BitmapDrawable bitmapDrawable = SetImageAccordingToGender();
	    	// A null drawable, returned for an empty gender label, leaves the touch view without a
	    	// callback, so touches open nothing.
	    	if(bitmapDrawable != null)
        	{
	    		Bitmap bitmap = bitmapDrawable.getBitmap();
	    		imgGender.SetTouchImageViewCallback(mTouchImageViewCallback, bitmap);
        	}
	    }
	    
	    layoutMain = (LinearLayout)view.findViewById(R.id.layoutMain);
    }
	
	/**
	 * Selects the points image and the colored drawable for mGender, compared case-insensitively
	 * against six labels. An empty label sets no image and returns null, and mGender must not be
	 * null.
	 */
	private static BitmapDrawable SetImageAccordingToGender()
	{
		BitmapDrawable bitmapDrawable = null;

		if(!mGender.isEmpty())
	    {
		    if(mGender.equalsIgnoreCase("Adult Male"))
		    {
		    	imgGender.setImageResource(R.drawable.front_male_with_points);
		    	bitmapDrawable = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.front_male_colored);
		    }
		    else if(mGender.equalsIgnoreCase("Adult Female"))
			{
		    	imgGender.setImageResource(R.drawable.front_female_with_points);
		    	bitmapDrawable = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.front_female_colored);
			}
		    else if(mGender.equalsIgnoreCase("Child Boy"))
			{
		    	imgGender.setImageResource(R.drawable.front_child_boy_with_points);
		    	bitmapDrawable = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.front_child_boy_colored);
			}
		    else if(mGender.equalsIgnoreCase("Child Girl"))
			{
		    	imgGender.setImageResource(R.drawable.front_child_girl_with_points);
		    	bitmapDrawable = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.front_child_girl_colored);
			}
		    else if(mGender.equalsIgnoreCase("Baby Boy"))
			{
		    	imgGender.setImageResource(R.drawable.front_baby_boy_with_points);
		    	bitmapDrawable = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.front_baby_boy_colored);
			}
		    else if(mGender.equalsIgnoreCase("Baby Girl"))
			{
		    	imgGender.setImageResource(R.drawable.front_baby_girl_with_points);
		    	bitmapDrawable = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.front_baby_girl_colored);
			}
		    else
		    {
		    	// Unrecognized non-empty labels fall back to the adult male front set.
		    	imgGender.setImageResource(R.drawable.front_male_with_points);
		    	bitmapDrawable = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.front_male_colored);
		    }
	    }
	    
		return bitmapDrawable;
	}
	
	TouchImageView.TouchImageViewCallback mTouchImageViewCallback = new TouchImageView.TouchImageViewCallback()
	{
		// Position-only touches are ignored; navigation happens only in OnTouchGetColor.
		@Override
		public void OnTouch(float x, float y)
		{
			
		}

		@Override
		public void OnTouchGetColor(float x, float y, int color)
		{
			BodyAreaIdentifier bodyAreaIdentifier = new BodyAreaIdentifier(color);
			long categoryId = bodyAreaIdentifier.GetCategoryId();
			
			// Only a positive category id from BodyAreaIdentifier starts the article list.
			if(categoryId > 0)
			{
				Intent intent = new Intent(mActivity, ArticlesActivity.class);
				// True marks the front side, so ArticlesActivity uses front blur images and side
				// "F". The empty search text means no alternative-term narrowing follows the load.
				intent.putExtra(ArticlesActivity.EXTRA_SHOW_FRONT, true);
				intent.putExtra(ArticlesActivity.EXTRA_GENDER_ID, mGenderId);
				intent.putExtra(ArticlesActivity.EXTRA_CATEGORY_ID, categoryId);
				intent.putExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, ArticlesActivity.SEARCH_CRITERIA.SEARCH_BY_GENDER_CATEGORY);
				intent.putExtra(ArticlesActivity.EXTRA_SEARCH_TEXT, "");
				mActivity.startActivity(intent);
			}
		}
	};
}
