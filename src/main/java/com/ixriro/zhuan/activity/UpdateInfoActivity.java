/*
 * Lets the user edit their profile and avatar. Stored values are loaded from shared preferences
 * into edit fields. The title's submit button copies the fields into members and sends them as a
 * GET query through OkHttpUtil, and a "1" status writes the same values back to preferences.
 * Tapping the avatar row opens a popup for camera or gallery, and onActivityResult chains each
 * result into a 150x150 crop whose bitmap is Base64-encoded and posted as a form. Network
 * callbacks run off the main thread and report only through mHandler codes 2, 3 and 6, which show
 * toasts, update the avatar or finish the activity.
 */
package com.ixriro.zhuan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.bean.Photo;
import com.ixriro.zhuan.bean.UserInfo;
import com.ixriro.zhuan.utils.CommonUtil;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.ixriro.zhuan.utils.Utils;
import com.ixriro.zhuan.widget.CircleImageView;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class UpdateInfoActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	private EditText update_nice;
	private EditText update_qq;
	private EditText update_zfb;
	private EditText update_phone;

	/**
	 * Snapshots of the edit fields taken by SubmitInfo; the worker thread builds the query from
	 * them and the response callback saves these same values, so they must stay unchanged until
	 * the response arrives.
	 */
	private String nice;
	private String qq;
	private String zfb;
	private String phone;
	private String email;
	/**
	 * Device identifier from Utils.getImei, sent as the imsi query parameter.
	 */
	private String imim;
	private int type;

	/**
	 * Values loaded from preferences in onCreate; name is also the upload's name form field and
	 * part of the avatar file name.
	 */
	private String name;
	private String nickName;
	private String s_qq;
	private String s_phone;
	private String alipay;
	private String tximg;
	/**
	 * Base64 text of the cropped avatar JPEG, set by sendImage before the upload thread reads it.
	 */
	private String img;
	private String yname;
	private CircleImageView pphoto;

	private PopupWindow popupWindow;
	private View popupWindowView;
	private Button confirmButton, cancleButton;
	private RelativeLayout update_tx;
	/**
	 * File named in showPopu; the cropped avatar is written here, so showPopu must have run before
	 * a crop result arrives.
	 */
	private File cameraFile;
	private static final int INTENT_CAMERA = 1;
	private static final int INTENT_PICTURE = 2;
	private static final int INTENT_CROP = 3;
	private static String IMAGE_FILE_LOCATION = null;
	private String title = "";
	/**
	 * Last cropped bitmap, kept so the handler can show it once the server confirms the upload.
	 */
	private Bitmap bm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updateinfo);
		imim = Utils.getImei(this);// 获取手机唯一识别码
		// Every profile value defaults to an empty string when the preference is absent.
		name = SharePerUtils.getString(this, "userName", "");
		nickName = SharePerUtils.getString(this,
				"nickName", "");
		s_qq = SharePerUtils.getString(this, "qq", "");
		s_phone = SharePerUtils.getString(this, "phone",
				"");
		alipay = SharePerUtils.getString(this, "alipay",
				"");
		tximg = SharePerUtils.getString(this,
				"tximg", "");
		initView();
	}

	private void initView() {
		new TitleBuilder(this).setTitleText("更改信息")
				.setLeftImage(R.drawable.leftarrow)
				.setRightImage(R.drawable.e_submit)
				.setLeftOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						UpdateInfoActivity.this.finish2Activity();
					}
				}).setRightOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						SubmitInfo();
					}
				}).build();
		pphoto = (CircleImageView) findViewById(R.id.pphoto);
		update_nice = (EditText) findViewById(R.id.update_nice);
		update_phone = (EditText) findViewById(R.id.update_phone);
		update_qq = (EditText) findViewById(R.id.update_qq);
		update_zfb = (EditText) findViewById(R.id.update_zfb);
		update_tx = (RelativeLayout) findViewById(R.id.update_tx);
		update_tx.setOnClickListener(this);
		// Falls back to the login name when the stored nickname is empty or the literal text
		// "null", e.g. nickName "null" and name "abc" shows "abc".
		if (nickName != null && !nickName.equals("") && !nickName.equals("null")) {
			update_nice.setText(nickName);
		} else {
			update_nice.setText(name);
		}
		// The literal string "null" is treated as absent and shown as an empty field.
		if (s_phone != null && !s_phone.equals("null")) {
			update_phone.setText(s_phone);
		} else {
			update_phone.setText("");
		}
		if (s_qq != null && !s_qq.equals("null")) {
			update_qq.setText(s_qq);
		} else {
			update_qq.setText("");
		}
		if (alipay != null && !alipay.equals("null")) {
			update_zfb.setText(alipay);
		} else {
			update_zfb.setText("");
		}
		imageLoader.displayImage(tximg, pphoto);

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Handles the avatar row and the popup's three buttons, because showPopu registers this
		// activity as their listener; pz starts the camera and confirmButton the gallery picker.
		switch (v.getId()) {
		case R.id.update_tx:// 修改头像
			showPopu();
			break;
		case R.id.pz:
			Intent intentFromCapture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intentFromCapture, INTENT_CAMERA);
			// Each picker's result returns through onActivityResult under its request code.
			popupWindow.dismiss();
			break;
		case R.id.confirmButton:
			Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
			// 判断类型
			intentFromGallery.setType("image/*");
			startActivityForResult(intentFromGallery, INTENT_PICTURE);
			popupWindow.dismiss();
			break;
		case R.id.cancleButton:
			popupWindow.dismiss();
			break;
		}
	}

	/**
	 * Reads the fields on the UI thread before starting the worker, so the worker never touches
	 * views.
	 */
	private void SubmitInfo() {
		nice = update_nice.getText().toString();
		qq = update_qq.getText().toString();
		zfb = update_zfb.getText().toString();
		phone = update_phone.getText().toString();
		UpdateThread up = new UpdateThread();
		Thread uptd = new Thread(up);
		uptd.start();
	}

	// 弹出popu
	private void showPopu() {

		// Without external storage the popup is not shown and no avatar file is prepared.
		if (!CommonUtil.isExitsSdcard()) {
			Toast.makeText(this, "SD卡不存在，不能更改头像",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// A random number from 0 to 19999, the login name and the current milliseconds make the
		// name distinct per call, e.g. 42 + "abc" + millis + ".jpg"; IMAGE_FILE_LOCATION is null,
		// so getExternalFilesDir gives the app's top-level external files directory.
		int random = new Random().nextInt(20000);// 获取随机数；

		cameraFile = new File(getExternalFilesDir(IMAGE_FILE_LOCATION),
				random + name + System.currentTimeMillis() + ".jpg");

		if (cameraFile != null || cameraFile.exists()) {

		} else {
			cameraFile.getParentFile().mkdirs();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupWindowView = inflater.inflate(R.layout.popupwindow, null);
		// Full-width popup; the final true makes it focusable so it receives key events.
		popupWindow = new PopupWindow(popupWindowView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so touches outside the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 动画效果
		popupWindow.setAnimationStyle(R.style.popupAnimation);
		confirmButton = (Button) popupWindowView
				.findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(this);
		cancleButton = (Button) popupWindowView.findViewById(R.id.cancleButton);
		Button pz = (Button) popupWindowView.findViewById(R.id.pz);
		pz.setOnClickListener(this);
		cancleButton.setOnClickListener(this);
		popupWindow.showAtLocation(confirmButton, Gravity.CENTER, 0, 0);
		// 点击弹出视图时关闭
		popupWindowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

	}

	/**
	 * Launches the system crop activity with a 1:1 aspect and 150x150 output; return-data makes
	 * the cropped bitmap come back in the result's "data" extra, read by the INTENT_CROP branch.
	 */
	private void startImageZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, INTENT_CROP);
	}

	/**
	 * Writes the bitmap as an 80-quality JPEG to one fixed file under external storage,
	 * overwriting it on each call, and returns its file Uri, or null after a write error.
	 */
	private Uri saveUrl(Bitmap bm_r) {
		File dirFile = new File(Environment.getExternalStorageDirectory()
				+ "/com.ezhuan");
		Uri uri = null;
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		File photoFile = new File(dirFile.getAbsolutePath() + "/eza.jpg");
		try {
			FileOutputStream fos = new FileOutputStream(photoFile);
			bm_r.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
			fos.close();
			uri = Uri.fromFile(photoFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uri;
	}

	/**
	 * Decodes the picked image from its content Uri and re-saves it through saveUrl, so the crop
	 * receives a plain file Uri; returns null if the stream cannot be opened.
	 */
	private Uri convertUri(Uri uri) {
		InputStream is;
		Uri uri_r = null;
		try {
			is = this.getContentResolver().openInputStream(uri);
			Bitmap bm_r = BitmapFactory.decodeStream(is);
			is.close();
			uri_r = saveUrl(bm_r);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uri_r;
	}

	/**
	 * Writes the bitmap as an 80-quality JPEG into the given file and returns that same File
	 * whether or not the write worked.
	 */
	public File saveJPGE_After(Bitmap bitmap, File file) {


		try {
			FileOutputStream out = new FileOutputStream(file);
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
				out.flush();
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bm_r = null;
		Uri uri = null;
		if (requestCode == INTENT_CAMERA) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// With no output location given, the camera returns a small thumbnail bitmap
					// in the "data" extra.
					bm_r = bundle.getParcelable("data");
					uri = saveUrl(bm_r);
					startImageZoom(uri);
				}
			}
		} else if (requestCode == INTENT_PICTURE) {
			if (data != null) {
				Uri oldDataUri = data.getData();
				uri = convertUri(oldDataUri);
				startImageZoom(uri);
			}
		} else if (requestCode == INTENT_CROP) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// The cropped bitmap is kept in bm for the handler to display after a
					// successful upload.
					bm = bundle.getParcelable("data");
					saveJPGE_After(bm, cameraFile);
					sendImage(bm);
				}
			}
		}
	}

	/**
	 * Compresses to an 80-quality JPEG in memory and Base64-encodes it into img before starting
	 * the upload thread, so img is set when getUpImg reads it; Base64.DEFAULT inserts line breaks
	 * into the output.
	 */
	private void sendImage(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		byte[] bitmapByte = baos.toByteArray();
		img = Base64.encodeToString(bitmapByte, Base64.DEFAULT);

		UploadTxThread up = new UploadTxThread();
		Thread uptd = new Thread(up);
		uptd.start();
	}

	// 对查询参数进行URL编码，null 保持为 "null"
	private static String encode(String value) {
		try {
			// For example "a b&c" becomes "a+b%26c".
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	// 用于更新信息
	class UpdateThread implements Runnable {
		@Override
		public void run() {
			// nice is sent as both Nickname and realname; email is appended only when set, and
			// every value passes through encode, so a null becomes the text "null".
			String api = "http://www.api-host.example/user/updateUser?name=" + encode(name)
					+ "&imsi=" + encode(imim) + "&Nickname=" + encode(nice) + "&realname="
					+ encode(nice) + "&alipay=" + encode(zfb) + "&qq=" + encode(qq)
					+ (email != null ? "&email=" + encode(email) : "") + "&tel=" + encode(phone);
			try {
				// getUpdateInfo only enqueues the request, so this thread ends at once and the
				// result arrives later on OkHttp's callback thread.
				getUpdateInfo(api);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	class UploadTxThread implements Runnable {

		@Override
		public void run() {
			// The query string is empty; name and img travel in the POST form body built by
			// getUpImg.
			String api = "http://www.api-host.example/game_2048/updImg?";
			try {
				getUpImg(api);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

		}

	}

	// 获取更新的信息
	void getUpdateInfo(String url) throws IOException {
		// Every outcome other than HTTP success with status "1" posts code 6, which shows the
		// failure toast and closes the screen.
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 6;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					UserInfo userInfoBean = gson.fromJson(response.body()
							.charStream(), UserInfo.class);
					// The saved preferences are what UserInfoActivity and a later onCreate here
					// read back.
					if (userInfoBean.getStutas().equals("1")) {
						SharePerUtils.putString(UpdateInfoActivity.this,
								"nickName", nice);
						SharePerUtils.putString(UpdateInfoActivity.this,
								"qq", qq);
						SharePerUtils.putString(UpdateInfoActivity.this,
								"alipay", zfb);
						SharePerUtils.putString(UpdateInfoActivity.this,
								"phone", phone);
						// Views are reached only through mHandler because this callback does not
						// run on the UI thread.
						Message msg = mHandler.obtainMessage();
						msg.what = 2;
						mHandler.sendMessage(msg);
					} else {
						Message msg = mHandler.obtainMessage();
						msg.what = 6;
						mHandler.sendMessage(msg);
					}

				} else {
					Message msg = mHandler.obtainMessage();
					msg.what = 6;
					mHandler.sendMessage(msg);
				}
			}
		});
	}

	/**
	 * Posts name and the Base64 img as a form; only a successful HTTP response produces a message
	 * (code 3), so a network failure or error status shows nothing to the user.
	 */
	public void getUpImg(String url) throws IOException {
		RequestBody formBody = new FormEncodingBuilder().add("name", name)
				.add("img", img).build();

		Request request = new Request.Builder().url(url).post(formBody).build();
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
			}

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				if (response.isSuccessful()) {
					Photo photo = gson.fromJson(response.body().charStream(),
							Photo.class);
					Message msg = mHandler.obtainMessage();
					msg.obj = photo;
					msg.what = 3;
					mHandler.sendMessage(msg);
				}
			}
		});
	}

	/**
	 * Created with the activity on the UI thread, so handleMessage runs there; code 2 means
	 * profile saved, 3 carries the avatar reply as a Photo, 6 means profile failure, and both 2
	 * and 6 finish the activity.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			case 2:
				Toast.makeText(UpdateInfoActivity.this, "修改成功",
						Toast.LENGTH_SHORT).show();
				finish();
				break;
			case 3:
				Photo pm = (Photo) msg.obj;
				// On status "1" the returned image address replaces "tximg", so UserInfoActivity
				// shows the new avatar.
				if (pm.getStutas().equals("1")) {
					pphoto.setImageBitmap(bm);
					SharePerUtils.putString(UpdateInfoActivity.this,
							"tximg", pm.getImg());
					System.out.println("头像" + pm.getImg());

					Toast.makeText(UpdateInfoActivity.this, "头像上传成功",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(UpdateInfoActivity.this, "头像上传失败",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 6:
				Toast.makeText(UpdateInfoActivity.this, "修改信息失败",
						Toast.LENGTH_SHORT).show();
				finish();
				break;
			}
		}
	};

}
