/*
 * Displays the terms and conditions page in a WebView inside the base activity's screen. onCreate
 * fills the inherited fields and adds this activity to EnumManager.OpenedActivities. Each onResume
 * reassigns those fields, makes this the application context, reloads the page, and updates the
 * header title and footer highlight.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.FooterManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;

import android.os.Bundle;
import android.webkit.WebView;

public class TermsAndConditionsActivity extends BaseActivity {
	WebView webview;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		currentActivity = this;
		titleName = CommonFunctions.LoadLocalizedResource(this,
				R.string.terms_conditions);
		previousActivity = this;
		layoutId = R.layout.activity_terms_conditions;
		SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.TERMS_CONDITIONS;
		// The inherited fields are assigned before this call so they already hold this screen's
		// values when the base onCreate runs.
		super.onCreate(savedInstanceState);
		EnumManager.OpenedActivities.add(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentActivity = this;
		titleName = CommonFunctions.LoadLocalizedResource(this,
				R.string.app_name);
		previousActivity = this;
		layoutId = R.layout.activity_terms_conditions;
		SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.TERMS_CONDITIONS;
		EnumManager.ApplicationContext=this;
		initializeControls();
		initializeEvents();
		HeaderManager.SetTitle(this, CommonFunctions.LoadLocalizedResource(this,
				R.string.terms_conditions), true,true);
		FooterManager.CheckIfItNeedsHighlightedIcon();
	}

	private void initializeControls() {
		// This runs on every resume, so the page is fetched again each time the activity returns
		// to the foreground.
		webview =  (WebView) findViewById(R.id.webview);
		// If the layout has no view with this id, the page is simply not loaded.
		if(webview!=null)
		{
			String url="https://www.jallanor.gov.ae/EN/Pages/TermsConditions.aspx";
			webview.loadUrl(url);
		}
	}

	private void initializeEvents() {
	}
}
