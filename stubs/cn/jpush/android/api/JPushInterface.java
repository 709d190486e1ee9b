// Stand-in for the JPush Android SDK, which no registry here serves: init reaches no push server.
// On a phone the SDK hands pushes to MyMsgReceiver as broadcasts; here a test sends them.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }
}
