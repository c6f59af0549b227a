/*
 * Drives the footer of whichever activity last called InitilizationFooter. It finds the footer
 * views, keeps them and that activity in static fields, and routes every button to one click
 * listener. CheckIfItNeedsHighlightedIcon, reached through SetCategoryId, reads those fields, so
 * the footer must be set up first. Home opens ArticlesActivity with SEARCH_ALL and empty search
 * text, and share emails the file at FILE_PATH.
 */
package ae.gov.jallanor.tashkhees.common;

import ae.gov.jallanor.tashkhees.ArticleActivity;
import ae.gov.jallanor.tashkhees.ArticlesActivity;
import ae.gov.jallanor.tashkhees.GenderActivity;
import ae.gov.jallanor.tashkhees.PainPointActivity;
import ae.gov.jallanor.tashkhees.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FooterManager {

	/**
	 * 10 is the neutral value: outside the gender and pain point screens it leaves home
	 * highlighted.
	 */
	static long mCategoryId = 10;
	public static Activity mActivity;

	static public ImageButton btnShare;
	static public LinearLayout ctrlFooter;
	static public ImageView btnGender;
	static public ImageView btnPainPoint;
	static public ImageView btnHome;


	/**
	 * Must be set before share is tapped; an empty path sends nothing.
	 */
	static public String FILE_PATH;

	public static void SetCategoryId(long pCategoryId) {
		mCategoryId = pCategoryId;

		CheckIfItNeedsHighlightedIcon();
	}

	public static void InitilizationFooter(Activity pActivity, boolean hasVisibleShareButton) {
		try {
			mActivity = pActivity;

			ctrlFooter = (LinearLayout) pActivity.findViewById(R.id.ctrlFooter);

			// When a layout has no footer, the button fields keep the views of the previous screen
			// while mActivity already points to the new one.
			if (ctrlFooter != null) {

				btnGender = (ImageView) pActivity.findViewById(R.id.btnGender);
				btnPainPoint = (ImageView) pActivity
						.findViewById(R.id.btnPainPoint);

				btnHome = (ImageView) pActivity.findViewById(R.id.btnHome);
				btnShare = (ImageButton) pActivity.findViewById(R.id.btnShare);

				// Every footer button is given startListener here.
				btnGender.setOnClickListener(startListener);
				btnPainPoint.setOnClickListener(startListener);
				btnHome.setOnClickListener(startListener);
				if (btnShare != null) {
					btnShare.setOnClickListener(startListener);
				}
				if(hasVisibleShareButton){
					btnShare.setVisibility(View.VISIBLE);
				}
				else{
					btnShare.setVisibility(View.GONE);
				}
			}

		} catch (Exception ex) {

		}
	}

	/**
	 * Gender and pain point screens light their own button whatever the category. Otherwise, a
	 * category other than 10 on a screen that is not ArticlesActivity lights share on
	 * ArticleActivity and nothing elsewhere. For example, category 3 on ArticleActivity lights
	 * share, while category 10 there lights home.
	 */
	public static void CheckIfItNeedsHighlightedIcon() {
		if (mActivity instanceof GenderActivity) {
			CommonFunctions.HighlightSelectedImageButton(btnGender);
			CommonFunctions.DehighlightSelectedImageButton(btnPainPoint);
			CommonFunctions.DehighlightSelectedImageButton(btnHome);

		} else if (mActivity instanceof PainPointActivity) {
			CommonFunctions.HighlightSelectedImageButton(btnPainPoint);
			CommonFunctions.DehighlightSelectedImageButton(btnGender);
			CommonFunctions.DehighlightSelectedImageButton(btnHome);

		} else if (!(mActivity instanceof ArticlesActivity)
				&& mCategoryId != 10) {
			if (mActivity instanceof ArticleActivity) {
				CommonFunctions.HighlightSelectedImageButton(btnShare);
				CommonFunctions.DehighlightSelectedImageButton(btnHome);
				CommonFunctions.DehighlightSelectedImageButton(btnGender);
				CommonFunctions.DehighlightSelectedImageButton(btnPainPoint);
			} else {
				CommonFunctions.DehighlightSelectedImageButton(btnShare);
				CommonFunctions.DehighlightSelectedImageButton(btnHome);
				CommonFunctions.DehighlightSelectedImageButton(btnGender);
				CommonFunctions.DehighlightSelectedImageButton(btnPainPoint);
			}

		} else {
			CommonFunctions.HighlightSelectedImageButton(btnHome);
			CommonFunctions.DehighlightSelectedImageButton(btnGender);
			CommonFunctions.DehighlightSelectedImageButton(btnPainPoint);
		}

	}

	private static View.OnClickListener startListener = new View.OnClickListener() {
		@Override
		public void onClick(View pView) {
			try {

				// Gender and pain point only change highlighting; they start no activity.
				if (pView.getId() == R.id.btnGender) {
					CommonFunctions
							.HighlightSelectedImageButton(btnGender);

				} else if (pView.getId() == R.id.btnPainPoint) {
					CommonFunctions
							.HighlightSelectedImageButton(btnPainPoint);

				} else if (pView.getId() == R.id.btnHome) {
					// On ArticlesActivity itself home does nothing, so the list is not opened
					// again on top of itself.
					if (!(mActivity instanceof ArticlesActivity)) {
						CommonFunctions
								.HighlightSelectedImageButton(btnHome);

						Intent intent = new Intent(mActivity,
								ArticlesActivity.class);

						intent.putExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, ArticlesActivity.SEARCH_CRITERIA.SEARCH_ALL);		
						intent.putExtra(ArticlesActivity.EXTRA_SEARCH_TEXT,	"");
						
						mActivity.startActivity(intent);
					}
				} else if (pView.getId() == R.id.btnShare) {
					if (!FILE_PATH.equalsIgnoreCase("")) {

						// The path is turned into a file URI and sent as EXTRA_STREAM, the
						// attachment.
						Uri uri = Uri.parse("file:///" + FILE_PATH);
						
						Intent emailIntent = new Intent(Intent.ACTION_SEND);

						// The message/rfc822 type limits the chooser to apps that handle email.
						emailIntent.setType("message/rfc822");
						emailIntent.putExtra(Intent.EXTRA_TITLE,"Tashkhees");
						emailIntent.putExtra(
								android.content.Intent.EXTRA_SUBJECT,
								"Tashkhees");
						emailIntent
								.putExtra(android.content.Intent.EXTRA_TEXT,
										"Hi,\n\n I found this article useful. Hope you gonna like this attached article.\n\n Thanks");
						emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
						mActivity.startActivity(emailIntent);
					}
				}

			} catch (Exception ex) {

			}

		}
	};

}
