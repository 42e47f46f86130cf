/*
 * Launches every launcher entry the manifest declares through Start.launchAll. It then checks that
 * exactly the main screen and the calculator screen open, and that each one holds its expected
 * views.
 */
package com.quarira.pubg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void eachLauncherEntryOpensItsScreenWithItsViews() throws Exception {
        List<Activity> screens = Start.launchAll();
        Set<Class<?>> opened = new HashSet<>();
        for (Activity screen : screens) {
            opened.add(screen.getClass());
            // A MainActivity is checked for its request form, its status text and its ad
            // container. Any other screen is checked for the calculator's fields, buttons and ad
            // view.
            int[] views = screen instanceof MainActivity
                    ? new int[]{R.id.edt_name, R.id.kc, R.id.vang, R.id.theluc, R.id.tv_status, R.id.hack, R.id.adContainer}
                    : new int[]{R.id.edt_diamond, R.id.edt_usd, R.id.btn1, R.id.btn2, R.id.adview};
            for (int id : views)
                assertNotNull(screen.findViewById(id));
        }
        assertEquals(Set.of(MainActivity.class, CalCulatorActivity.class), opened);
        // The size check catches a screen that was launched twice, which the set of classes alone
        // would hide.
        assertEquals(2, screens.size());
    }
}
