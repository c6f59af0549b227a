/*
 * Shows one article as a PDF and collects feedback on it by email. The launching intent supplies
 * the article's file name and the path to show. onCreate reads these, wires the feedback form, and
 * starts a background task that copies the matching asset from the articles folder into a folder
 * on external storage; the PDF is loaded from the given path only when that task ends. onResume
 * reassigns the base-class fields and sets static state on EnumManager, FooterManager and
 * HeaderManager, so the header title and footer path reflect this article. On submit, the form
 * builds a message from the chosen reason and details and hands it to an email app.
 */
package ae.gov.jallanor.tashkhees;

import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.common.FileMetadata;
import ae.gov.jallanor.tashkhees.common.FooterManager;
import ae.gov.jallanor.tashkhees.common.HeaderManager;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.joanzapata.pdfview.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ArticleActivity extends BaseActivity {

	/**
	 * Intent extra keys. The file name is matched against asset names and is used as the title and
	 * in the feedback text; the path is the file the PDF view opens.
	 */
	public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";
	public static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";
	/**
	 * Both stay null when the intent lacks the matching extras.
	 */
	private String mFilename;
	private String mFilepath;

	LinearLayout layoutFeedbackForm;

	PDFView pdfView;
	ScrollView scrlMain;

	boolean mHasAllFilesSavedInExDrive = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These fields are assigned before super.onCreate so they already hold this activity's
		// values when the base class's onCreate runs.
		currentActivity = this;
		titleName = CommonFunctions.LoadLocalizedResource(this,
				R.string.app_name);
		previousActivity = this;
		layoutId = R.layout.activity_article;
		SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;
		super.onCreate(savedInstanceState);

		EnumManager.OpenedActivities.add(this);
		
		InitializeControls();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reassigned on every resume because another activity may have changed the same fields and
		// static state while this one was in the background.
		currentActivity = this;
		titleName = CommonFunctions.LoadLocalizedResource(this,
				R.string.app_name);
		previousActivity = this;
		layoutId = R.layout.activity_article;
		SelectedMenuItem = EnumManager.MAIN_MENU_ITEMS.HOME;
		EnumManager.ApplicationContext = this;
		// Set before CheckIfItNeedsHighlightedIcon so that the footer check sees this article's
		// path.
		FooterManager.FILE_PATH = mFilepath;
		HeaderManager.SetTitle(this, mFilename, true, true);
		FooterManager.CheckIfItNeedsHighlightedIcon();
	}

	private void InitializeControls() {
		// The database manager is fetched only when none is held yet, and is reused otherwise.
		if (databaseManager == null)
			databaseManager = DatabaseManager.getInstance(this);

		Intent intent = getIntent();
		if (intent != null) {
			mFilename = intent.getStringExtra(EXTRA_FILE_NAME);
			mFilepath = intent.getStringExtra(EXTRA_FILE_PATH);

		}
		pdfView = (PDFView) findViewById(R.id.pdfView);
		scrlMain = (ScrollView) findViewById(R.id.scrlMain);

		// Listeners are attached before the copy task starts, so the form works while the article
		// is still loading.
		InitializeQuestionaireControl();

		List<FileMetadata> mArticles = CommonFunctions
				.ListArticlesFromAssetFolder(this, "articles");
		// When the asset listing returns null, no task runs, so the progress dialog never shows
		// and the PDF is never loaded.
		if (mArticles != null) {
			CopyFilesTask mTask = new CopyFilesTask();
			mTask.execute(mArticles);
		}
		

	}

	/**
	 * Show the selected article pdf from the file path if the file exists.
	 */
	private void PopulateControls() {
		// The path must be non-empty and the view present. The file's existence is checked here,
		// after the copy task has finished, so a file written by that copy is found if mFilepath
		// points to it.
		if (!mFilepath.equalsIgnoreCase("") && mFilepath.length() > 0
				&& pdfView != null) {
			File dir = new File(mFilepath);
			if (dir.exists()) {
				// Opens at page 1 with vertical swiping and no minimap.
				pdfView.fromFile(dir).defaultPage(1).enableSwipe(true)
						.showMinimap(false).swipeVertical(true).load();
			}
		}

	}

	/**
	 * Asynchronous task to copy the selected article file from the asset
	 * folder to external storage.
	 */
	private class CopyFilesTask extends
			AsyncTask<List<FileMetadata>, Void, Void> {

		/**
		 * Shown on the UI thread in onPreExecute and dismissed in onPostExecute, so it covers the
		 * whole copy.
		 */
		ProgressDialog dialog;
		List<FileMetadata> files;

		@Override
		protected void onPreExecute() {

			dialog = ProgressDialog.show(ArticleActivity.this,
					CommonFunctions.LoadLocalizedResource(
							ArticleActivity.this, R.string.app_name),
					CommonFunctions.LoadLocalizedResource(
							ArticleActivity.this, R.string.loading_message));

		}

		/**
		 * Copy the article matching the selected file name from asset folder
		 * to External storage.
		 */
		@Override
		protected Void doInBackground(List<FileMetadata>... params) {
			// If external storage is not writable, nothing is copied, but onPostExecute still runs
			// and tries to load the PDF.
			if (CommonFunctions.IsExternalStorageWritable()) {
				files = params[0];
				for (int i = 0; i < files.size(); i++) {
					FileMetadata file = files.get(i);
					if (file != null) {
						// Only the first asset whose name equals mFilename, ignoring case, is
						// copied; e.g. the name 'Flu.PDF' matches the asset 'flu.pdf', and the
						// loop stops there.
						if (mFilename.equalsIgnoreCase(file.FilenameWithExtension)){
							copyFileFromAssetsToSDCard(file.Path,
									file.FilenameWithExtension);
							break;
						}
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground returns, so the PDF view is touched only
			// from that thread.
			PopulateControls();
			if (dialog != null)
				dialog.dismiss();
		}

	}

	private void copyFileFromAssetsToSDCard(String path, String filename) {
		AssetManager assetManager = getAssets();
		InputStream inputStream = null;
		try {
			// The asset name is folder, separator and file name, e.g. 'articles/flu.pdf' for path
			// 'articles'.
			inputStream = assetManager.open(path + File.separator + filename);

			// create a File object for the parent directory
			File folder = new File(Environment.getExternalStorageDirectory()
					+ File.separator + EnumManager.FOLDER_NAME);
			// The target folder is created together with any missing parents; if that fails,
			// nothing is written.
			boolean isExists = folder.exists();
			// have the object build the directory structure, if needed.
			if (!isExists)
				isExists = folder.mkdirs();

			if (isExists) {
				File f = new File(folder.getAbsolutePath(), filename);
				isExists = f.exists();
				// An existing file is kept and then overwritten, because FileOutputStream without
				// append truncates it, so each open refreshes the copy from the asset.
				if (!isExists)
					isExists = f.createNewFile();
				if (isExists) {
					// make sure you have permission to write files to external
					// storage (AndroidManifest.xml)
					f.setWritable(true);

					FileOutputStream fileOutputStream = new FileOutputStream(f);
					// Data moves in 8-byte chunks until read returns -1. The last read may return
					// fewer bytes, hence the write with offset and length.
					byte[] buffer = new byte[8];
					int size;

					while ((size = inputStream.read(buffer)) != -1) {
						fileOutputStream.write(buffer, 0, size);
					}
					fileOutputStream.flush();

					// Clean up
					fileOutputStream.close();
					inputStream.close();

				}
			}

		} catch (IOException e) {
			// IO failures are only logged; the task still ends normally and the load step runs.
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the questionnaire view is missing, and returns early without listeners
	 * when its inner form is missing.
	 */
	private RelativeLayout InitializeQuestionaireControl() {
		RelativeLayout ctrlQuestionaire = (RelativeLayout) findViewById(R.id.ctrlQuestionaire);
		if (ctrlQuestionaire == null)
			return null;

		final LinearLayout layoutForm = (LinearLayout) ctrlQuestionaire
				.findViewById(R.id.layoutForm);
		if (layoutForm == null)
			return ctrlQuestionaire;

		Button btnNo = (Button) ctrlQuestionaire.findViewById(R.id.btnNo);
		if (btnNo != null) {
			btnNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					layoutForm.setVisibility(View.VISIBLE);
					if (scrlMain != null) {

						// Posted so the scroll runs after the form's new visibility has been laid
						// out; scrolling at once would use the old content height.
						scrlMain.post(new Runnable() {
							public void run() {
								scrlMain.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});

					}
				}
			});
		}

		Button btnYes = (Button) ctrlQuestionaire.findViewById(R.id.btnYes);
		if (btnYes != null) {
			btnYes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A positive answer hides the form and sends nothing.
					layoutForm.setVisibility(View.GONE);
					Toast.makeText(ArticleActivity.this,
							"Thank you for your feedback.", Toast.LENGTH_SHORT)
							.show();
				}
			});
		}

		final RadioGroup rdoGroup = (RadioGroup) ctrlQuestionaire
				.findViewById(R.id.rdoGroup);

		final RadioButton radioInaccurate = (RadioButton) ctrlQuestionaire
				.findViewById(R.id.rdoInaccurate);
		final RadioButton radioIncomplete = (RadioButton) ctrlQuestionaire
				.findViewById(R.id.rdoIncomplete);
		final RadioButton radioConfusing = (RadioButton) ctrlQuestionaire
				.findViewById(R.id.rdoConfusing);
		final RadioButton radioLookingFor = (RadioButton) ctrlQuestionaire
				.findViewById(R.id.rdoLookingFor);
		final RadioButton radioOther = (RadioButton) ctrlQuestionaire
				.findViewById(R.id.rdoOther);

		final EditText txtDetails = (EditText) ctrlQuestionaire
				.findViewById(R.id.txtDetails);

		Button btnSubmit = (Button) ctrlQuestionaire
				.findViewById(R.id.btnSubmit);
		if (btnSubmit != null) {
			btnSubmit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (rdoGroup != null) {
						// With an empty file name the body starts 'This wasn't helpful because, ';
						// otherwise it starts e.g. 'flu.pdf wasn't helpful because, '.
						String body = mFilename
								+ (mFilename.equalsIgnoreCase("") ? "This wasn't helpful because, "
										: " wasn't helpful because, ");
						String subject = "Tashkhees Feedback";
						// Returns -1 when nothing is checked. That matches no child id, so
						// reasonFound stays false and the prompt toast shows.
						int selectedReason = rdoGroup.getCheckedRadioButtonId();
						// find the radiobutton by returned id

						boolean reasonFound = false;
						for (int i = 0; i < rdoGroup.getChildCount(); i++) {
							// Every child of the group is cast to RadioButton, so the group's
							// layout must hold only radio buttons.
							RadioButton radioButton = (RadioButton) rdoGroup
									.getChildAt(i);
							if (radioButton != null
									&& selectedReason == radioButton.getId()) {
								reasonFound = true;

								String details = "";
								if (txtDetails != null)
									details = txtDetails.getText().toString();

								String reason = radioButton.getText()
										.toString();

								// 'Other' needs non-empty details; without them only a toast is
								// shown and no email starts.
								if (reason.equalsIgnoreCase("Other")) {
									if (details.equalsIgnoreCase(""))
										Toast.makeText(
												ArticleActivity.this,
												"Please provide details so that we can make it better.",
												Toast.LENGTH_SHORT).show();
									else {
										body = body + reason;
										if (!details.equalsIgnoreCase(""))
											body += "\n\nDetails:\n" + details;

										sendEmail(subject, body);
									}
								} else {
									// E.g. reason 'Incomplete' with details 'dose missing' gives
									// 'flu.pdf wasn't helpful because,
									// Incomplete\n\nDetails:\ndose missing'.
									body = body + reason;
									if (!details.equalsIgnoreCase(""))
										body += "\n\nDetails:\n" + details;

									sendEmail(subject, body);
								}

								// Stops at the matching button, so at most one email is started
								// per click.
								break;
							}
						}

						if (!reasonFound) {
							Toast.makeText(
									ArticleActivity.this,
									"Please select any reason from list before submitting your feedback.",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}

		return ctrlQuestionaire;
	}

	private void sendEmail(String subject, String body) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
		// The message/rfc822 type limits the chooser to apps that accept email content.
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		 
		// Need to catch exception in case no email client can handle the intent
		try {
		    // The chooser asks the user to pick an app on each send.
		    startActivity(Intent.createChooser(emailIntent, "Choose an email client from..."));
		} catch (ActivityNotFoundException ex) {
		   Toast.makeText(this, "No email client installed.",
		      Toast.LENGTH_LONG).show();
		}
	}

}
