/*
 * Plain holder for a file's name parts, path and an icon view.
 */
package ae.gov.jallanor.tashkhees.common;

import android.widget.ImageView;

public class FileMetadata {
	
	public String Filename;
	public String Extension;	
	public String FilenameWithExtension;
	public String Path;
	public ImageView Icon;
	
}
