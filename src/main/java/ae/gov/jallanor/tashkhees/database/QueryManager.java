/*
 * SQL templates for reading the six tables, each returning only rows whose IsActive is 1. They
 * take three forms. Strings ending in an equals sign have an id appended. Strings holding tokens
 * such as TAG_VALUE, TAG_GENDER_ID, TAG_CATEGORY_ID, TAG_SEARCH_TEXT or TAG_SIDE_OF_BODY need
 * those tokens replaced with real values before the statement is run. The rest are complete
 * statements. Table names are read from DatabaseTables when this class is initialised, so changes
 * to those fields after that point do not alter these strings.
 */
package ae.gov.jallanor.tashkhees.database;

public class QueryManager{
    public static String CATEGORY_GET_ALL_RECORDS = "SELECT * FROM " + DatabaseTables.CATEGORY+ " WHERE IsActive=1";
    /**
     * TAG_VALUE appears twice and both occurrences must be replaced. With 5, the query returns
     * category 5 and every active category whose ParentId is 5.
     */
    public static String CATEGORY_GET_ALL_RECORD_BY_ID = "SELECT * FROM " + DatabaseTables.CATEGORY+ " WHERE IsActive=1 AND (ParentId=TAG_VALUE OR Id=TAG_VALUE)";
    /**
     * Example: appending 7 gives a statement ending in WHERE IsActive=1 AND Id=7.
     */
    public static String CATEGORY_GET_RECORD_BY_ID = "SELECT * FROM " + DatabaseTables.CATEGORY+ " WHERE IsActive=1 AND Id=";
    /**
     * The value sits inside '%...%', so any title containing it matches. SQLite's LIKE ignores
     * case for ASCII letters by default.
     */
    public static String CATEGORY_GET_RECORD_BY_ENGLISH = "SELECT * FROM " + DatabaseTables.CATEGORY+ " WHERE IsActive=1 AND TitleEnglish LIKE( '%TAG_VALUE%')";
    public static String CATEGORY_GET_RECORD_BY_ARABIC = "SELECT * FROM " + DatabaseTables.CATEGORY+ " WHERE IsActive=1 AND TitleArabic LIKE( '%TAG_VALUE%')";

    public static String CATEGORY_TOPIC_GET_ALL_RECORDS = "SELECT * FROM " + DatabaseTables.CATEGORY_TOPIC+ " WHERE IsActive=1";
    public static String CATEGORY_TOPIC_GET_RECORD_BY_ID = "SELECT * FROM " + DatabaseTables.CATEGORY_TOPIC+ " WHERE IsActive=1 AND Id=";

    public static String GENDER_GET_ALL_RECORDS = "SELECT * FROM " + DatabaseTables.GENDER+ " WHERE IsActive=1";
    public static String GENDER_GET_RECORD_BY_ID = "SELECT * FROM " + DatabaseTables.GENDER + " WHERE IsActive=1 AND Id=";
    public static String GENDER_GET_RECORD_BY_ENGLISH = "SELECT * FROM " + DatabaseTables.GENDER + " WHERE IsActive=1 AND TitleEnglish LIKE( '%TAG_VALUE%')";
    public static String GENDER_GET_RECORD_BY_ARABIC = "SELECT * FROM " + DatabaseTables.GENDER + " WHERE IsActive=1 AND TitleArabic LIKE( '%TAG_VALUE%')";

    public static String GENDER_CATEGORY_TOPIC_GET_ALL_RECORDS = "SELECT * FROM " + DatabaseTables.GENDER_CATEGORY_TOPIC+ " WHERE IsActive=1";
    public static String GENDER_CATEGORY_TOPIC_GET_RECORD_BY_ID = "SELECT * FROM " + DatabaseTables.GENDER_CATEGORY_TOPIC+ " WHERE IsActive=1 AND Id=";
    public static String GENDER_CATEGORY_TOPIC_GET_ALL_RECORD_BY_GENDER_ID = "SELECT * FROM " + DatabaseTables.GENDER_CATEGORY_TOPIC+ " WHERE IsActive=1 AND GenderId=";
    public static String GENDER_CATEGORY_TOPIC_GET_ALL_RECORD_BY_CATEGORY_ID = "SELECT * FROM " + DatabaseTables.GENDER_CATEGORY_TOPIC+ " WHERE IsActive=1 AND CategoryId=";
    /**
     * The two tokens are replaced independently. For example, TAG_GENDER_ID 1 and TAG_CATEGORY_ID
     * 3 select the active links for gender 1 in category 3.
     */
    public static String GENDER_CATEGORY_TOPIC_GET_ALL_RECORD_BY_GENDER_CATEGORY_ID = "SELECT * FROM " + DatabaseTables.GENDER_CATEGORY_TOPIC+ " WHERE IsActive=1 AND GenderId=TAG_GENDER_ID AND CategoryId=TAG_CATEGORY_ID";

    public static String ALTERNATIVE_TERMS_GET_ALL_RECORDS = "SELECT * FROM " + DatabaseTables.ALTERNATIVE_TERMS+  " WHERE IsActive=1";
    public static String ALTERNATIVE_TERMS_GET_RECORD_BY_ID = "SELECT * FROM " + DatabaseTables.ALTERNATIVE_TERMS+  " WHERE IsActive=1 AND Id=";
    public static String ALTERNATIVE_TERMS_GET_RECORD_BY_TOPIC_ID = "SELECT * FROM " + DatabaseTables.ALTERNATIVE_TERMS+  " WHERE IsActive=1 AND TopicId=";
    public static String ALTERNATIVE_TERMS_GET_RECORD_BY_ENGLISH = "SELECT * FROM " + DatabaseTables.ALTERNATIVE_TERMS+  " WHERE IsActive=1 AND TitleEnglish LIKE( '%TAG_VALUE%')";
    public static String ALTERNATIVE_TERMS_GET_RECORD_BY_ARABIC = "SELECT * FROM " + DatabaseTables.ALTERNATIVE_TERMS+  " WHERE IsActive=1 AND TitleArabic LIKE( '%TAG_VALUE%')";

