/*
 * Shows the privacy policy page by loading a fixed web address into a WebView each time the screen
 * resumes, under a header titled with the localized privacy policy string. As in the other
 * screens, the base class fields are set before super.onCreate and again on each resume.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.FooterManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;

import android.os.Bundle;
import android.webkit.WebView;

public class PrivacyPolicyActivity extends BaseActivity {

    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        this.currentActivity = this;
        this.titleName = CommonFunctions.LoadLocalizedResource(this, R.string.privacy_policy);

        this.previousActivity = this;
        this.layoutId = R.layout.activity_privacy_policy;
        this.SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.PRIVACY_POLICY;
        super.onCreate(savedInstanceState);

        EnumManager.OpenedActivities.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.currentActivity = this;
        // titleName is set to the app name here, while the header title set below uses the privacy
        // policy string.
        this.titleName = CommonFunctions.LoadLocalizedResource(this, R.string.app_name);
        this.previousActivity = this;
        this.layoutId = R.layout.activity_privacy_policy;
        this.SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.PRIVACY_POLICY;
        EnumManager.ApplicationContext = this;


        initializeControls();
        initializeEvents();
        HeaderManager.SetTitle(this, CommonFunctions.LoadLocalizedResource(this, R.string.privacy_policy), true, true);
        FooterManager.CheckIfItNeedsHighlightedIcon();
    }

    /**
     * The page is reloaded from the network on every resume, and only if the layout has the
     * WebView.
     */
    private void initializeControls() {
        webview = (WebView) this.findViewById(R.id.webview);
        if (webview != null) {
            String url = "https://www.health-authority.example/EN/Pages/privacypolicy.aspx";
            webview.loadUrl(url);
        }
    }

    private void initializeEvents() {
    }
}
