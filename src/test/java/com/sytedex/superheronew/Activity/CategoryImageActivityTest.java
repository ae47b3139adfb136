/*
 * Opens the category grid with the name Heroes and id 1, waits for its list, and checks the title,
 * the cell count with its ad cell, span sizes, the tap that opens the viewer and the back button.
 * A second test counts cells with the ads flag set each way.
 */
package com.sytedex.superheronew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.superhero.wallpaper.live.marvel.pubg.R;
import com.sytedex.superheronew.Host;
import com.sytedex.superheronew.Utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryImageActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Builds the activity with the two extras it reads and blocks until the adapter exists, which
     * happens only after the list arrives.
     */
    private CategoryImageActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryImageActivity.class)
                .putExtra("Cat_Name", "Heroes").putExtra("cat_id", "1");
        final CategoryImageActivity activity = Robolectric.buildActivity(CategoryImageActivity.class, intent).setup().get();
        Host.waitFor(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void gridShowsTheCategoryWithAnAdCellBeforeTheNinthWallpaper() throws Exception {
        CategoryImageActivity activity = open();
        assertEquals("Heroes", ((TextView) activity.findViewById(R.id.tv_title_cat)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        // 11 cells: the 10 wallpapers the second test counts, plus one ad cell. The ad sits at
        // position 8, view type 2, so the ninth wallpaper, heroes09.png, moves to index 9.
        assertEquals(11, activity.adapter.getItemCount());
        assertEquals("heroes01.png", activity.jsonCategoryItemList.get(0).images);
        assertEquals(2, activity.adapter.getItemViewType(8));
        assertEquals("heroes09.png", activity.jsonCategoryItemList.get(9).images);

        // The ad cell takes 2 spans, and a wallpaper takes 1.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(8));

        // Position 0 is laid out by setup, so its view holder exists; tapping its image starts
        // ShowWallpaper with POS 0 and the whole 11-entry list, ad included.
        RecyclerView.ViewHolder first = activity.recyclerView.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.img).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWallpaper.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("POS", -1));
        assertEquals(11, ((List<?>) viewer.getSerializableExtra("AllWallpaper")).size());

        activity.findViewById(R.id.image_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdCellsWithAdsOffOrOffline() throws Exception {
        // With the flag false the grid holds only the 10 wallpapers, and with the flag true and
        // the host offline it holds the same 10.
        PreferenceManager.setAdsDisabled(false);
        assertEquals(10, open().adapter.getItemCount());

        PreferenceManager.setAdsDisabled(true);
        Host.offline();
        assertEquals(10, open().adapter.getItemCount());
    }
}
