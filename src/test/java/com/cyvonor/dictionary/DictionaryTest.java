/*
 * Robolectric tests that work the search box and a notification-opened broadcast, then check which
 * activity would start next, and with what URL and flags. Both search and push act on the app and
 * then read the next started intent from the shadow application. That intent is null when nothing
 * was started.
 */
package com.cyvonor.dictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * Expected page for "e.g. apple": the periods become commas and the space is percent-encoded
     * as %20.
     */
    static final String URL = "http://www.wordsite.example/wap/e,g,%20apple";
    Application app = RuntimeEnvironment.getApplication();

    Intent search(String word) {
        EditText box = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The box must also be left holding the trimmed word, so a blank entry leaves it empty.
        assertEquals(word.trim(), box.getText().toString());
        return shadowOf(app).getNextStartedActivity();
    }

    Intent push(String extra, String alert) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra).putExtra("cn.jpush.android.ALERT", alert));
        // The broadcast is delivered on the main looper, so the looper has to be idled before any
        // resulting activity start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void searchedWordLoadsItsPage() {
        // Feeds the intent from the search into a real PageActivity, which confirms the URL
        // reaches the web view.
        PageActivity page = Robolectric.buildActivity(PageActivity.class, search("e.g. apple")).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals(URL, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void blankSearchClearsTheBoxAndOpensNothing() {
        assertNull(search(" \t "));
    }

    @Test
    public void openedNotificationOpensTheWordsPageInANewTask() {
        Intent page = push("{}", "e.g. apple");
        assertEquals(PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(URL, page.getStringExtra("url"));
        // Comparing getFlags with assertEquals requires NEW_TASK to be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, page.getFlags());
    }

    @Test
    public void blankAlertOpensTheMainScreenInANewTask() {
        Intent main = push("{}", " ");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
    }

    @Test
    public void extrasThatAreNotJsonOpenNothing() {
        // A non-JSON extra must start nothing, even though the alert holds a usable word.
        assertNull(push("not json", "apple"));
    }
}
