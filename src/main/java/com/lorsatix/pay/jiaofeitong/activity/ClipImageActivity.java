/*
 * Lets the user crop the image whose Uri arrives as the intent data, and returns the crop as a
 * JPEG file Uri. The "type" extra, 1 by default, picks which of two ClipViewLayout views is shown
 * and used. onResume loads the image into that view, and clipAndSave reads the crop back from the
 * same one. On OK the crop is written to the cache directory and set as the result data before the
 * screen finishes.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.view.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片裁剪界面
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {

	/** 自定义裁剪的View */
	private ClipViewLayout clipLayoutFirst,clipLayoutSecond;

	private ImageView backImage;
	private TextView cancelText, okText;

	/**
	 * 1 selects clipLayoutFirst; any other value selects clipLayoutSecond.
	 */
	private int imageType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip_image);
		MyApplication.getInstance().addActivity(this);
		imageType = getIntent().getIntExtra("type",1);

		initViews();

		initStatusBar2();
	}

	public void initViews(){
		clipLayoutFirst = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
		clipLayoutSecond = (ClipViewLayout) findViewById(R.id.clipViewLayout2);
		backImage = (ImageView) findViewById(R.id.iv_back);
		cancelText = (TextView) findViewById(R.id.btn_cancel);
		okText = (TextView) findViewById(R.id.bt_ok);

		backImage.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		okText.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.info("ClipImageActivity","image uri: " + getIntent().getData());
		// Runs on every resume, so the image is reloaded into the chosen layout each time the
		// screen returns to the foreground.
		if(imageType == 1){
			clipLayoutFirst.setVisibility(View.VISIBLE);
			clipLayoutSecond.setVisibility(View.GONE);
			clipLayoutFirst.setImageSrc(getIntent().getData());
		}else{
			clipLayoutSecond.setVisibility(View.VISIBLE);
			clipLayoutFirst.setVisibility(View.GONE);
			clipLayoutSecond.setImageSrc(getIntent().getData());
		}

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.bt_ok:
			clipAndSave();
			break;
		}
	}

	/**
	 * 裁切图片并保存
	 */
	private void clipAndSave()
	{
		Bitmap zoomedCropBitmap = null;
		if(imageType == 1){
			zoomedCropBitmap = clipLayoutFirst.clip();
		}else{
			zoomedCropBitmap = clipLayoutSecond.clip();
		}
		// A null crop is only logged; the screen stays open and the user can press OK again.
		if (zoomedCropBitmap == null)
		{
			DebugLog.error("android", "zoomedCropBitmap == null");
			return;
		}
		// The timestamp in the name gives each crop its own file in the app's cache directory.
		Uri mSaveUri = Uri.fromFile(new File(getCacheDir(), "cropped_"
				+ System.currentTimeMillis() + ".jpg"));
		if (mSaveUri != null)
		{
			OutputStream outputStream = null;
			try
			{
				// If opening the stream fails, the error is logged and the screen stays open
				// without returning a result.
				outputStream = getContentResolver().openOutputStream(mSaveUri);
				if (outputStream != null)
				{
					// Quality 90 gives a smaller file than the maximum setting.
					zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90,
							outputStream);
				}
			} catch (IOException ex)
			{
				Log.e("android", "Cannot open file: " + mSaveUri, ex);
				return;
			} finally
			{
				if (outputStream != null)
				{
					try
					{
						outputStream.close();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
			// The caller finds the saved file through the data Uri of the result.
			Intent result = new Intent();
			result.setData(mSaveUri);
			setResult(RESULT_OK, result);
			finish();
		}
	}


}
