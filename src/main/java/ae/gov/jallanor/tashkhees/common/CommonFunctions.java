package ae.gov.jallanor.tashkhees.common;

import ae.gov.jallanor.tashkhees.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the screens, the header, the footer and the background service.
 */
public class CommonFunctions {

	/**
	 * Reads a string in the language chosen in the app (EnumManager.LOCALIZE_ARABIC), whatever the
	 * locale of the given context.
	 */
	public static String LoadLocalizedResource(Context context, int resourceId) {
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(new Locale(EnumManager.LOCALIZE_ARABIC));
		return context.createConfigurationContext(config).getResources().getString(resourceId);
	}

	public static boolean IsInternetAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * The footer passes null for buttons that the current screen does not have.
	 */
	public static void HighlightSelectedImageButton(ImageView button) {
		if (button != null)
			button.setBackgroundResource(R.color.light_green);
	}

	public static void DehighlightSelectedImageButton(ImageView button) {
		if (button != null)
			button.setBackgroundResource(R.color.transparent);
	}

	public static boolean IsExternalStorageWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * One entry per file of the asset folder; Path is the folder, so a file opens as
	 * Path + "/" + FilenameWithExtension. Null when the folder can't be read.
	 */
	public static List<FileMetadata> ListArticlesFromAssetFolder(Context context, String folder) {
		try {
			List<FileMetadata> files = new ArrayList<FileMetadata>();
			for (String name : context.getAssets().list(folder)) {
				FileMetadata file = new FileMetadata();
				int dot = name.lastIndexOf('.');
				file.FilenameWithExtension = name;
				file.Filename = dot < 0 ? name : name.substring(0, dot);
				file.Extension = dot < 0 ? "" : name.substring(dot);
				file.Path = folder;
				files.add(file);
			}
			return files;
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Opens a copied article from external storage in another app that views its type.
	 */
	public static void OpenDocument(Context context, String filenameWithExtension, boolean isPDFFormat) {
		File file = new File(Environment.getExternalStorageDirectory() + File.separator
				+ EnumManager.FOLDER_NAME, filenameWithExtension);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), isPDFFormat ? "application/pdf" : "application/msword");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context, "No application found to open this document.", Toast.LENGTH_SHORT).show();
		}
	}
}
