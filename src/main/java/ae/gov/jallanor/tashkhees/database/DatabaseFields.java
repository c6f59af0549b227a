/*
 * Column names for the six tables named in DatabaseTables, given twice per table. Each table has
 * an ordered String array listing every column, and a nested class of constants for naming a
 * single column. The names match those in QueryManager's SQL, where each table's IsActive column
 * is tested against 1 and Id is the row key. The arrays are public, static and not final, so their
 * contents can be changed at run time.
 */
package ae.gov.jallanor.tashkhees.database;

public class DatabaseFields {
    /**
     * TopicId links each alternative term to a Topic row, and QueryManager joins on it to search
     * topics by any of their alternative English titles.
     */
    public static String[] AlternativeTermsFields = new String[]
    {
            "Id" ,
            "TitleEnglish" ,
            "TitleArabic" ,
            "TopicId" ,
            "CreatedDate" ,
            "ModifiedDate" ,
            "IsActive"
    };

    /**
     * Nested key classes hold only compile-time constants, so they are read as
     * DatabaseFields.ALTERNATIVE_TERMS_FIELD_KEYS.Id without creating any instance.
     */
    public class ALTERNATIVE_TERMS_FIELD_KEYS
    {
        public static final String Id = "Id";
        public static final String TitleEnglish = "TitleEnglish";
        public static final String TitleArabic = "TitleArabic";
        public static final String TopicId = "TopicId";
        public static final String CreatedDate = "CreatedDate";
        public static final String ModifiedDate = "ModifiedDate";
        public static final String IsActive = "IsActive";
    }

    /**
     * ParentId points at another Category, so categories nest. QueryManager selects a category
     * together with its direct children by matching either Id or ParentId.
     */
    public static String[] CategoryFields = new String[]
    {
            "Id" ,
            "ParentId" ,
            "TitleEnglish" ,
            "TitleArabic" ,
            "CreatedDate" ,
            "ModifiedDate" ,
            "IsActive"
    };

    public class CATEGORY_FIELD_KEYS
    {
        public static final String Id = "Id";
        public static final String ParentId = "ParentId";
        public static final String TitleEnglish = "TitleEnglish";
        public static final String TitleArabic = "TitleArabic";
        public static final String CreatedDate = "CreatedDate";
        public static final String ModifiedDate = "ModifiedDate";
        public static final String IsActive = "IsActive";
    }

    /**
     * One row per link between a category and a topic.
     */
    public static String[] CategoryTopicFields = new String[]
    {
            "Id" ,
            "CategoryId" ,
            "TopicId" ,
            "CreatedDate" ,
            "ModifiedDate" ,
            "IsActive"
    };

    public class CATEGORY_TOPIC_FIELD_KEYS
    {
        public static final String Id = "Id";
        public static final String CategoryId = "CategoryId";
        public static final String TopicId = "TopicId";
        public static final String CreatedDate = "CreatedDate";
        public static final String ModifiedDate = "ModifiedDate";
        public static final String IsActive = "IsActive";
    }

    public static String[] GenderFields = new String[]
    {
            "Id" ,
            "TitleEnglish" ,
            "TitleArabic" ,
            "CreatedDate" ,
            "ModifiedDate" ,
            "IsActive"
    };

    public class GENDER_FIELD_KEYS
    {
        public static final String Id = "Id";
        public static final String TitleEnglish = "TitleEnglish";
        public static final String TitleArabic = "TitleArabic";
        public static final String CreatedDate = "CreatedDate";
        public static final String ModifiedDate = "ModifiedDate";
        public static final String IsActive = "IsActive";
    }

    /**
     * Three-way link between gender, category and topic. QueryManager treats an empty or null
     * GenderId as matching every gender.
     */
    public static String[] GenderCategoryTopicFields = new String[]
    {
            "Id" ,
            "GenderId" ,
            "CategoryId" ,
            "TopicId" ,
            "CreatedDate" ,
            "ModifiedDate" ,
            "IsActive"
    };

    public class GENDER_CATEGORY_TOPIC_FIELD_KEYS
    {
        public static final String Id = "Id";
        public static final String GenderId = "GenderId";
        public static final String CategoryId = "CategoryId";
        public static final String TopicId = "TopicId";
        public static final String CreatedDate = "CreatedDate";
        public static final String ModifiedDate = "ModifiedDate";
        public static final String IsActive = "IsActive";
    }

    /**
     * QueryManager compares SideOfBody against a requested side, and empty or null values match
     * any side.
     */
    public static String[] TopicFields = new String[]
    {
            "Id" ,
            "TitleEnglish" ,
            "TitleArabic" ,
            "FilePath" ,
            "Filename" ,
            "SideOfBody" ,
            "CreatedDate" ,
            "ModifiedDate" ,
            "IsActive"
    };

    public class TOPIC_FIELD_KEYS
    {
        public static final String Id = "Id";
        public static final String TitleEnglish = "TitleEnglish";
        public static final String TitleArabic = "TitleArabic";
        public static final String FilePath = "FilePath";
        public static final String Filename = "Filename";
        public static final String SideOfBody = "SideOfBody";
        public static final String CreatedDate = "CreatedDate";
        public static final String ModifiedDate = "ModifiedDate";
        public static final String IsActive = "IsActive";
    }
}
