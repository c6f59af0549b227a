/*
 * Shows a two-page body picker for the gender passed in the launching intent: page 0 is the front
 * body and page 1 is the back. Each onResume reads the gender from the intent, looks up the views,
 * builds both body fragments with that gender, and wires a ViewPager and a Front/Back radio pair
 * so that either one drives the other. Populate must run before InitializePages, because the
 * fragments are created from mGender and mGenderId.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.FooterManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PainPointActivity extends BaseActivity {

    /**
     * Intent extra keys: the caller puts the gender name under EXTRA_GENDER and its numeric id
     * under EXTRA_GENDER_ID.
     */
    public static final String EXTRA_GENDER = "EXTRA_GENDER";
    public static final String EXTRA_GENDER_ID = "EXTRA_GENDER_ID";

    TextView lblGender;
    TextView lblGenderFrontBack;
    RadioGroup layoutPagingButtons;
    RadioButton btnFront;
    RadioButton btnBack;
    GenderBodyFragmentAdapter genderBodyFragmentAdapter;
    String mGender;
    long mGenderId;

    /**
     * The base fields are assigned before super.onCreate, so any use of them while the base class
     * is created sees this screen's layout and menu item.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        this.currentActivity = this;
        this.titleName = CommonFunctions.LoadLocalizedResource(this, R.string.app_name);
        this.previousActivity = this;
        this.layoutId = R.layout.activity_pain_point;
        this.SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;
        super.onCreate(savedInstanceState);

        EnumManager.OpenedActivities.add(this);
    }

    /**
     * The same fields are set again on each resume, and then the whole page is rebuilt, so
     * returning to this screen rereads the intent and creates a new adapter.
     */
    @Override
    public void onResume() {
        super.onResume();

        this.currentActivity = this;
        this.titleName = CommonFunctions.LoadLocalizedResource(this, R.string.app_name);
        this.previousActivity = this;
        this.layoutId = R.layout.activity_pain_point;
        this.SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;
        EnumManager.ApplicationContext = this;

        InitializeControls();
        Populate();
        InitializePages();
        InitializeEvents();
        HeaderManager.SetTitle(this, "", false, true);
        FooterManager.CheckIfItNeedsHighlightedIcon();
    }

    private void InitializeControls() {
        lblGender = (TextView) findViewById(R.id.lblGender);
        lblGenderFrontBack = (TextView) findViewById(R.id.lblGenderFrontBack);
        layoutPagingButtons = (RadioGroup) findViewById(R.id.layoutPagingButtons);
        // The radio buttons are looked up only inside the group; if the group is missing, both
        // stay null and the syncing below is skipped.
        if (layoutPagingButtons != null) {
            btnFront = (RadioButton) layoutPagingButtons.findViewById(R.id.btnFront);
            btnBack = (RadioButton) layoutPagingButtons.findViewById(R.id.btnBack);
        }
    }

    /**
     * List order sets the page positions: index 0 is front and index 1 is back, matching the
     * indexes used by the radio listeners and onPageSelected.
     */
    private List<Fragment> GetGenderBodyFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();
        fList.add(PageFragmentFrontBody.CreateInstance(this, mGender, mGenderId));
        fList.add(PageFragmentBackBody.CreateInstance(this, mGender, mGenderId));
        return fList;
    }

    /**
     * Nothing is built without the paging button group, so the pager gets no adapter in that case.
     */
    private void InitializePages() {
        if (layoutPagingButtons != null) {
            List<Fragment> fGenderBodyFragments = GetGenderBodyFragments();
            genderBodyFragmentAdapter = new GenderBodyFragmentAdapter(getSupportFragmentManager(),
                    fGenderBodyFragments);
            final ViewPager pagerGenderBody = (ViewPager) findViewById(R.id.pagerGenderBody);
            if (pagerGenderBody != null) {
                pagerGenderBody.setAdapter(genderBodyFragmentAdapter);
                // Each radio listener acts only when its button becomes checked, so unchecking the
                // other button does not move the pager twice.
                if (lblGenderFrontBack != null && btnFront != null && btnBack != null) {
                    btnFront.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                pagerGenderBody.setCurrentItem(0, true);
                            }
                        }
                    });
                    btnBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                pagerGenderBody.setCurrentItem(1, true);
                            }
                        }
                    });
                    // Front is the initial selection, matching the pager's first page.
                    lblGenderFrontBack.setText("(Front)");
                    btnFront.setChecked(true);
                    btnBack.setChecked(false);
                }
            }
            pagerGenderBody.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (lblGenderFrontBack != null && btnFront != null && btnBack != null) {
                        switch (position) {
                            case 0:
                                lblGenderFrontBack.setText("(Front)");
                                btnFront.setChecked(true);
                                btnBack.setChecked(false);
                                break;
                            case 1:
                                lblGenderFrontBack.setText("(Back)");
                                btnBack.setChecked(true);
                                btnFront.setChecked(false);
                                break;
                            default:
                                lblGenderFrontBack.setText("(Front)");
                                btnFront.setChecked(true);
                                btnBack.setChecked(false);
                                break;
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * A missing gender id defaults to 0 through getLongExtra, and a missing gender name leaves
     * mGender null.
     */
    private void Populate() {
        Intent intent = getIntent();
        mGender = intent.getStringExtra(EXTRA_GENDER);
        mGenderId = intent.getLongExtra(EXTRA_GENDER_ID, 0L);
        // Passes the gender id to the header together with 0 as the second argument.
        HeaderManager.SetGenderAndCategoryId(mGenderId, 0L);
        if (lblGender != null) {
            lblGender.setText(mGender);
        }
    }

    private void InitializeEvents() {
    }

    /**
     * Serves a fixed, prebuilt list of fragments by position. FragmentPagerAdapter calls getItem
     * only when the FragmentManager holds no fragment for that position yet, so on a later resume
     * a newly built list may not replace the fragments already attached.
     */
    class GenderBodyFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> mGenderBodyFragments;

        public GenderBodyFragmentAdapter(FragmentManager fm, List<Fragment> lFragments) {
            super(fm);
            mGenderBodyFragments = lFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mGenderBodyFragments.get(position);
        }

        @Override
        public int getCount() {
            return mGenderBodyFragments.size();
        }
    }
}
