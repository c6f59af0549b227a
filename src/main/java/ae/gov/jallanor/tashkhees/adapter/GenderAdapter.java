/*
 * Binds Gender entries to grid cells that hold a title and an image, inflating a cell only when
 * none is offered for reuse. The title language follows the global EnumManager.CULTURE_ARABIC
 * flag. The image is chosen by matching the English title against six fixed labels, whatever the
 * display language.
 */
package ae.gov.jallanor.tashkhees.adapter;

import ae.gov.jallanor.tashkhees.R;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.database.entities.Gender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class GenderAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Public and shared with the caller; getCount and getView read it live.
	 */
	public List<Gender> mGenders;

	public GenderAdapter(Context c, List<Gender> genders) {
		mContext = c;
		mGenders = genders;
	}

	@Override
	public int getCount() {
		return mGenders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView;

		if (convertView == null) {
			gridView = layoutInflater.inflate(R.layout.gender_item, null);
		} else {
			gridView = convertView;
		}

		// A recycled view is bound again, so it shows the item at this position.
		{
			TextView lblTitle;
			ImageView imageView;

			lblTitle = (TextView) gridView.findViewById(R.id.lblTitle);
			imageView = (ImageView) gridView.findViewById(R.id.image);

			Gender gender = mGenders.get(position);

			if (gender != null) {
				String title = "";

				// The flag is read on every bind, so cells redrawn after it changes show the other
				// language.
				if (EnumManager.CULTURE_ARABIC)
					title = gender.TitleArabic;
				else
					title = gender.TitleEnglish;

				if (imageView != null) {
					lblTitle.setText(title);

				}

				if (imageView != null) {
					// The match ignores case, so "adult female" selects button_female. Any title
					// outside the six labels gets button_male, and a null English title throws.
					if (gender.TitleEnglish.equalsIgnoreCase("Adult Male"))
						 imageView.setImageResource(R.drawable.button_male);
					else if(gender.TitleEnglish.equalsIgnoreCase("Adult Female"))
						imageView.setImageResource(R.drawable.button_female);
					else if(gender.TitleEnglish.equalsIgnoreCase("Child Boy"))
						imageView.setImageResource(R.drawable.button_child_boy);
					else if(gender.TitleEnglish.equalsIgnoreCase("Child Girl"))
						imageView.setImageResource(R.drawable.button_child_girl);
					else if(gender.TitleEnglish.equalsIgnoreCase("Baby Boy"))
						imageView.setImageResource(R.drawable.button_baby_boy);
					else if(gender.TitleEnglish.equalsIgnoreCase("Baby Girl"))
						imageView.setImageResource(R.drawable.button_baby_girl);
					else
						imageView.setImageResource(R.drawable.button_male);


				}
			}

		}

		return gridView;
	}
}
