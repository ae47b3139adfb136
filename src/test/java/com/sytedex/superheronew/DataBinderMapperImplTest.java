/*
 * Checks that the app's DataBinderMapperImpl binds a root view only when its tag matches the
 * requested layout. An unknown layout (progress) gives null. An untagged root must fail with a
 * RuntimeException that is not an IllegalArgumentException. A root tagged for another layout must
 * fail with an IllegalArgumentException.
 */
package com.sytedex.superheronew;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.View;

import com.superhero.wallpaper.live.marvel.pubg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void refusesAViewWithoutTheLayoutsTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        assertNull(mapper.getDataBinder(null, view, R.layout.progress));
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("untagged view bound");
        } catch (IllegalArgumentException e) {
            fail("wrong error for an untagged view");
        } catch (RuntimeException expected) {
        }
        // This is the "layout/<name>_0" form that ViewDataBinding.mapView matches, but it names
        // content_main while activity_main is requested.
        view.setTag("layout/content_main_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("wrongly tagged view bound");
        } catch (IllegalArgumentException expected) {
        }
    }
}
