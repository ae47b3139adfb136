/*
 * Binds a list of Category items into RecyclerView cells, each showing the category name in the
 * Museo typeface and an image Glide loads from imageBaseUrl plus the item's categoryImage. Tapping
 * a cell opens CategoryImageActivity with that category's name, image path and id as extras. The
 * caller's list is stored as is, so getItemCount and every bind read it directly.
 */
package com.sytedex.superheronew.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.sytedex.superheronew.Activity.CategoryImageActivity;
import com.sytedex.superheronew.Utils.AppUtils;
import com.sytedex.superheronew.Model.Category;
import com.superhero.wallpaper.live.marvel.pubg.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<Category> items;
    public Context context;
    public String imageBaseUrl;
    /**
     * Placeholder colours shown while an image loads. The colour is picked by position modulo the
     * array length, so position 7 gives 7 % 5 = 2, which is color3.
     */
    private int colors[] = { R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, };


    /**
     * imageBaseUrl is prefixed verbatim to every categoryImage, so any separator the paths need
     * must already be part of it.
     */
    public CategoryAdapter(List<Category> items, Context context,String imageBaseUrl) {
        this.items = items;
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_adapter_list, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {

        CategoryViewHolder holder = (CategoryViewHolder) baseHolder;

        holder.title.setTypeface(AppUtils.loadMuseoTypeface(context));
        holder.title.setText(items.get(position).categoryName);


        // AUTOMATIC lets Glide choose what to cache on disk, and fitCenter keeps the whole image
        // inside the KenBurnsView. Calling into() on a recycled view replaces that view's earlier
        // request.
        Glide.with(context).load(imageBaseUrl + items.get(position).categoryImage).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).placeholder(colors[position % colors.length]).fitCenter()).into(holder.image);




        // A new listener is set on every bind, replacing the old one, so a recycled cell opens the
        // item it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryImageActivity.class);
                // These extra keys must match the keys the receiving activity reads, so renaming
                // one here means renaming it there too.
                intent.putExtra("Cat_Name", items.get(position).categoryName);
                intent.putExtra("Cat_img_string", items.get(position).categoryImage);
                intent.putExtra("cat_id", items.get(position).categoryId);
                context.startActivity(intent);
            }
        });




    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the three child views once per inflated cat_adapter_list cell, so each bind reuses
     * them without calling findViewById again.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout container;
        KenBurnsView image;


        public CategoryViewHolder(View itemView) {
            super(itemView);



            title = (TextView) itemView.findViewById(R.id.tv_cat);
            container = (RelativeLayout) itemView.findViewById(R.id.ll_main);
            image = (KenBurnsView) itemView.findViewById(R.id.iv_mainn);


        }
    }

}