    /**
     * Finds topics through their active alternative terms. The inner join drops topics with no
     * active term, and DISTINCT collapses a topic whose several terms contain the search text into
     * one row. An empty search text gives '%%', which matches every term with a non-null English
     * title.
     */
    public static String TOPIC_GET_ALL_RECORDS = "SELECT DISTINCT "+ DatabaseTables.TOPIC + ".* FROM " + DatabaseTables.TOPIC+" INNER JOIN "+ DatabaseTables.ALTERNATIVE_TERMS +" ON "+ DatabaseTables.TOPIC + ".Id=" + DatabaseTables.ALTERNATIVE_TERMS + ".TopicId AND "+ DatabaseTables.ALTERNATIVE_TERMS + ".IsActive=1 WHERE "+ DatabaseTables.TOPIC + ".IsActive=1  AND "+ DatabaseTables.ALTERNATIVE_TERMS + ".TitleEnglish LIKE '%TAG_SEARCH_TEXT%'";
    /**
     * Adds a join on GenderCategoryTopic, so a topic must also have an active link whose GenderId
     * equals the given gender or is empty or null. Such blank links make a topic visible for every
     * gender.
     */
    public static String TOPIC_GET_ALL_RECORDS_BY_GENDER_ID = "SELECT DISTINCT "+ DatabaseTables.TOPIC + ".* FROM " + DatabaseTables.TOPIC + " INNER JOIN "+ DatabaseTables.ALTERNATIVE_TERMS +" ON "+ DatabaseTables.TOPIC + ".Id=" + DatabaseTables.ALTERNATIVE_TERMS + ".TopicId AND "+ DatabaseTables.ALTERNATIVE_TERMS + ".IsActive=1 INNER JOIN " + DatabaseTables.GENDER_CATEGORY_TOPIC+" ON "+ DatabaseTables.GENDER_CATEGORY_TOPIC +".TopicId="+ DatabaseTables.TOPIC + ".Id AND (" + DatabaseTables.GENDER_CATEGORY_TOPIC + ".GenderId=TAG_GENDER_ID OR " + DatabaseTables.GENDER_CATEGORY_TOPIC + ".GenderId='' OR " + DatabaseTables.GENDER_CATEGORY_TOPIC + ".GenderId IS NULL) AND " + DatabaseTables.GENDER_CATEGORY_TOPIC  +".IsActive=1 WHERE "+ DatabaseTables.TOPIC + ".IsActive=1 AND "+ DatabaseTables.ALTERNATIVE_TERMS + ".TitleEnglish LIKE '%TAG_SEARCH_TEXT%'";
    /**
     * Filters by gender and category with no search text and no alternative-term join. It keeps
     * topics whose SideOfBody equals TAG_SIDE_OF_BODY or is empty or null, so topics with no side
     * appear for both sides. TAG_SIDE_OF_BODY already sits inside quotes and takes a bare value.
     */
    public static String TOPIC_GET_ALL_RECORDS_BY_GENDER_CATEGORY_ID = "SELECT DISTINCT "+ DatabaseTables.TOPIC + ".* FROM " + DatabaseTables.TOPIC +" INNER JOIN " + DatabaseTables.GENDER_CATEGORY_TOPIC+" ON "+ DatabaseTables.GENDER_CATEGORY_TOPIC +".TopicId="+ DatabaseTables.TOPIC + ".Id AND (" + DatabaseTables.GENDER_CATEGORY_TOPIC + ".GenderId=TAG_GENDER_ID OR " + DatabaseTables.GENDER_CATEGORY_TOPIC + ".GenderId='' OR " + DatabaseTables.GENDER_CATEGORY_TOPIC + ".GenderId IS NULL) AND " + DatabaseTables.GENDER_CATEGORY_TOPIC + ".CategoryId=TAG_CATEGORY_ID AND " + DatabaseTables.GENDER_CATEGORY_TOPIC  +".IsActive=1 WHERE ("+ DatabaseTables.TOPIC + ".SideOfBody='TAG_SIDE_OF_BODY' OR " + DatabaseTables.TOPIC + ".SideOfBody='' OR " + DatabaseTables.TOPIC + ".SideOfBody IS NULL) AND "+ DatabaseTables.TOPIC + ".IsActive=1";
    public static String TOPIC_GET_RECORD_BY_ID = "SELECT * FROM " + DatabaseTables.TOPIC+  " WHERE IsActive=1 AND Id=";
    public static String TOPIC_GET_RECORD_BY_ENGLISH = "SELECT * FROM " + DatabaseTables.TOPIC+  " WHERE IsActive=1 AND TitleEnglish LIKE( '%TAG_VALUE%')";
    public static String TOPIC_GET_RECORD_BY_ARABIC = "SELECT * FROM " + DatabaseTables.TOPIC+  " WHERE IsActive=1 AND TitleArabic LIKE( '%TAG_VALUE%')";
}
