/*
 * Receives push library broadcasts and acts only when a notification is opened. It reads the alert
 * text as a search word, then opens PageActivity with the matching dictionary URL, or MainActivity
 * when the alert is blank. The notification manager is fetched on the first broadcast and kept in
 * a field for later ones. Other actions fall through the switch untouched.
 */
package com.cyvonor.dictionary;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyMsgReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        switch (intent.getAction()){
            case "cn.jpush.android.intent.REGISTRATION":
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                openNotification(context,bundle);
                break;
        }
    }

    /**
     * 打开通知执行操作
     * @param context context
     * @param bundle bundle
     */
    private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String keyWord = bundle.getString("cn.jpush.android.ALERT");
        // 附加字段不是合法 JSON 时不处理
        try {
            JSONObject extrasJson = new JSONObject(extras);
            extrasJson.optString("myKey");
        } catch (Exception e) {
            // Any exception from parsing ends handling here, so no activity is started.
            return;
        }

        if(!keyWord.replaceAll("\\s", "").isEmpty()){
            // Same encoding as the search box, so a notification and a typed search give the same
            // URL.
            keyWord = Uri.encode(keyWord).replace(".", ",");
            Intent page = new Intent(context, PageActivity.class);
            // All notification extras are copied first, and "url" is set afterwards, so it
            // replaces any extra of that name.
            page.putExtras(bundle);
            String url = "http://www.wordsite.example/wap/" + keyWord;
            page.putExtra("url",url);
            // The receiver's context is not an Activity, so a new task flag is needed to start
            // one.
            page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(page);
        }else{
            // A blank alert opens the main screen instead, still carrying the notification extras.
            Intent main = new Intent(context, MainActivity.class);
            main.putExtras(bundle);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(main);
        }
    }
}
