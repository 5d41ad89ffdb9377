/*
 * Shows the image stored as test.jpg at the external storage root. It extends AppCompatActivity
 * directly, so BaseActivity's setup does not apply here.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class PreViewActivity extends AppCompatActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view);
        MyApplication.getInstance().addActivity(this);
        loadImage();
    }

    private void loadImage() {
        String path = Environment.getExternalStorageDirectory().getPath() + "/test.jpg";
        imageView = (ImageView) findViewById(R.id.imageView);
        // decodeFile returns null when the file is missing or cannot be decoded, which leaves the
        // ImageView empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
