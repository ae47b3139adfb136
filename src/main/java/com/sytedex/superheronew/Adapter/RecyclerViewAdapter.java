/*
 * Shows wallpapers and inline native ads from one list of Category items, choosing each cell's
 * type from the item's isAd flag. Image cells are sized from the screen, load a picture from the
 * URL returned by the native getBaseAPIJNI plus the item's images path, and open ShowWallpaper
 * with the whole list and the tapped position. Ad cells get a container of the same height, which
 * AdManager fills. A position plays a fall-down animation the first time it is bound, tracked by
 * two counters.
 */
package com.sytedex.superheronew.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sytedex.superheronew.Activity.ShowWallpaper;
import com.sytedex.superheronew.Utils.AdManager;
import com.sytedex.superheronew.Model.Category;
import com.superhero.wallpaper.live.marvel.pubg.R;

import java.io.Serializable;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind,
     * and scrolling back to positions already seen does not replay the animation.
     */
    int lastPosition = -1;
    int previousPosition = -1;
    List<Category> items;
    Context context;
    private int colors[] = { R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, };
    // Loads the 'native-lib' library that implements getBaseAPIJNI().
    static {
        System.loadLibrary("native-lib");
    }

    public RecyclerViewAdapter(List<Category> items, Context context) {
        this.items = items;
        this.context = context;
    }

    // Create new views
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns 0 for wallpapers and 2 for ads.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_image_list, parent, false);
                return new ImageViewHolder(view);
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout, parent, false);
                return new AdViewHolder(view);
            }

        }

        return null;

    }


    // Replace the contents of views
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {

        // The cast holds for both cell types because AdViewHolder extends ImageViewHolder.
        ImageViewHolder holder = (ImageViewHolder) baseHolder;

        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }

        // previousPosition starts at -1 like lastPosition and is set to the same position at the
        // same time, so this check passes or fails together with the one above.
        if (position > previousPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
            holder.itemView.startAnimation(animation);
            previousPosition = position;
        }



        switch (holder.getItemViewType()) {
            case 0: {
                // getWidth and getHeight return pixels. On a 1080 x 1920 display the image becomes
                // 1080 / 2 = 540 wide and 1920 / 2 - 15 = 945 tall.
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                holder.image.getLayoutParams().height = (height / 2) - 15;
                holder.image.getLayoutParams().width = (width / 2);

                // The base URL and the images path are joined directly. centerCrop fills the
                // fixed-size view, and the placeholder colour cycles by position modulo five.
                Glide.with(context).load(getBaseAPIJNI()+items.get(position).images).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).placeholder(colors[position % colors.length]).centerCrop()).into(holder.image);


                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShowWallpaper.class);
                        // The cast requires the list object to implement Serializable. Ad entries
                        // travel with it, so POS indexes the same list this adapter shows.
                        intent.putExtra("POS", position);
                        intent.putExtra("AllWallpaper", (Serializable) items);
                        intent.putExtra("base_url", getBaseAPIJNI());
                        context.startActivity(intent);
                    }
                });

                break;
            }





            case 2: {
                // Only holders created by the case-2 branch of onCreateViewHolder are
                // AdViewHolders, so this cast matches viewType 2.
                AdViewHolder vh = (AdViewHolder) holder;
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int height = display.getHeight();

                // Uses the same half-height-minus-15 as the image cells.
                vh.adContainer.getLayoutParams().height=(height/2) - 15;

                // Runs on every bind, including a rebind of a recycled ad cell.
                AdManager.showNativeAd(context, vh.adContainer);
                break;
            }
        }

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Returns only 0 or 2, which are exactly the values onCreateViewHolder handles.
     */
    @Override
    public final int getItemViewType(int position) {
        // An ad item is shown as an ad cell instead of an image.
        if (items.get(position).isAd == false)
            return 0;
        else
            return 2;
    }


    /**
     * Base holder for both cell types, which lets onBindViewHolder cast every holder to it.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img);
        }
    }



    /**
     * Adds the native ad container, found by its id in ad_layout, on top of the inherited image
     * lookup.
     */
    public final class AdViewHolder extends ImageViewHolder {
        public LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);

            this.adContainer = (LinearLayout) itemView.findViewById(R.id.linearNative);
        }
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native static String getBaseAPIJNI();

}
