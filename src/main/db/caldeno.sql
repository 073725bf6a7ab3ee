-- Seed database of the app: the build runs this script into an SQLite file, res/raw/caldeno,
-- which SeedInstaller copies on first start.
-- It holds every table that common/DatabaseAdapter and common/DatabaseOpenHelper read or write.
-- Reference rows use the same IDs and names as the backend stand-in (stubs/backend/data), so the
-- start path's upserts update these rows instead of adding new ones. The app pulls only what changed
-- after 2025-11-11 11:11:11, the pull date SeedInstaller stores with this database.

-- Tables DatabaseOpenHelper also creates (same definitions).
CREATE TABLE IF NOT EXISTS tbl_Notifications (Notification_ID TEXT PRIMARY KEY, Notification_Title TEXT, Notification_Body TEXT, Notification_Date TEXT, Notification_Read INTEGER);
CREATE TABLE IF NOT EXISTS tbl_Settings (Rec_ID INTEGER PRIMARY KEY AUTOINCREMENT, Parameter_Kind TEXT, Parameter_Code TEXT, Parameter_Value TEXT);
CREATE TABLE IF NOT EXISTS tbl_Banners (Banner_ID INTEGER PRIMARY KEY, Banner_Type TEXT, Target_Type TEXT, Image_URL_PL TEXT, Image_FileName_PL TEXT, Image_URL_SL TEXT, Image_FileName_SL TEXT, Target_URL_PL TEXT, Target_URL_SL TEXT);
CREATE TABLE IF NOT EXISTS tbl_CarsCategories (Category_ID INTEGER PRIMARY KEY, Theme TEXT, Category_Name_PL TEXT, Category_Name_SL TEXT, Image_FileName TEXT, Display_Order INTEGER, isActive INTEGER);
CREATE TABLE IF NOT EXISTS tbl_CarsMakes (Make_ID INTEGER PRIMARY KEY, Make_Name_PL TEXT, Make_Name_SL TEXT, Image_FileName TEXT, Image_URL TEXT, Make_Count INTEGER, isActive INTEGER);
CREATE TABLE IF NOT EXISTS tbl_CarsClasses (Class_ID INTEGER PRIMARY KEY, Make_ID INTEGER, Class_Name_PL TEXT, Class_Name_SL TEXT, isActive INTEGER);
CREATE TABLE IF NOT EXISTS tbl_CarsModels (Model_ID INTEGER PRIMARY KEY, Class_ID INTEGER, Make_ID INTEGER, Model_Name_PL TEXT, Model_Name_SL TEXT, isActive INTEGER);
CREATE TABLE IF NOT EXISTS tbl_Countries (Country_Code TEXT PRIMARY KEY, Country_Name_PL TEXT, Country_Name_SL TEXT, Phone_Code TEXT);
CREATE TABLE IF NOT EXISTS tbl_Cities (Country_Code TEXT, City_ID INTEGER, City_Name_PL TEXT, City_Name_SL TEXT, PRIMARY KEY (Country_Code, City_ID));

-- Tables only the seed has. GetListOfBikeMakes inserts makes without isActive while the ad
-- screens list only isActive = 1, hence the default.
CREATE TABLE IF NOT EXISTS tbl_BikesMakes (Make_ID INTEGER PRIMARY KEY, Make_Name_PL TEXT, Make_Name_SL TEXT, Image_FileName TEXT, Image_URL TEXT, Make_Count INTEGER, isActive INTEGER DEFAULT 1);
CREATE TABLE IF NOT EXISTS tbl_BikesCategories (Category_ID INTEGER PRIMARY KEY, Category_Name_PL TEXT, Category_Name_SL TEXT, Display_Order INTEGER);
CREATE TABLE IF NOT EXISTS tbl_CaravansCategories (Category_ID INTEGER PRIMARY KEY, Category_Name_PL TEXT, Category_Name_SL TEXT);
CREATE TABLE IF NOT EXISTS tbl_MainSlider (Slider_Link TEXT, Image_FileName TEXT, Image_URL TEXT, Display_Order INTEGER);

-- Settings the screens read (Kind / Code).
INSERT INTO tbl_Settings (Rec_ID, Parameter_Kind, Parameter_Code, Parameter_Value) VALUES
  (1, 'Global', 'Call Center Phone', '+97444000000'),
  (2, 'Global', 'Download Inspection Report Price', '150'),
  (3, 'Mobile App', 'Min Version Accepted Android', '0'),
  (4, 'Mobile App', 'Our Qars Spin Secret', 'local-stub-secret'),
  (5, 'Online Payment', 'English URL', 'NA'),
  (6, 'Online Payment', 'Arabic URL', 'NA'),
  (7, 'Get Loan', 'Monthly Interest Rate', '0.5');

