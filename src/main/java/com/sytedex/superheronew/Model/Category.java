package com.sytedex.superheronew.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One wallpaper or category entry. isAd marks an ad cell in a wallpaper list; it is UI state, not
 * part of the JSON.
 */
public final class Category implements Serializable {
    public boolean isAd;

    @Expose
    @SerializedName("cid")
    public String categoryId;

    @Expose
    @SerializedName("category_name")
    public String categoryName;

    @Expose
    @SerializedName("category_image")
    public String categoryImage;

    @Expose
    @SerializedName("cat_name")
    public String catName;

    @Expose
    @SerializedName("images")
    public String images;

}
