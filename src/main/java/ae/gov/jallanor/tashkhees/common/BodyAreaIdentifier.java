/*
 * Turns a color int into a category id once, in the constructor, by comparing its negation with
 * eight reference values within a tolerance of 100. The getters return the stored color and id.
 */
package ae.gov.jallanor.tashkhees.common;

public class BodyAreaIdentifier {

	private int mColor;
	private long mCategoryId;
	
	public BodyAreaIdentifier(int pRGB) {
		mColor = pRGB;
		setCategoryIdByColorCode(pRGB);
	}

	public int GetColor(){
		return mColor;
	}
	
	/**
	 * 0 when the color matched no reference value.
	 */
	public long GetCategoryId(){
		return mCategoryId;
	}
	
	/******************************* Private methods goes here *******************************/
	
	// Maps the negated pixel color to a category when it lies within the threshold of a known color
	private void setCategoryIdByColorCode(int pColorCode){
    	// Inclusive on both sides, so a match may be off by up to 100 either way.
    	int Threshold = 100;
    	int[] colorArray = new int[9];
    	
    	colorArray[0]=  12566464;
    	colorArray[1]=  65536;
    	colorArray[2]=  10240;
    	colorArray[3]=  4784384;
    	colorArray[4]=  11731200;
    	colorArray[5]=  16711681;
    	colorArray[6]=  5111553;
    	colorArray[7]=  8454144;
    	
    	// For pColorCode -12566464 the window is 12566364 to 12566564, which holds colorArray[0]
    	// and gives category 1.
    	int verifiedColor = -pColorCode;
    	int smallColor= verifiedColor- Threshold;
    	int biggerColor = verifiedColor + Threshold;
		
		// Tests go in index order and the first hit wins; with no hit mCategoryId keeps its
		// default 0.
		if(colorArray[0] >= smallColor && colorArray[0] <= biggerColor)
    	{	
    		mCategoryId = 1L;
    	}
    	else if(colorArray[1] >= smallColor && colorArray[1] <= biggerColor)
    	{
    		mCategoryId = 2L;
    	}
    	else if(colorArray[2] >= smallColor && colorArray[2] <= biggerColor)
    	{
    		mCategoryId = 3L;
    	}
    	else if(colorArray[3] >= smallColor && colorArray[3] <= biggerColor)
    	{
    		mCategoryId = 4L;
    	}
    	else if(colorArray[4] >= smallColor && colorArray[4] <= biggerColor)
    	{
    		mCategoryId = 5L;
    	}
    	else if(colorArray[5] >= smallColor && colorArray[5]<= biggerColor)
    	{
    		mCategoryId = 6L;
    	}
    	else if(colorArray[6] >= smallColor && colorArray[6] <= biggerColor)
    	{
    		mCategoryId = 7L;
    	}
    	else if(colorArray[7] >= smallColor && colorArray[7] <= biggerColor)
    	{
    		mCategoryId = 8L;
    	}
    	else if((colorArray[0] >= smallColor && colorArray[0] <= biggerColor) || (colorArray[1] >= smallColor && colorArray[1] <= biggerColor) || (colorArray[4] >= smallColor && colorArray[4] <= biggerColor))
    	{
    		mCategoryId = 9L;
    	}
		
	}
}
