/*
 * Table names shared by QueryManager's SQL and the column lists in DatabaseFields; each is a
 * public static, non-final String.
 */
package ae.gov.jallanor.tashkhees.database;

public class DatabaseTables {
    public static String CATEGORY =  "Category";
    public static String CATEGORY_TOPIC = "CategoryTopic";
    public static String GENDER = "Gender";
    public static String GENDER_CATEGORY_TOPIC = "GenderCategoryTopic";
    public static String TOPIC = "Topic";
    public static String ALTERNATIVE_TERMS = "AlternativeTerms";

}
