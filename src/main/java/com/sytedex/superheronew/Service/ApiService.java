/*
 * Declares two GET calls to the same api.php path under the base URL. getWallpapers adds a cat_id
 * query, for example api.php?cat_id=5.
 */
package com.sytedex.superheronew.Service;

import com.sytedex.superheronew.Model.WallpaperListResponse;
import com.sytedex.superheronew.Model.WallpaperResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {



    @GET("api.php")
    Call<WallpaperResponse> getCategories();


    @GET("api.php")
    Call<WallpaperListResponse> getWallpapers(@Query("cat_id") String catId);



}
