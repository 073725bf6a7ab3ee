/*
 * Holds one slide of the marketing slider: the image file name that MarketingSliderAdapter loads
 * from its folder, an image URL, and the link opened when the slide is tapped.
 */
package com.CaldeNo.mobile;

public class MarketingSlideClass {
    private String Image_FileName;
    private String Image_URL;
    private String Slider_Link;

    public String getImage_FileName() {
        return Image_FileName;
    }

    public void setImage_FileName(String image_FileName) {
        this.Image_FileName = image_FileName;
    }

    public String getImage_URL() {
        return Image_URL;
    }

    public void setImage_URL(String image_URL) {
        this.Image_URL = image_URL;
    }

    public String getSlider_Link() {
        return Slider_Link;
    }

    public void setSlider_Link(String slider_Link) {
        Slider_Link = slider_Link;
    }
}
