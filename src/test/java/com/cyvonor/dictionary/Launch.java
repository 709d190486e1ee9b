/*
 * Runs the app headless as if tapped in the launcher. When a "word" system property is given, it
 * searches for that word and prints the URL the resulting page loads. The start helper resolves an
 * intent's component class by name, then builds, creates and resumes that activity with the
 * intent.
 */
package com.cyvonor.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app: mvn -q test -Dtest=Launch -Dword=WORD */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static Activity start(Intent intent) throws Exception {
        // The intent must name a component, or getComponent returns null and this throws.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity main = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (System.getProperty("word") != null) {
            EditText search = main.findViewById(R.id.search);
            search.setText(System.getProperty("word"));
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Under Robolectric the search only records the intent it starts, so the page has to
            // be built by hand to see what it loads.
            Activity page = start(shadowOf(main).getNextStartedActivity());
            // PageActivity's content view is its web view, so that view is the first child of the
            // content frame.
            ViewGroup content = page.findViewById(android.R.id.content);
            System.out.println(shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        }
    }
}
