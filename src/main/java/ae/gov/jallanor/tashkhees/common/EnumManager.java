/*
 * App-wide constants and mutable static state: preference keys, a menu enum, gender labels, the
 * current language settings, and shared lists of open activities and articles.
 */
package ae.gov.jallanor.tashkhees.common;

import ae.gov.jallanor.tashkhees.database.entities.Topic;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EnumManager {
	
	public static final String LOCALIZE_ARABIC_KEY = "LOCALIZE_ARABIC_KEY";
	public static final String CULTURE_ARABIC_KEY = "CULTURE_ARABIC_KEY";
	
	public static final String FOLDER_NAME = "CanaviseData";
	
	public enum MAIN_MENU_ITEMS{
		TERMS_CONDITIONS,
		PRIVACY_POLICY,
		HOME,
		SETTINGS,
		ABOUT,
		HELP,
		ENGLISH,
		ARABIC
	};	
		
	public static Activity ApplicationContext;
	public static int BACKGROUND_SERVICE_THRESHOLD_TIME = 5000;
	/**
	 * Static, so it lives as long as the process and is shared by every caller.
	 */
	public static List<Activity> OpenedActivities = new ArrayList<Activity>();
	
	public static Timer BackgroundServiceTimer;
	
	public static ArrayList<Topic> Articles = new ArrayList<Topic>();
    public static boolean CULTURE_ARABIC = false;	
	
    /**
     * A language code starting as "en"; CULTURE_ARABIC starts as false.
     */
    public static String LOCALIZE_ARABIC = "en";

    public static String ANONYMOUS_TOKEN="ANONYMOUS_TOKEN_PLACEHOLDER";
    
    /**
     * An inner class used only for its string constants, which are reached through the class name
     * without an instance.
     */
    public class GENDER {
    	public final static String Baby_Boy = "Baby Boy";
    	public final static String Baby_Girl = "Baby Girl";
    	public final static String Child_Boy = "Child Boy";
    	public final static String Child_Girl = "Child Girl";
    	public final static String Adult_Male = "Adult Male";
    	public final static String Adult_Female = "Adult Female";
    }
	
}
