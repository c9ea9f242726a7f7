-- Builds src/main/assets/appdb.db (the file that ships):
--   rm -f src/main/assets/appdb.db && sqlite3 src/main/assets/appdb.db < src/main/db/appdb.sql
-- Columns are those model/ThemeModel.Fillby reads. ImageBgID -1 means no background image.
-- Which themes are free is decided by helper/SettingsHelper (IDs 1 and 2); 3 and 4 need the
-- full version. The preview images are drawable/theme_img_<ID>.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE theme_DataBase (
    ID INTEGER PRIMARY KEY,
    Name TEXT,
    NamePr TEXT,
    ImageBgID INTEGER,
    ColorLevel0 TEXT,
    ColorLevel1 TEXT,
    ColorLevel2 TEXT,
    ColorLevel3 TEXT,
    ColorLevel5 TEXT,
    TabColor TEXT,
    ColorLevelStroke0 TEXT,
    ColorLevelStroke1 TEXT,
    ColorLevelStroke2 TEXT,
    ColorLevelStroke3 TEXT,
    StrokeWidth0 INTEGER,
    StrokeWidth1 INTEGER,
    StrokeWidth2 INTEGER,
    StrokeWidth3 INTEGER,
    LabelColor TEXT,
    LabelFontPath TEXT,
    LabelTextSize REAL,
    LabelColorSmall TEXT,
    LabelFontSmallPath TEXT,
    LabelTextSizeSmall REAL,
    IconColor TEXT,
    IconOnColor TEXT,
    SelectorColor TEXT,
    PopupColor TEXT,
    PopupOffColor TEXT,
    PopupFontPath TEXT,
    PopupTextSize REAL,
    PopupTextColor TEXT,
    PackageName TEXT
);

-- 1: the default theme (the same values as the ThemeModel constructor).
INSERT INTO theme_DataBase VALUES (1, 'Default', 'پیشفرض', -1,
    '#FFCACFD2', '#FFFAFBFD', '#FFCACFD2', '#FFFAFBFD', '#FFCACFD2', '#FFCACFD2',
    '#00AAAAAA', '#00AAAAAA', '#00AAAAAA', '#00AAAAAA', 0, 0, 0, 0,
    '#232323', 'font/Yekan.ttf', 22, '#232323', 'font/Yekan.ttf', 10,
    '#232323', '#3b60ca', '#929292',
    '#3b60ca', '#7a8fcb', 'font/Yekan.ttf', 30, '#FFFFFF', 'all');

-- 2: dark, light labels.
INSERT INTO theme_DataBase VALUES (2, 'Dark', 'تیره', -1,
    '#FF263238', '#FF37474F', '#FF263238', '#FF37474F', '#FF263238', '#FF263238',
    '#00AAAAAA', '#00AAAAAA', '#00AAAAAA', '#00AAAAAA', 0, 0, 0, 0,
    '#FFFFFF', 'font/Yekan.ttf', 22, '#B0BEC5', 'font/Yekan.ttf', 10,
    '#FFFFFF', '#4FC3F7', '#78909C',
    '#0288D1', '#4F9FCB', 'font/Yekan.ttf', 30, '#FFFFFF', 'all');

-- 3: light blue, dark blue labels.
INSERT INTO theme_DataBase VALUES (3, 'Ocean', 'اقیانوس', -1,
    '#FFBBDEFB', '#FFE3F2FD', '#FFBBDEFB', '#FFE3F2FD', '#FFBBDEFB', '#FFBBDEFB',
    '#FF90CAF9', '#FF90CAF9', '#FF90CAF9', '#FF90CAF9', 1, 1, 1, 1,
    '#0D47A1', 'font/Yekan.ttf', 22, '#1565C0', 'font/Yekan.ttf', 10,
    '#0D47A1', '#E65100', '#64B5F6',
    '#1565C0', '#5E92F3', 'font/Yekan.ttf', 30, '#FFFFFF', 'all');

-- 4: light pink, dark red labels.
INSERT INTO theme_DataBase VALUES (4, 'Rose', 'رز', -1,
    '#FFF8BBD0', '#FFFCE4EC', '#FFF8BBD0', '#FFFCE4EC', '#FFF8BBD0', '#FFF8BBD0',
    '#FFF48FB1', '#FFF48FB1', '#FFF48FB1', '#FFF48FB1', 1, 1, 1, 1,
    '#880E4F', 'font/Yekan.ttf', 22, '#AD1457', 'font/Yekan.ttf', 10,
    '#880E4F', '#1B5E20', '#F06292',
    '#C2185B', '#E35D8B', 'font/Yekan.ttf', 30, '#FFFFFF', 'all');
