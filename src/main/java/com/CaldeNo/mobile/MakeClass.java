/*
 * Holds one vehicle make row: its id, display name, listing count and logo file name. MakesAdapter
 * treats makeID 0 as the "all makes" entry, which shows a bundled image and opens the full list.
 * Fields default to 0 or an empty string.
 */
package com.CaldeNo.mobile;

public class MakeClass {
    private long makeID = 0;
    private String makeName = "";
    private int makeCount = 0;
    private String imageFileName = "";

    public long getMakeID() {
        return makeID;
    }

    public void setMakeID(long makeID) {
        this.makeID = makeID;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public int getMakeCount() {
        return makeCount;
    }

    public void setMakeCount(int makeCount) {
        this.makeCount = makeCount;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
