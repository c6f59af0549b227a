/*
 * Shows the topic articles for a chosen body side, gender and category, all read from the
 * launching intent, and opens the one the user taps. Each onResume reads the extras and fills the
 * blur image and category label. It then starts ArticlesLoadingTask, which queries TopicManager
 * off the UI thread and, back on the UI thread, sorts the result by English title and binds it to
 * the list. A non-empty search text in a gender-category search then narrows the list through
 * SearchListItems. Taps index mArticles, so every adapter change must replace mArticles as well.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.adapter.ArticlesAdapter;
import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.FooterManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;
import ae.gov.jallanor.tashkhees.database.entities.AlternativeTerms;
import ae.gov.jallanor.tashkhees.database.entities.Category;
import ae.gov.jallanor.tashkhees.database.entities.Topic;
import ae.gov.jallanor.tashkhees.database.entities.manager.CategoryManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.TopicManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ArticlesActivity extends BaseActivity
{
	/**
	 * Static so the static SearchListItems can reach it; it holds the list view of the most
	 * recently initialized instance.
	 */
	static ListView lstArticles;

	/**
	 * Backing list for the adapter currently on lstArticles; OpenDocument indexes it by clicked
	 * position.
	 */
	static ArrayList<Topic> mArticles;

	TextView lblCategory;
	ImageView imgBlurGender;

	public static final String EXTRA_SHOW_FRONT = "EXTRA_SHOW_FRONT";
	public static final String EXTRA_GENDER_ID = "EXTRA_GENDER_ID";
	public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
	public static final String EXTRA_SEARCH_CRITERIA = "EXTRA_SEARCH_CRITERIA";
	public static final String EXTRA_SEARCH_TEXT = "EXTRA_SEARCH_TEXT";
	
	boolean mShowFront;
	long mGenderId, mCategoryId;
	int mSelectedSearchCriteria;
	String mSearchText;
	
	/**
	 * Values for EXTRA_SEARCH_CRITERIA; they are compile-time constants, so doInBackground can use
	 * them as switch labels.
	 */
	public class SEARCH_CRITERIA
	{
		public static final int SEARCH_ALL = 1;
		public static final int SEARCH_BY_GENDER = 2;
		public static final int SEARCH_BY_GENDER_CATEGORY = 3;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		currentActivity = this;
		titleName = CommonFunctions.LoadLocalizedResource(this, R.string.app_name);
		previousActivity = this;
		layoutId = R.layout.activity_articles;
		SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;
		super.onCreate(savedInstanceState);
		
		EnumManager.OpenedActivities.add(this);
	}
	
	@Override
	public void onResume()
    {
	    super.onResume();

	    // Reassigned on every resume so the shared state, including the static
	    // EnumManager.ApplicationContext, points at this activity again after another screen has
	    // set it.
	    currentActivity = this;
	    titleName = CommonFunctions.LoadLocalizedResource(this, R.string.app_name);
	    previousActivity = this;
	    layoutId = R.layout.activity_articles;
	    SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;
	    EnumManager.ApplicationContext = this;
	    
	    // Runs on each resume, so the extras are re-read, a new loading task starts and the click
	    // listener is set again every time the activity returns.
	    initializeControls();
	    initializeEvents();
	    
	    HeaderManager.SetTitle(this, "", false, true);
	    FooterManager.CheckIfItNeedsHighlightedIcon();
    }
	
	/**
	 * Picks the blurred outline from mGenderId and the side. Ids 1 to 6 each have a front and a
	 * back image, and any other id falls back to the id 1 set; for example, id 4 with showFront
	 * false gives blur_back_child_girl.
	 */
	private void SetBlurImageAccordingToGender(boolean showFront) 
	{
	    if(mGenderId == 1)
	    {
	    	if(showFront)
	    		imgBlurGender.setImageResource(R.drawable.blur_front_male);
	    	else
	    		imgBlurGender.setImageResource(R.drawable.blur_back_male);
	    }
	    else if(mGenderId == 2)
		{
	    	if(showFront)
	    		imgBlurGender.setImageResource(R.drawable.blur_front_female);
	    	else
	    		imgBlurGender.setImageResource(R.drawable.blur_back_female);
		}
	    else if(mGenderId == 3)
		{
	    	if(showFront)
	    		imgBlurGender.setImageResource(R.drawable.blur_front_child_boy);
	    	else
	    		imgBlurGender.setImageResource(R.drawable.blur_back_child_boy);
		}
	    else if(mGenderId == 4)
		{
	    	if(showFront)
	    		imgBlurGender.setImageResource(R.drawable.blur_front_child_girl);
	    	else
	    		imgBlurGender.setImageResource(R.drawable.blur_back_child_girl);
		}
	    else if(mGenderId == 5)
		{
	    	if(showFront)
	    		imgBlurGender.setImageResource(R.drawable.blur_front_baby_boy);
	    	else
	    		imgBlurGender.setImageResource(R.drawable.blur_back_baby_boy);
		}
	    else if(mGenderId == 6)
		{
	    	if(showFront)
	    		imgBlurGender.setImageResource(R.drawable.blur_front_baby_girl);
	    	else
	    		imgBlurGender.setImageResource(R.drawable.blur_back_baby_girl);
		}
	    else
	    {
	    	if(showFront)
	    		imgBlurGender.setImageResource(R.drawable.blur_front_male);
	    	else
	    		imgBlurGender.setImageResource(R.drawable.blur_back_male);
	    }
    }

	private void initializeControls()
	{
		Intent intent = getIntent();
		if(intent != null)
		{
			// Defaults for absent extras are the front side, gender 1, category 10 and SEARCH_ALL;
			// a missing search text leaves mSearchText null.
			mShowFront = intent.getBooleanExtra(EXTRA_SHOW_FRONT, true);
			mGenderId = intent.getLongExtra(EXTRA_GENDER_ID, 1);
			mCategoryId = intent.getLongExtra(EXTRA_CATEGORY_ID, 10);
			mSelectedSearchCriteria = intent.getIntExtra(EXTRA_SEARCH_CRITERIA, SEARCH_CRITERIA.SEARCH_ALL);
			mSearchText = intent.getStringExtra(EXTRA_SEARCH_TEXT);
			
			FooterManager.SetCategoryId(mCategoryId);
			HeaderManager.SetGenderAndCategoryId(mGenderId, mCategoryId);
		}
		
		imgBlurGender = (ImageView)findViewById(R.id.imgBlurGender);
		if(imgBlurGender != null)
		{
			SetBlurImageAccordingToGender(mShowFront);
		}
		lblCategory = (TextView)findViewById(R.id.lblCategory);
		// The label is set only for a positive category id; an id with no category row blanks it.
		if(lblCategory != null && mCategoryId > 0)
		{
			Category category = CategoryManager.GetById(databaseManager, mCategoryId+"");
			if(category != null)
			{
				String s = (EnumManager.CULTURE_ARABIC ? category.TitleArabic : category.TitleEnglish);
				lblCategory.setText(s);
			}
			else
			{
				lblCategory.setText("");
			}
		}
		
		lstArticles = (ListView)findViewById(R.id.lstArticles);
		if(lstArticles != null)
		{
			// Loading starts only when the layout has a list to fill; the criterion arrives as
			// params[0] in doInBackground.
			new ArticlesLoadingTask().execute(mSelectedSearchCriteria);
		}
    }
	
	/**
	 * Keeps the articles in EnumManager.Articles that have an alternative term whose English title
	 * contains searchText, case-sensitively. Each article is added at most once, because the inner
	 * loop breaks on the first hit, and articles with a null or empty term list never match. The
	 * result replaces both mArticles and the adapter, so clicked positions index the narrowed
	 * list.
	 */
	public static void SearchListItems(Activity activity, String searchText)
	{
		ArrayList<Topic> searchedArticles = new ArrayList<>();
		
		for(Topic article : EnumManager.Articles)
		{
			if(article.AlternativeTerms != null && article.AlternativeTerms.size() > 0)
			{
				for(AlternativeTerms alternativeTerms : article.AlternativeTerms)
				{
					if(alternativeTerms != null && alternativeTerms.TitleEnglish.contains(searchText))
					{
						searchedArticles.add(article);
						break;
					}
				}
			}
		}

    	if(lstArticles != null)
    	{
			mArticles = searchedArticles;
    		lstArticles.setAdapter(new ArticlesAdapter(activity, searchedArticles, databaseManager));
    	}
	}

	@SuppressWarnings("deprecation")
    private void OpenDocument(int position) 
	{
	    Topic article = mArticles.get(position);
	    if(article != null)
	    {
	    	// Takes the text after the last dot, keeping its case: "notes.DOCX" gives "DOCX". A
	    	// name with no dot gives lastIndexOf -1, so the whole name becomes the extension.
	    	String extension = article.Filename.substring(article.Filename.lastIndexOf(".") + 1);
	    	String filenameWithExtension = article.Filename;
	    	boolean isPDFFormat = true;

	    	// Only doc and docx, in any letter case, leave the PDF path; every other extension is
	    	// treated as PDF.
	    	if(extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx"))
			{
				isPDFFormat = false;
			}
			
			if(isPDFFormat)
			{
				// PDFs are expected under EnumManager.FOLDER_NAME in external storage and are
				// opened by ArticleActivity, which gets both the bare name and the full path.
				String filePath = Environment.getExternalStorageDirectory() + File.separator + EnumManager.FOLDER_NAME;
			    filePath += File.separator + filenameWithExtension;
			    
			    Intent intent = new Intent(this, ArticleActivity.class);
			    intent.putExtra(ArticleActivity.EXTRA_FILE_NAME, filenameWithExtension);
			    intent.putExtra(ArticleActivity.EXTRA_FILE_PATH, filePath);
			    startActivity(intent);
			}
			else
			{
				CommonFunctions.OpenDocument(this, filenameWithExtension, isPDFFormat);
			}
	    }
    }

	private void initializeEvents()
    {
		if (lstArticles != null) 
		{
			lstArticles.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id)
				{
					// Opening requires writable external storage; without it the user only sees a
					// short toast.
					if (CommonFunctions.IsExternalStorageWritable())
					{
						OpenDocument(position);
					} 
					else
					{
						Toast.makeText(ArticlesActivity.this, "No external memory card.", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
    }
	
	//Loading Articles
	private class ArticlesLoadingTask extends AsyncTask<Integer, Void, ArrayList<Topic>>
	{
	    /**
	     * Created in onPreExecute and dismissed at the end of onPostExecute, whether or not
	     * articles were found.
	     */
	    ProgressDialog dialog;
	    
	    @Override
	    protected void onPreExecute()
	    {
	        dialog = ProgressDialog.show(ArticlesActivity.this, 
	        		CommonFunctions.LoadLocalizedResource(ArticlesActivity.this, R.string.app_name), 
	        		CommonFunctions.LoadLocalizedResource(ArticlesActivity.this, R.string.loading_message));
	        // A tap outside closes the dialog, but the task keeps running and still binds its
	        // results.
	        dialog.setCanceledOnTouchOutside(true);
	    }
		
		@Override
        protected ArrayList<Topic> doInBackground(Integer... params)
        {
			int searchCriteria = params[0];
			
			// The side code is used only by the gender-category query: "F" for front, "B" for
			// back.
			String sideOfBody;
			if(mShowFront)
	    		sideOfBody = "F";
	    	else
	    		sideOfBody = "B";
			
			ArrayList<Topic> articles;
			// Each mode narrows the query further: all topics, topics for mGenderId, or topics for
			// the gender, category and side. An unknown value is treated as SEARCH_ALL, and
			// mSearchText, possibly null, is passed in every case.
			switch(searchCriteria)
			{
				case SEARCH_CRITERIA.SEARCH_ALL:
					articles = TopicManager.GetAll(databaseManager, mSearchText);
					break;
				case SEARCH_CRITERIA.SEARCH_BY_GENDER:
					articles = TopicManager.GetAllByGenderId(databaseManager, mGenderId, mSearchText);
					break;
				case SEARCH_CRITERIA.SEARCH_BY_GENDER_CATEGORY:
					articles = TopicManager.GetAllByGenderCategoryId(databaseManager, mGenderId, mCategoryId, mSearchText, sideOfBody);
					break;
				default:
					articles = TopicManager.GetAll(databaseManager, mSearchText);
					break;
			}
	        return articles;
        }
        
        //Show the loaded articles sorted by English title
		@Override
        protected void onPostExecute(ArrayList<Topic> articles)
        {
	        if(articles != null)
	        {
	        	// The same list object goes into mArticles and EnumManager.Articles, so the
	        	// in-place sort below reorders both before the adapter is built and before
	        	// SearchListItems reads it.
	        	mArticles = articles;
	        	
	    		EnumManager.Articles = articles;
	    		// The comparison ignores case, so "ankle" sorts before "Back".
	    		Collections.sort(articles, new Comparator<Topic>() {
	                @Override
	                public int compare(Topic s1, Topic s2) {
	                    return s1.TitleEnglish.compareToIgnoreCase(s2.TitleEnglish);
	                }
	            });
	    		
	    		if(lstArticles != null)
	    		{
	    			lstArticles.setAdapter(new ArticlesAdapter(ArticlesActivity.this, articles, databaseManager));
	    			lstArticles.setEmptyView(findViewById(R.id.emptyElement));
	    			// A search inside a category narrows the loaded list by alternative term.
	    			if(mSelectedSearchCriteria == SEARCH_CRITERIA.SEARCH_BY_GENDER_CATEGORY && mSearchText != null && !mSearchText.isEmpty())
	    				SearchListItems(ArticlesActivity.this, mSearchText);
	    		}
	        }
	        else
	        {
	        	// Only a null result produces this toast; an empty list shows emptyElement
	        	// instead.
	        	Toast.makeText(ArticlesActivity.this, "No article(s) found.", Toast.LENGTH_SHORT).show();
	        }
	        
			if(dialog != null)
			{
				dialog.dismiss();
			}
        }
		
		
	}
	//Loading Articles
}
