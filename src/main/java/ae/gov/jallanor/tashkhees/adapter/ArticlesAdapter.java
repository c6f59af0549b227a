/*
 * Binds a list of Topic entries to rows that show the English title and the text from
 * GetAlternativeTerms. The layout is inflated when no row is offered for reuse, and a recycled row
 * is filled the same way. A recycled row gets a short slide-in animation when its position is past
 * the last one bound, which is the case while scrolling down. getItem and getItemId return fixed
 * values (null and 0), so callers must read rows through the list they passed in. setAlphabetIndex
 * turns the first letter of a title into a letter badge with its own background.
 */
package ae.gov.jallanor.tashkhees.adapter;

import ae.gov.jallanor.tashkhees.R;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.entities.Topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ArticlesAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Position of the last row bound by getView; it starts at 0 and is overwritten on every call.
	 */
	private int mPreviousPosition;
	private ArrayList<Topic> mArticles;
	private DatabaseManager mDatabaseManager;

	public ArticlesAdapter(Context c, ArrayList<Topic> article,
			DatabaseManager databaseManager) {
		mContext = c;
		mArticles = article;
		mDatabaseManager = databaseManager;
	}

	@Override
	public int getCount() {
		// The list is read directly, so the count follows whatever the caller's list holds at that
		// moment.
		return mArticles.size();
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

			TextView lblTitle, lblCategory, lblAlphabet;

			gridView = layoutInflater.inflate(R.layout.article_list_row, null);

			lblTitle = (TextView) gridView.findViewById(R.id.lblTitle);
			lblCategory = (TextView) gridView.findViewById(R.id.lblCategory);
			lblAlphabet = (TextView) gridView.findViewById(R.id.lblCategory);

			Topic topic = mArticles.get(position);

			if (topic != null) {
				String topicName = topic.TitleEnglish;
				String subCategory = topic
						.GetAlternativeTerms(topic.AlternativeTerms);

				// Text is set only when all three labels resolve; if any one is null, the row
				// keeps whatever it showed before.
				if (lblAlphabet != null && lblTitle != null
						&& lblCategory != null) {
					lblTitle.setText(topicName);
					lblCategory.setText(subCategory);
				}
			}
		} else {
			gridView = convertView;

			TextView lblTitle, lblCategory, lblAlphabet;

			lblTitle = (TextView) gridView.findViewById(R.id.lblTitle);
			lblCategory = (TextView) gridView.findViewById(R.id.lblCategory);
			lblAlphabet = (TextView) gridView.findViewById(R.id.lblAlphabet);

			Topic topic = mArticles.get(position);

			if (topic != null) {
				String topicName = topic.TitleEnglish;
				String subCategory = topic
						.GetAlternativeTerms(topic.AlternativeTerms);

				if (lblAlphabet != null && lblTitle != null
						&& lblCategory != null) {
					lblTitle.setText(topicName);
					lblCategory.setText(subCategory);
				}
			}

			// Slide recycled rows up into place when scrolling down
			if (mPreviousPosition < position) {
				// The row starts a quarter of the list's height below its slot and moves up over
				// 300 ms; for example, a list 800 px tall starts the row 200 px lower.
				Animation animation = new TranslateAnimation(0, 0,
						parent.getHeight() / 4, 0);
				animation.setDuration(300);
				gridView.startAnimation(animation);
			}
		}
		// Updated on every bind, so the next call compares against this position.
		mPreviousPosition = position;
		return gridView;
	}

	/**
	 * Upper-cases the title and shows its first character as the badge text. Letters A to Z each
	 * select their own background drawable. Any other character, such as a digit, leaves the
	 * background as it was. An empty title throws from charAt(0), and a null title throws as well.
	 * Example: "asthma" gives 'A' and rounded_with_white_border_a.
	 */
	private void setAlphabetIndex(String topicName, TextView lblAlphabet) {
		if (lblAlphabet != null) {
			char chrAlp = topicName.toUpperCase().charAt(0);
			lblAlphabet.setText("" + chrAlp);

			if (chrAlp == 'A')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_a);
			if (chrAlp == 'B')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_b);
			if (chrAlp == 'C')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_c);
			if (chrAlp == 'D')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_d);
			if (chrAlp == 'E')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_e);
			if (chrAlp == 'F')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_f);
			if (chrAlp == 'G')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_g);
			if (chrAlp == 'H')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_h);
			if (chrAlp == 'I')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_i);
			if (chrAlp == 'J')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_j);
			if (chrAlp == 'K')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_k);
			if (chrAlp == 'L')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_l);
			if (chrAlp == 'M')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_m);
			if (chrAlp == 'N')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_n);
			if (chrAlp == 'O')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_o);
			if (chrAlp == 'P')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_p);
			if (chrAlp == 'Q')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_q);
			if (chrAlp == 'R')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_r);
			if (chrAlp == 'S')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_s);
			if (chrAlp == 'T')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_t);
			if (chrAlp == 'U')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_u);
			if (chrAlp == 'V')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_v);
			if (chrAlp == 'W')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_w);
			if (chrAlp == 'X')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_x);
			if (chrAlp == 'Y')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_y);
			if (chrAlp == 'Z')
				lblAlphabet
						.setBackgroundResource(R.drawable.rounded_with_white_border_z);
		}

	}
}