-- Banners running now (the start path replaces them with the server's).
INSERT INTO tbl_Banners (Banner_ID, Banner_Type, Target_Type, Image_URL_PL, Image_FileName_PL, Image_URL_SL, Image_FileName_SL, Target_URL_PL, Target_URL_SL) VALUES
  (1, 'Big', 'Global', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-1-en.jpg', 'banner-1-en.jpg', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-1-ar.jpg', 'banner-1-ar.jpg', 'https://carsmarket.example/Offers', 'https://carsmarket.example/Offers'),
  (2, 'Small', 'Global', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-2-en.jpg', 'banner-2-en.jpg', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-2-ar.jpg', 'banner-2-ar.jpg', 'NA', 'NA'),
  (3, 'Small', 'Cars For Sale - Makes Page', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-3-en.jpg', 'banner-3-en.jpg', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-3-ar.jpg', 'banner-3-ar.jpg', 'NA', 'NA'),
  (4, 'Big', 'Cars For Sale - List Page', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-4-en.jpg', 'banner-4-en.jpg', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-4-ar.jpg', 'banner-4-ar.jpg', 'NA', 'NA'),
  (5, 'SmallFiller', 'Global', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-5-en.jpg', 'banner-5-en.jpg', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-5-ar.jpg', 'banner-5-ar.jpg', 'NA', 'NA'),
  (6, 'Big', 'Bikes For Sale - Makes Page', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-6-en.jpg', 'banner-6-en.jpg', 'https://caldeno-media.s3.me-central-1.amazonaws.com/AdBanners/banner-6-ar.jpg', 'banner-6-ar.jpg', 'NA', 'NA');

INSERT INTO tbl_CarsCategories (Category_ID, Theme, Category_Name_PL, Category_Name_SL, Image_FileName, Display_Order, isActive) VALUES
  (1, 'Car', 'SUV', 'دفع رباعي', 'category-suv.jpg', 1, 1),
  (2, 'Car', 'Sedan', 'سيدان', 'category-sedan.jpg', 2, 1),
  (3, 'Car', 'Pickup', 'بيك أب', 'category-pickup.jpg', 3, 1),
  (4, 'Car', 'Sports', 'رياضية', 'category-sports.jpg', 4, 1),
  (5, 'Car', 'Coupe', 'كوبيه', 'category-coupe.jpg', 5, 1),
  (6, 'Car', 'Classic', 'كلاسيكية', 'category-classic.jpg', 6, 0);

INSERT INTO tbl_CarsMakes (Make_ID, Make_Name_PL, Make_Name_SL, Image_FileName, Image_URL, Make_Count, isActive) VALUES
  (1, 'Toyota', 'تويوتا', 'make-toyota.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/MakesLogos/make-toyota.png', 3, 1),
  (2, 'Nissan', 'نيسان', 'make-nissan.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/MakesLogos/make-nissan.png', 2, 1),
  (3, 'Lexus', 'لكزس', 'make-lexus.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/MakesLogos/make-lexus.png', 1, 1),
  (4, 'Mercedes-Benz', 'مرسيدس بنز', 'make-mercedes.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/MakesLogos/make-mercedes.png', 1, 1),
  (5, 'Hyundai', 'هيونداي', 'make-hyundai.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/MakesLogos/make-hyundai.png', 1, 1),
  (6, 'Saab', 'ساب', 'make-saab.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/MakesLogos/make-saab.png', 0, 0);

INSERT INTO tbl_CarsClasses (Class_ID, Make_ID, Class_Name_PL, Class_Name_SL, isActive) VALUES
  (1, 1, 'Land Cruiser', 'لاند كروزر', 1),
  (2, 1, 'Camry', 'كامري', 1),
  (3, 1, 'Corolla', 'كورولا', 1),
  (4, 2, 'Patrol', 'باترول', 1),
  (5, 2, 'Sunny', 'صني', 1),
  (6, 3, 'ES', 'إي إس', 1),
  (7, 4, 'C-Class', 'الفئة سي', 1),
  (8, 5, 'Elantra', 'إلنترا', 1),
  (9, 6, '9-3', '9-3', 0);

INSERT INTO tbl_CarsModels (Model_ID, Class_ID, Make_ID, Model_Name_PL, Model_Name_SL, isActive) VALUES
  (1, 1, 1, 'GXR', 'جي إكس آر', 1),
  (2, 1, 1, 'VXR', 'في إكس آر', 1),
  (3, 2, 1, 'GLE', 'جي إل إي', 1),
  (4, 2, 1, 'SE', 'إس إي', 1),
  (5, 3, 1, 'XLi', 'إكس إل آي', 1),
  (6, 4, 2, 'LE', 'إل إي', 1),
  (7, 4, 2, 'SE', 'إس إي', 1),
  (8, 5, 2, 'SV', 'إس في', 1),
  (9, 6, 3, '350', '350', 1),
  (10, 7, 4, 'C 200', 'سي 200', 1),
  (11, 8, 5, 'GL', 'جي إل', 1),
  (12, 9, 6, 'Aero', 'إيرو', 0);

INSERT INTO tbl_BikesMakes (Make_ID, Make_Name_PL, Make_Name_SL, Image_FileName, Image_URL, Make_Count, isActive) VALUES
  (1, 'Honda', 'هوندا', 'bike-honda.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/BikesMakesLogos/bike-honda.png', 1, 1),
  (2, 'Yamaha', 'ياماها', 'bike-yamaha.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/BikesMakesLogos/bike-yamaha.png', 1, 1),
  (3, 'Harley-Davidson', 'هارلي ديفيدسون', 'bike-harley.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/BikesMakesLogos/bike-harley.png', 1, 1),
  (4, 'BMW Motorrad', 'بي إم دبليو موتوراد', 'bike-bmw.png', 'https://caldeno-media.s3.me-central-1.amazonaws.com/BikesMakesLogos/bike-bmw.png', 0, 1);

INSERT INTO tbl_BikesCategories (Category_ID, Category_Name_PL, Category_Name_SL, Display_Order) VALUES
  (1, 'Sport', 'رياضية', 1),
  (2, 'Cruiser', 'كروزر', 2),
  (3, 'Touring', 'سياحية', 3),
  (4, 'Off-road', 'طرق وعرة', 4);

INSERT INTO tbl_CaravansCategories (Category_ID, Category_Name_PL, Category_Name_SL) VALUES
  (1, 'Travel Trailer', 'مقطورة سفر'),
  (2, 'Motorhome', 'منزل متنقل'),
  (3, 'Camper Van', 'فان تخييم'),
  (4, 'Food Truck', 'عربة طعام');

INSERT INTO tbl_Countries (Country_Code, Country_Name_PL, Country_Name_SL, Phone_Code) VALUES
  ('QA', 'Qatar', 'قطر', '+974'),
  ('SA', 'Saudi Arabia', 'السعودية', '+966'),
  ('AE', 'United Arab Emirates', 'الإمارات', '+971'),
  ('KW', 'Kuwait', 'الكويت', '+965'),
  ('BH', 'Bahrain', 'البحرين', '+973'),
  ('OM', 'Oman', 'عُمان', '+968'),
  ('SY', 'Syria', 'سوريا', '+963'),
  ('JO', 'Jordan', 'الأردن', '+962'),
  ('LB', 'Lebanon', 'لبنان', '+961'),
  ('EG', 'Egypt', 'مصر', '+20');

INSERT INTO tbl_Cities (Country_Code, City_ID, City_Name_PL, City_Name_SL) VALUES
  ('QA', 1, 'Doha', 'الدوحة'),
  ('QA', 2, 'Al Rayyan', 'الريان'),
  ('QA', 3, 'Al Wakrah', 'الوكرة'),
  ('QA', 4, 'Al Khor', 'الخور'),
  ('QA', 5, 'Lusail', 'لوسيل'),
  ('SA', 6, 'Riyadh', 'الرياض'),
  ('SA', 7, 'Jeddah', 'جدة'),
  ('AE', 8, 'Dubai', 'دبي'),
  ('AE', 9, 'Abu Dhabi', 'أبوظبي'),
  ('KW', 10, 'Kuwait City', 'مدينة الكويت'),
  ('BH', 11, 'Manama', 'المنامة'),
  ('OM', 12, 'Muscat', 'مسقط'),
  ('SY', 13, 'Damascus', 'دمشق'),
  ('SY', 14, 'Aleppo', 'حلب'),
  ('JO', 15, 'Amman', 'عمّان'),
  ('LB', 16, 'Beirut', 'بيروت'),
  ('EG', 17, 'Cairo', 'القاهرة');
