/*
 * Gson target for a response body whose "MaterialWallpaper" JSON array is read into a list of
 * Category entries.
 */
package com.sytedex.superheronew.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class WallpaperListResponse implements Serializable {
    @Expose
    @SerializedName("MaterialWallpaper")
    public List<Category> materialWallpapers;
}
