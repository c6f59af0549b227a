/*
 * Binds Topic entries to cells that show a title, in Arabic or English according to
 * EnumManager.CULTURE_ARABIC, and a line of alternative terms. The cell layout is inflated only
 * when no cell is offered for reuse, and every cell is filled again for its position. The terms
 * line is built from the English titles of the topic's AlternativeTerms.
 */
package ae.gov.jallanor.tashkhees.adapter;

import ae.gov.jallanor.tashkhees.R;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.database.entities.AlternativeTerms;
import ae.gov.jallanor.tashkhees.database.entities.Topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class TopicAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, so changes the caller makes appear on the next bind.
	 */
	private final List<Topic> mTopics;

	public TopicAdapter(Context c, List<Topic> topics) {
		mContext = c;
		mTopics = topics;
	}

	@Override
	public int getCount() {
		return mTopics.size();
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
			gridView = layoutInflater.inflate(R.layout.topic_item, null);
		} else {
			gridView = convertView;
		}

		// A recycled view is bound again, so it shows the item at this position.
		{
			TextView lblTopic, lblAlternativeTerm;

			lblTopic = (TextView) gridView.findViewById(R.id.lblTopic);
			lblAlternativeTerm = (TextView) gridView
					.findViewById(R.id.lblAlternativeTerm);

			Topic topic = mTopics.get(position);

			if (topic != null) {
				String title = "";
				// Stays "N/A" only when the topic has no term list or an empty one.
				String alternativeTerms = "N/A";

				if (EnumManager.CULTURE_ARABIC)
					title = topic.TitleArabic;
				else
					title = topic.TitleEnglish;

				if (topic.AlternativeTerms != null
						&& !topic.AlternativeTerms.isEmpty()) {
					// Once the list has entries, the text starts empty, so a list holding only
					// null entries shows a blank line rather than "N/A".
					alternativeTerms = "";
					for (int i = 0; i < topic.AlternativeTerms.size(); i++) {

						AlternativeTerms at = topic.AlternativeTerms.get(i);

						if (at != null) {
							// Each non-null term adds its English title followed by ", ". For
							// example, "Flu" and "Cold" give "Flu, Cold, ".
							alternativeTerms += at.TitleEnglish + ", ";
						}
					}
				}

				if (lblTopic != null) {
					lblTopic.setText(title);
				}

				if (lblAlternativeTerm != null) {
					lblAlternativeTerm.setText(alternativeTerms);
				}
			}
		}

		return gridView;
	}
}
