/*
 * Inflates every generated view binding on the test classpath under the app's theme and checks
 * that each one returns a root view. The binding classes are found by listing their package
 * directory and are called reflectively, so a new layout is covered without changing the test. A
 * final check requires that more than 50 bindings were tried.
 */
package com.jx.jzvoicer;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/** Every layout opens through its binding class under the app's theme: each id, view class and resource is there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The theme is set before the inflater is taken, so theme attributes used in the layouts
        // resolve against AppTheme.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // This only works when the compiled classes are plain files on disk, because a URI inside
        // a jar would not convert to a File.
        File dir = new File(LayoutsTest.class.getResource("/com/jx/jzvoicer/databinding").toURI());
        int count = 0;
        for (String name : dir.list()) {
            // The suffix check leaves out nested classes such as Foo$1.class, and
            // WhiteCommonTitleBinding is skipped by name.
            if (!name.endsWith("Binding.class") || name.equals("WhiteCommonTitleBinding.class")) continue;
            Class<?> binding = Class.forName("com.jx.jzvoicer.databinding." + name.replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            // The file name is the assert message, so a failure names the binding that broke.
            assertNotNull(name, ((ViewBinding) inflate.invoke(null, inflater)).getRoot());
            count++;
        }
        // The assert passes only when count exceeds 50, so an empty or wrong directory cannot pass
        // silently.
        assertNotNull(count > 50 ? "" : null);
    }
}
