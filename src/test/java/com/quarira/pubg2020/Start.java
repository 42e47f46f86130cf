/*
 * launchAll resolves a MAIN/LAUNCHER intent limited to this package and fully sets up each
 * matching activity. It returns the activities in the order the package manager listed them, and
 * LauncherTest reuses it. The start test walks each screen's content tree depth-first and prints
 * the resource name of every visible view that has an id, adding the text and hint for text views.
 */
package com.quarira.pubg2020;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (not part of the test run): asks the package manager for the manifest's launcher
 * entries, as a phone's launcher does, launches each one under Robolectric and prints what each
 * screen shows. Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static List<Activity> launchAll() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> screens = new ArrayList<>();
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // The resolved class name is loaded by reflection and must be an Activity subclass, or
            // asSubclass throws ClassCastException.
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // Each activity gets its own copy of the launcher intent, made explicit with that
            // activity's component, so it starts as if it had been tapped in a launcher.
            screens.add(Robolectric.buildActivity(type, new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup().get());
        }
        return screens;
    }

    @Test
    public void start() throws Exception {
        for (Activity screen : launchAll()) {
            System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
            print(screen.findViewById(android.R.id.content));
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children, because the recursion
        // below never runs after this return.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Views without an id, and the content root itself, print no line, but their children are
        // still visited.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String line = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // The hint part is appended only when a hint is set.
                line += ": \"" + text.getText() + "\"" + (text.getHint() != null ? " (hint \"" + text.getHint() + "\")" : "");
            }
            System.out.println("  " + line);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
