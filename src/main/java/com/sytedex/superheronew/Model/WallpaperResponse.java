/*
 * Holds a "MaterialWallpaper" list of Category entries; the list stays null when that key is
 * missing from the JSON.
 */
package com.sytedex.superheronew.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class WallpaperResponse implements Serializable {

    @Expose
    @SerializedName("MaterialWallpaper")
    public List<Category> materialWallpapers = null;
}
