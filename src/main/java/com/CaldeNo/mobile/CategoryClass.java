package com.CaldeNo.mobile;

/**
 * One active car category of the home grid, as read from tbl_CarsCategories. The name is the one
 * of the current language.
 */
public class CategoryClass {
    private long catID = 0;
    private String catName = "";
    private String theme = "";
    private String imageFileName = "";

    public long getCatID() {
        return catID;
    }

    public void setCatID(long catID) {
        this.catID = catID;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
