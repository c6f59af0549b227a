/*
 * Base for the app's screens: onCreate inflates the layout a subclass chose and fetches the
 * database manager, and each onResume rebuilds the header and footer from the fields the subclass
 * filled, then reopens the secure preferences. Exceptions in both callbacks are caught and
 * dropped.
 */
package ae.gov.jallanor.tashkhees.base;

import ae.gov.jallanor.tashkhees.ArticleActivity;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.FooterManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.securepreferences.SecurePreferences;

public class BaseActivity extends FragmentActivity{
	/**
	 * Must be set by the subclass before it calls super.onCreate, because setContentView reads it
	 * there.
	 */
	protected int layoutId;	
	protected String titleName;
	
	/**
	 * Static, so every screen shares it, and it is reassigned on each onCreate.
	 */
	protected static DatabaseManager databaseManager;
	
	protected EnumManager.MAIN_MENU_ITEMS SelectedMenuItem;
	protected Activity currentActivity;
	protected Activity previousActivity;	
	protected SecurePreferences.Editor mEditor;
	protected SecurePreferences mPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try {
			super.onCreate(savedInstanceState);
			setContentView(layoutId);
			PopulateData();
		} catch (Exception e) { 
		}
	}
	
	@Override
	protected void onResume() {
		try{
			super.onResume();
			Initialization();	
		}
		catch(Exception ex){
			
		}
	}
	
	private void PopulateData(){
		databaseManager = DatabaseManager.getInstance(this);
	}
	
	private void Initialization(){
		
		HeaderManager.InitilizationHeader(currentActivity, previousActivity, SelectedMenuItem, titleName);
		// Only ArticleActivity gets a visible share button in the footer.
		if(currentActivity instanceof ArticleActivity){
			FooterManager.InitilizationFooter(currentActivity, true);
		}
		else{
			FooterManager.InitilizationFooter(currentActivity, false);
		}
		mPreferences = new SecurePreferences(this);
		mEditor = mPreferences.edit();
	}
}
