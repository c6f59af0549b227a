/*
 * Shows a tutorial of welcome images in a ViewPager, with Previous, Next, Skip and a language
 * button, and hands over to GenderActivity when the user skips or presses back. onCreate fills the
 * BaseActivity fields, finds the views, then wires their listeners. The pager's position is held
 * in mImageCounter and the page count in mTotalImagesCount. Both are reset by
 * PopulateWelcomeScreen and updated by onPageSelected. The button handlers move the pager, and the
 * page listener then sets which buttons are enabled and what the Skip button reads.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.adapter.WelcomeTutorialAdapter;
import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

public class WelcomeActivity extends BaseActivity {

	/**
	 * Each time the screen returns to the foreground, sets the shared base fields again and
	 * rebuilds the header; any exception is caught and ignored so the resume still completes.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		try {
			currentActivity = this;
			titleName = CommonFunctions.LoadLocalizedResource(this,
					R.string.app_name);
			previousActivity = this;

			layoutId = R.layout.activity_welcome;

			SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;

			HeaderManager.InitilizationHeader(currentActivity,
					previousActivity, SelectedMenuItem,
					CommonFunctions.LoadLocalizedResource(this,
							R.string.app_name));

		} catch (Exception ex) {
		}
	}

	/**
	 * Back does not return to an earlier screen: it opens GenderActivity and finishes this one,
	 * the same as Skip.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, GenderActivity.class);
		this.startActivity(i);
		finish();

	}

	/**
	 * Assigned by InitializeControls; a view missing from the layout stays null, so
	 * InitializeEvent checks each one before attaching a listener.
	 */
	Button btnPrevious, btnNext, btnSkip, btnLanguageSwitcher;
	ViewPager vpWelcomeTutorial;

	/**
	 * Both arrays list the same four drawables in the same order, so a language switch changes the
	 * button label and returns to the first page.
	 */
	private int[] mImagesEn = { R.drawable.welcome_screen_1,
			R.drawable.welcome_screen_2, R.drawable.welcome_screen_3,
			R.drawable.welcome_screen_4 };

	private int[] mImagesAr = { R.drawable.welcome_screen_1,
			R.drawable.welcome_screen_2, R.drawable.welcome_screen_3,
			R.drawable.welcome_screen_4 };

	/**
	 * Null until the first PopulateWelcomeScreen call, which falls back to the English set.
	 */
	private int[] mImages;

	int mTotalImagesCount = 0;
	/**
	 * Index of the current page, from 0 to mTotalImagesCount - 1; onPageSelected overwrites it
	 * with the pager's real position.
	 */
	int mImageCounter = 0;
	boolean mIsNextPressed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These base fields are assigned before super.onCreate is called.
		currentActivity = this;
		titleName = CommonFunctions.LoadLocalizedResource(this,
				R.string.app_name);
		previousActivity = this;

		layoutId = R.layout.activity_welcome;

		SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;

		super.onCreate(savedInstanceState);

		EnumManager.OpenedActivities.add(this);

		HeaderManager.InitilizationHeader(currentActivity, previousActivity,
				SelectedMenuItem,
				CommonFunctions.LoadLocalizedResource(this, R.string.app_name));

		// InitializeControls must run first: InitializeEvent only wires the controls it finds
		// non-null, so with the order swapped no listener would be attached.
		InitializeControls();

		InitializeEvent();

	}

	/**
	 * Uses the button's current label to choose the next state. A label matching the fixed string
	 * becomes "English" and selects the Arabic image set; any other label gets the fixed string
	 * and the English set. An empty label does nothing at all.
	 */
	private void ToggleLanguageButton() {
		if (btnLanguageSwitcher != null) {

			String buttonTitle = btnLanguageSwitcher.getText()
					.toString();

			if (!buttonTitle.isEmpty()) {
				if (buttonTitle.equalsIgnoreCase("\u00d8\u00a7\u00d9\u201e\u00d8\u00b9\u00d8\u00b1\u00d8\u00a8\u00d9\u0160\u00d8\u00a9")) {
					btnLanguageSwitcher.setText("English");
					mImages = mImagesAr;
				} else {
					btnLanguageSwitcher.setText("\u00d8\u00a7\u00d9\u201e\u00d8\u00b9\u00d8\u00b1\u00d8\u00a8\u00d9\u0160\u00d8\u00a9");
					mImages = mImagesEn;
				}
				// Rebuilds the pager with the chosen images and goes back to page 0.
				PopulateWelcomeScreen();
			}
		}
	}

	private void InitializeEvent() {
		if (btnPrevious != null) {
			btnPrevious.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mIsNextPressed = false;
					NavigatePages(mIsNextPressed);
				}
			});
		}

		if (btnNext != null) {
			btnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With 4 images, the counter can be 0 to 3, so this guard passes on every
					// page.
					if (mImageCounter < mTotalImagesCount) {
						mIsNextPressed = true;
						NavigatePages(mIsNextPressed);
					}
				}
			});
		}

		if (btnSkip != null) {
			btnSkip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(WelcomeActivity.this,
							GenderActivity.class);
					startActivity(i);
					finish();
				}
			});
		}

		if (btnLanguageSwitcher != null) {
			btnLanguageSwitcher.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToggleLanguageButton();
				}
			});
		}

		// The adapter is set before the page listener is attached.
		if (vpWelcomeTutorial != null) {
			PopulateWelcomeScreen();

			vpWelcomeTutorial
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageSelected(int position) {
							mImageCounter = position;

							// With 4 images the last index is 3: page 3 disables Next and makes
							// Skip read "Done", page 0 disables Previous, and pages 1 and 2 enable
							// both buttons.
							if (mImageCounter >= (mTotalImagesCount - 1)) {
								btnNext.setTextColor(getResources().getColor(
										R.color.silver));
								btnNext.setEnabled(false);
								btnPrevious.setEnabled(true);
								btnSkip.setText("Done");

							} else if (mImageCounter == 0) {
								btnPrevious.setTextColor(getResources()
										.getColor(R.color.silver));
								btnPrevious.setEnabled(false);
								btnNext.setEnabled(true);
								btnSkip.setText("Skip");
							} else {
								btnNext.setTextColor(getResources().getColor(
										R.color.gray));
								btnPrevious.setTextColor(getResources()
										.getColor(R.color.gray));
								btnNext.setEnabled(true);
								btnPrevious.setEnabled(true);
								btnSkip.setText("Skip");
							}

						}

						@Override
						public void onPageScrolled(int position,
								float positionOffset, int positionOffsetPixels) {
						}

						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
		}
	}

	/**
	 * Steps the counter by one in the chosen direction and scrolls the pager to it with animation;
	 * the resulting onPageSelected call then sets the button states.
	 */
	private void NavigatePages(boolean isNextPressed) {
		if (vpWelcomeTutorial != null && mTotalImagesCount >= 0) {
			if (isNextPressed)
				mImageCounter++;
			else
				mImageCounter--;
			vpWelcomeTutorial.setCurrentItem(mImageCounter, true);
		}
	}

	/**
	 * Expects the pager and the three navigation buttons to have been found, because it uses them
	 * without null checks.
	 */
	private void PopulateWelcomeScreen() {
		if (mImages == null)
			mImages = mImagesEn;

		// The page count comes from whichever image array is selected.
		mTotalImagesCount = mImages.length;
		mImageCounter = 0;

		WelcomeTutorialAdapter welcomeTutorialAdapter = new WelcomeTutorialAdapter(
				this, mImages);
		vpWelcomeTutorial.setAdapter(welcomeTutorialAdapter);
		vpWelcomeTutorial.setCurrentItem(mImageCounter, true);
		// The pager gives no page callback for this reset, so the buttons are set for page 0 here.
		btnNext.setTextColor(getResources().getColor(R.color.gray));
		btnNext.setEnabled(true);
		btnPrevious.setTextColor(getResources().getColor(R.color.silver));
		btnPrevious.setEnabled(false);
		btnSkip.setText("Skip");
	}

	/**
	 * Looks up all five controls by id; a cast fails if an id is bound to a view of another type.
	 */
	private void InitializeControls() {
		btnPrevious = (Button) findViewById(R.id.btnPrevious);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnSkip = (Button) findViewById(R.id.btnSkip);
		btnLanguageSwitcher = (Button) findViewById(R.id.btnLanguageSwitcher);
		vpWelcomeTutorial = (ViewPager) findViewById(R.id.vpWelcomeTutorial);
	}
}
