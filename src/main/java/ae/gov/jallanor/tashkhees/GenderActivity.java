/*
 * Lists the gender groups from the database in a grid and opens PainPointActivity for the tapped
 * one, passing its id and English title. Controls and the click listener are set up once in
 * onCreate. onResume only points the shared base-class state, the header and the footer back at
 * this screen.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.adapter.GenderAdapter;
import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.FooterManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.entities.Gender;
import ae.gov.jallanor.tashkhees.database.entities.manager.GenderManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import java.util.List;

public class GenderActivity extends BaseActivity
{
	List<Gender> mGenders;
	
	GridView gvGender;
	TextView lblRecordsCount;
	/**
	 * Read from SecurePreferences in initializeControls; it is false when the key has never been
	 * written.
	 */
	boolean mHasAllFilesSavedInExDrive = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	currentActivity = this;
    	titleName = CommonFunctions.LoadLocalizedResource(this, R.string.app_name);
    	previousActivity = this;
    	layoutId = R.layout.activity_gender;
    	SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;
        super.onCreate(savedInstanceState);
        
        EnumManager.OpenedActivities.add(this);
        
        initializeControls();
        initializeEvents();
    }
    
    @Override
	public void onResume()
    {
	    super.onResume();
	    
	    currentActivity = this;
    	titleName = CommonFunctions.LoadLocalizedResource(this, R.string.app_name);
    	previousActivity = this;
    	layoutId = R.layout.activity_gender;
    	EnumManager.ApplicationContext = this;
    	
    	HeaderManager.SetTitle(this, "", false, false);
    	FooterManager.CheckIfItNeedsHighlightedIcon();
	}
    
    private void initializeControls()
    {
    	lblRecordsCount = (TextView)findViewById(R.id.lblRecordsCount);
    	
    	// A database manager is obtained here only if none exists yet.
    	if(databaseManager == null)
    		databaseManager = DatabaseManager.getInstance(this);
    	
    	// Zero gender and category ids clear the header's selection on this screen.
    	HeaderManager.SetGenderAndCategoryId(0, 0);
    	
    	gvGender = (GridView)findViewById(R.id.gvGender);
    	if(gvGender != null && databaseManager != null)
    	{
    		mGenders = GenderManager.GetAll(databaseManager);
    		
    		// The count comes from a separate GetCount query, not from the size of mGenders, and
    		// is shown as, for example, "Record(s) found 6".
    		lblRecordsCount.setText("Record(s) found "+GenderManager.GetCount(databaseManager));
    		
    		gvGender.setAdapter(new GenderAdapter(this, mGenders));
    	}
    	
    	// The preferences and their editor are created only on first use and reused afterwards.
    	if(mPreferences == null)
        {
    		mPreferences = new SecurePreferences(this);
    		
    		if(mPreferences != null)
    		{
    			mEditor = mPreferences.edit();
    		}
        }
    	
    	mHasAllFilesSavedInExDrive = mPreferences.getBoolean("mHasAllFilesSavedInExDrive", false);
    }
    
    private void initializeEvents()
    {
    	if(gvGender != null)
    	{
    		gvGender.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// The grid position indexes mGenders, the same list given to the
					// GenderAdapter.
					Gender gender = mGenders.get(position);
					if(gender != null)
					{
						Intent intent = new Intent(GenderActivity.this, PainPointActivity.class);
						intent.putExtra(PainPointActivity.EXTRA_GENDER_ID, gender.Id);
						intent.putExtra(PainPointActivity.EXTRA_GENDER, gender.TitleEnglish);
						GenderActivity.this.startActivity(intent);
					}
				}
			});
    	}
    }
}
