/*
 * Keeps one shared header bar for whichever activity last called InitilizationHeader. It binds
 * that activity's back, menu, title, loading and search views into static fields and routes their
 * clicks through one listener. InitilizationHeader has to run first, because the language switch,
 * search and menu all read mActivity and preferences as it sets them. A submitted search opens
 * ArticlesActivity with a criterion chosen by the current activity's type. The menu button builds
 * a fresh full-screen dialog whose list opens the terms or privacy screens when online, and whose
 * language buttons save the choice and restart the activity.
 */
package ae.gov.jallanor.tashkhees.common;

import ae.gov.jallanor.tashkhees.ArticlesActivity;
import ae.gov.jallanor.tashkhees.GenderActivity;
import ae.gov.jallanor.tashkhees.PainPointActivity;
import ae.gov.jallanor.tashkhees.PrivacyPolicyActivity;
import ae.gov.jallanor.tashkhees.R;
import ae.gov.jallanor.tashkhees.TermsAndConditionsActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class HeaderManager {

    /**
     * Opened by InitilizationHeader and written by both language methods, so it stays null until a
     * header has been initialized.
     */
    static SharedPreferences preferences;
    /**
     * Holds 0 until SetGenderAndCategoryId is called. It is read only when a search is submitted.
     */
    static long mGenderId;
    static long mCategoryId;
    /**
     * Replaced on every InitilizationHeader call, so every listener here acts on the most recently
     * initialized activity.
     */
    static Activity mActivity;
    static Activity mPreviousActivity;

    /**
     * SetTitle looks these views up again only when a field is null. After InitilizationHeader
     * they therefore refer to the last initialized activity's views.
     */
    static ImageButton btnBack;
    static ImageButton btnMainMenu;
    static TextView lblTitle;
    static TextView lblLoading;
    static EditText txtSearch;
    static LinearLayout buttonsLayout;

    static Dialog menuDialog;
    static RelativeLayout layout_main_menu = null;
    static ListView menu_listview;
    /**
     * Its ordinal is compared with list positions in MainMenuAdapter to pick the highlighted row.
     */
    static EnumManager.MAIN_MENU_ITEMS SelectedMenuItem;
    static boolean isBackClick = true;

    /**
     * The stored ids go into the search intent only when the current activity is ArticlesActivity
     * (both ids) or PainPointActivity (gender only).
     */
    public static void SetGenderAndCategoryId(long genderId, long categoryId) {
        mGenderId = genderId;
        mCategoryId = categoryId;
    }

    /**
     * Builds a new dialog on every call, replacing menuDialog. The translucent fullscreen theme
     * plus a 0.5 dim amount darkens the activity behind the popup by half.
     */
    private static void initializeMainMenuDialog() {
        menuDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        menuDialog.setContentView(R.layout.popup_main_menu);

        WindowManager.LayoutParams params = menuDialog.getWindow().getAttributes();
        params.dimAmount = 0.5f;
        menuDialog.getWindow().setAttributes(params);

        // Touching outside cancels the dialog; the top-right gravity applies to a window stretched
        // to match the parent.
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        menuDialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        menuDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The popup layout has its own menu button, held in a local that shadows the header field;
        // tapping it only closes the popup.
        ImageButton btnMainMenu = (ImageButton) menuDialog.findViewById(R.id.btnMainMenu);
        if (btnMainMenu != null) {
            btnMainMenu.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    hideMainMenuDialog();
                }
            });
        }

        // Both language buttons share clickListener, which tells them apart by view id.
        menuDialog.findViewById(R.id.btnEnglish).setOnClickListener(clickListener);
        menuDialog.findViewById(R.id.btnArabic).setOnClickListener(clickListener);

        layout_main_menu = (RelativeLayout) menuDialog.findViewById(R.id.layout_main_menu);
        if (layout_main_menu != null) {
            // Any touch on the popup's root layout closes it. Returning false leaves the event
            // unconsumed, so child views still get normal handling.
            layout_main_menu.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideMainMenuDialog();
                    return false;
                }
            });

            menu_listview = layout_main_menu.findViewById(R.id.menu_listview);
            if (menu_listview != null) {
                // Only positions 0 and 1 are mapped below. Other rows of main_menu_values produce
                // no intent and just close the popup.
                String[] mainMenuItems = mActivity.getResources().getStringArray(R.array.main_menu_values);
                MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(mActivity, R.layout.menu_item, mainMenuItems);
                menu_listview.setAdapter(mainMenuAdapter);
                menu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = null;
                        switch (position) {

                            // Both entries need connectivity. When offline, a toast is shown and
                            // SelectedMenuItem stays unchanged.
                            case 0:
                                if (CommonFunctions.IsInternetAvailable(mActivity)) {
                                    intent = new Intent(mActivity, TermsAndConditionsActivity.class);
                                    SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.TERMS_CONDITIONS;
                                } else {
                                    Toast.makeText(mActivity, CommonFunctions.LoadLocalizedResource(mActivity, R.string.no_internet), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                if (CommonFunctions.IsInternetAvailable(mActivity)) {
                                    intent = new Intent(mActivity, PrivacyPolicyActivity.class);
                                    SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.PRIVACY_POLICY;
                                } else {
                                    Toast.makeText(mActivity, CommonFunctions.LoadLocalizedResource(mActivity, R.string.no_internet), Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }

                        // The intent is null when offline or for an unmapped row. The popup is
                        // dismissed in every case.
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                            mActivity.startActivity(intent);
                        }
                        hideMainMenuDialog();
                    }
                });
            }
        }
    }

    /**
     * Does nothing before a header is initialized or when the layout lacks lblLoading.
     */
    public static void ShowLoadingMessage() {
        if (lblLoading != null) {
            lblLoading.setVisibility(View.VISIBLE);
        }
    }

    public static void HideLoadingMessage() {
        if (lblLoading != null) {
            lblLoading.setVisibility(View.GONE);
        }
    }

    /**
     * An empty title leaves the label as it was, and a null title throws here. The hide flags only
     * ever hide; passing false does not make a view visible again.
     */
    public static void SetTitle(Activity activity, String title, boolean hideSearch, boolean hideMenu) {
        if (!title.equalsIgnoreCase("")) {
            if (lblTitle == null) {
                lblTitle = (TextView) activity.findViewById(R.id.lblTitle);
            }

            // Strips every ".pdf" occurrence, so "Guide.pdf" is shown as "Guide".
            String titleText = title.replace(".pdf", "");

            lblTitle.setText(titleText);
            lblTitle.setVisibility(View.VISIBLE);
        }

        if (hideSearch) {
            if (txtSearch == null) {
                txtSearch = (EditText) activity.findViewById(R.id.txtSearch);
            }
            txtSearch.setVisibility(View.GONE);
        }

        if (hideMenu) {
            if (buttonsLayout == null) {
                buttonsLayout = activity.findViewById(R.id.buttonsLayout);
            }
            buttonsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A language button acts only when it differs from the current flag, so tapping the active
     * language does nothing. All exceptions are swallowed, leaving the screen unchanged on
     * failure.
     */
    private static View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {

            try {
                if (R.id.btnEnglish == v.getId()) {
                    if (EnumManager.CULTURE_ARABIC) {
                        setEnglishLanguage();
                    }
                } else if (R.id.btnArabic == v.getId()) {
                    if (!EnumManager.CULTURE_ARABIC) {
                        setArabicLanguage();
                    }
                } else if (R.id.btnMainMenu == v.getId()) {
                    // Rebuilding before each show means the list highlight reflects the current
                    // SelectedMenuItem.
                    initializeMainMenuDialog();
                    showMainMenuDialog();
                } else if (R.id.btnBack == v.getId()) {
                    onBackClick();
                }
            } catch (Exception ex) {
            }
        }
    };

    private static void hideMainMenuDialog() {
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    /**
     * With no bound activity, it falls back to EnumManager.ApplicationContext and builds the
     * dialog first. Otherwise it relies on a caller having already built menuDialog, as
     * clickListener does.
     */
    private static void showMainMenuDialog() {
        if (mActivity != null) {
            menuDialog.show();
        } else {
            mActivity = EnumManager.ApplicationContext;
            initializeMainMenuDialog();
            menuDialog.show();
        }
    }

    /**
     * Must be called by each activity that shows the header, since it rebinds every static view.
     * An exception at any step silently skips the rest, including the SelectedMenuItem assignment
     * at the end.
     */
    public static void InitilizationHeader(Activity activity, Activity previousActivity, EnumManager.MAIN_MENU_ITEMS menuItem, String title) {
        try {
            mActivity = activity;
            mPreviousActivity = previousActivity;

            // The preferences file is named after the app_name string and opened in private mode.
            // The language methods write their keys to this same file.
            preferences = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Activity.MODE_PRIVATE);

            btnBack = (ImageButton) activity.findViewById(R.id.btnBack);
            if (btnBack != null) {
                btnBack.setOnClickListener(clickListener);
                // The back button is hidden on GenderActivity only.
                if (mActivity instanceof GenderActivity) {
                    btnBack.setVisibility(View.GONE);
                }
            }

            lblTitle = (TextView) activity.findViewById(R.id.lblTitle);
            if (lblTitle != null) {
                lblTitle.setText(title);
            }

            lblLoading = (TextView) activity.findViewById(R.id.lblLoading);

            txtSearch = (EditText) activity.findViewById(R.id.txtSearch);

            if (txtSearch != null) {
                txtSearch.setVisibility(View.VISIBLE);
                txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Masking keeps only the action bits of actionId, so only a search action
                        // starts a search. Returning true consumes every editor action, including
                        // ones that are not searches.
                        switch (actionId & EditorInfo.IME_MASK_ACTION) {
                            case EditorInfo.IME_ACTION_SEARCH:

                                String searchText = v.getText().toString();

                                // Search criteria: 3 inside a category, 2 by gender, 1 everywhere
                                if (mActivity instanceof ArticlesActivity) {

                                    // Finishing the current ArticlesActivity makes the new result
                                    // list replace it rather than stack on top of it.
                                    Intent intent = new Intent(mActivity, ArticlesActivity.class);
                                    intent.putExtra(ArticlesActivity.EXTRA_GENDER_ID, mGenderId);
                                    intent.putExtra(ArticlesActivity.EXTRA_CATEGORY_ID, mCategoryId);
                                    intent.putExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, ArticlesActivity.SEARCH_CRITERIA.SEARCH_BY_GENDER_CATEGORY);
                                    intent.putExtra(ArticlesActivity.EXTRA_SEARCH_TEXT, searchText);
                                    mActivity.startActivity(intent);
                                    mActivity.finish();
                                    txtSearch.setText("");
                                } else if (mActivity instanceof PainPointActivity) {

                                    // PainPointActivity stays open underneath, and only the gender
                                    // id narrows the search.
                                    Intent intent = new Intent(mActivity, ArticlesActivity.class);
                                    intent.putExtra(ArticlesActivity.EXTRA_GENDER_ID, mGenderId);
                                    intent.putExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, ArticlesActivity.SEARCH_CRITERIA.SEARCH_BY_GENDER);
                                    intent.putExtra(ArticlesActivity.EXTRA_SEARCH_TEXT, searchText);
                                    txtSearch.setText("");
                                    mActivity.startActivity(intent);
                                    txtSearch.setText("");
                                } else {
                                    // Any other activity searches everywhere, with neither id
                                    // attached.
                                    Intent intent = new Intent(mActivity, ArticlesActivity.class);
                                    intent.putExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, ArticlesActivity.SEARCH_CRITERIA.SEARCH_ALL);
                                    intent.putExtra(ArticlesActivity.EXTRA_SEARCH_TEXT, searchText);
                                    txtSearch.setText("");
                                    mActivity.startActivity(intent);
                                    txtSearch.setText("");

                                }
                                break;
                        }
                        return true;
                    }
                });
            }

            buttonsLayout = activity.findViewById(R.id.buttonsLayout);
            if (buttonsLayout != null) {
                buttonsLayout.setVisibility(View.VISIBLE);
                btnMainMenu = (ImageButton) buttonsLayout.findViewById(R.id.btnMainMenu);
                if (btnMainMenu != null) {
                    btnMainMenu.setOnClickListener(clickListener);
                }
            }

            SelectedMenuItem = menuItem;
        } catch (Exception ex) {
        }
    }

    /**
     * Updates the static flags, then persists them synchronously with commit. Next it sets the
     * default locale and resource configuration to "en". Last, it restarts the current activity
     * from its own intent without animation, so its layouts reload in the new language.
     */
    private static void setEnglishLanguage() {

        EnumManager.CULTURE_ARABIC = false;
        EnumManager.LOCALIZE_ARABIC = "en";

        // Throws if preferences is still null. The exception is swallowed by clickListener.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(EnumManager.CULTURE_ARABIC_KEY, EnumManager.CULTURE_ARABIC);
        editor.putString(EnumManager.LOCALIZE_ARABIC_KEY, EnumManager.LOCALIZE_ARABIC);
        editor.commit();

        String languageToLoad = EnumManager.LOCALIZE_ARABIC;
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        mActivity.getResources().updateConfiguration(config, mActivity.getResources().getDisplayMetrics());

        hideMainMenuDialog();
        Intent intent = mActivity.getIntent();
        mActivity.finish();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mActivity.startActivity(intent);
    }

    /**
     * Mirrors setEnglishLanguage with the Arabic flag and the "ar" locale, through the same save,
     * reconfigure and restart steps.
     */
    private static void setArabicLanguage() {

        EnumManager.CULTURE_ARABIC = true;
        EnumManager.LOCALIZE_ARABIC = "ar";

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(EnumManager.CULTURE_ARABIC_KEY, EnumManager.CULTURE_ARABIC);
        editor.putString(EnumManager.LOCALIZE_ARABIC_KEY, EnumManager.LOCALIZE_ARABIC);
        editor.commit();

        String languageToLoad = EnumManager.LOCALIZE_ARABIC;
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        mActivity.getResources().updateConfiguration(config, mActivity.getResources().getDisplayMetrics());

        hideMainMenuDialog();
        Intent intent = mActivity.getIntent();
        mActivity.finish();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mActivity.startActivity(intent);
    }

    /**
     * Finishes and removes the last entry of OpenedActivities; with 3 entries, index 2 is closed.
     * On an empty list, get(-1) throws and the catch leaves everything unchanged.
     */
    private static void onBackClick() {
        try {
            int totalActivities = EnumManager.OpenedActivities.size();
            int lastOpenedActivity = totalActivities - 1;
            EnumManager.OpenedActivities.get(lastOpenedActivity).finish();
            EnumManager.OpenedActivities.remove(lastOpenedActivity);
        } catch (Exception exception) {

        }
    }

    /**
     * Menu rows come from menu_item, reusing convertView when one is given. Row highlighting
     * assumes the enum order of MAIN_MENU_ITEMS matches the order of main_menu_values.
     */
    private static class MainMenuAdapter extends ArrayAdapter<String> {

        public MainMenuAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // Rows are filled only while an activity is bound, since inflation and colors come
            // from mActivity.
            if (mActivity != null) {

                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.menu_item, null);
                }

                try {
                    String item = getItem(position);
                    TextView lblTitle = (TextView) v.findViewById(R.id.lblTitle);
                    if (lblTitle != null) {
                        lblTitle.setText(item);

                        // Highlight the currently selected menu entry
                        if (position == SelectedMenuItem.ordinal()) {
                            lblTitle.setTextColor(mActivity.getResources().getColor(R.color.menu_font_active));
                        } else {
                            lblTitle.setTextColor(mActivity.getResources().getColor(R.color.menu_font));
                        }
                    }
                } catch (Exception ex) {

                }
            }
            return v;
        }

    }


}
