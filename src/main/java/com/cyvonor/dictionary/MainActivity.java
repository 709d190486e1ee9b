/*
 * Lets the user type a word into the search box and, on the keyboard's search action, opens
 * PageActivity with a dictionary page URL built from that word. onCreate sets the layout, starts
 * the push library, then wires the editor listener. The listener must be wired after
 * setContentView, or findViewById would not find the box.
 */
package com.cyvonor.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

public class MainActivity extends AppCompatActivity implements TextView.OnEditorActionListener {

    //搜索框
    private EditText mActionSearchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        JPushInterface.init(this);

        initView();
    }

    public void initView(){
        mActionSearchEditText = findViewById(R.id.search);
        mActionSearchEditText.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            String keyWord = mActionSearchEditText.getText().toString();
            // A keyword made only of whitespace is not searched; the box is cleared instead.
            if(!keyWord.replaceAll("\\s", "").isEmpty()){
                // Uri.encode leaves dots as they are, so they are swapped for commas afterwards;
                // for example "a b." becomes "a%20b,".
                keyWord = Uri.encode(keyWord).replace(".", ",");
                String url = "http://www.wordsite.example/wap/" + keyWord;
                Intent page = new Intent();
                page.setClass(MainActivity.this, PageActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url",url);
                page.putExtras(bundle);
                startActivity(page);
            }else{
                mActionSearchEditText.setText("");
            }
        }
        // True is returned for every action id, so the editor event is always consumed.
        return  true;
    }
}
