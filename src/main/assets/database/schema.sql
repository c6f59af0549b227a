CREATE TABLE Gender (Id INTEGER PRIMARY KEY AUTOINCREMENT, TitleEnglish TEXT, TitleArabic TEXT, CreatedDate TEXT, ModifiedDate TEXT, IsActive INTEGER);
CREATE TABLE Category (Id INTEGER PRIMARY KEY AUTOINCREMENT, ParentId INTEGER, TitleEnglish TEXT, TitleArabic TEXT, CreatedDate TEXT, ModifiedDate TEXT, IsActive INTEGER);
CREATE TABLE Topic (Id INTEGER PRIMARY KEY AUTOINCREMENT, TitleEnglish TEXT, TitleArabic TEXT, FilePath TEXT, Filename TEXT, SideOfBody TEXT, CreatedDate TEXT, ModifiedDate TEXT, IsActive INTEGER);
CREATE TABLE AlternativeTerms (Id INTEGER PRIMARY KEY AUTOINCREMENT, TitleEnglish TEXT, TitleArabic TEXT, TopicId INTEGER, CreatedDate TEXT, ModifiedDate TEXT, IsActive INTEGER);
CREATE TABLE CategoryTopic (Id INTEGER PRIMARY KEY AUTOINCREMENT, CategoryId INTEGER, TopicId INTEGER, CreatedDate TEXT, ModifiedDate TEXT, IsActive INTEGER);
CREATE TABLE GenderCategoryTopic (Id INTEGER PRIMARY KEY AUTOINCREMENT, GenderId INTEGER, CategoryId INTEGER, TopicId INTEGER, CreatedDate TEXT, ModifiedDate TEXT, IsActive INTEGER);
