/*
 * Builds the home screen: a header with category shortcuts and an auto-scrolling image carousel
 * sits above a pull-up list of today's hot games. On view creation it reads the user name,
 * download path, carousel entries and an update flag from shared preferences, then starts a
 * background request whose parsed batch reaches mHandler, which appends it to the list on the
 * handler's thread. Pulling up repeats the request with page set to the number of items already
 * shown. When the update flag is set, a progress dialog opens and a thread streams the file at the
 * saved path to external storage, reporting progress and completion through the same handler,
 * which then opens the package installer.
 */
package com.ixriro.zhuan.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixriro.zhuan.BaseFragment;
import com.ixriro.zhuan.activity.CraFightActivity;
import com.ixriro.zhuan.activity.CusGoodActivity;
import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.activity.GameWebViewActivity;
import com.ixriro.zhuan.activity.HotActivity;
import com.ixriro.zhuan.activity.ProductActivity;
import com.ixriro.zhuan.activity.RecommendActivity;
import com.ixriro.zhuan.activity.SmartGameActivity;
import com.ixriro.zhuan.activity.YesHotActivity;
import com.ixriro.zhuan.adapter.HomeGLAdapter;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.bean.VpImg;
import com.ixriro.zhuan.utils.Base64Encoder;
import com.ixriro.zhuan.utils.Logger;
import com.ixriro.zhuan.utils.OkHttpUtil;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.widget.dialog.NiftyDialogBuilder;
import com.ixriro.zhuan.widget.indicatot.indicator.InfiniteIndicator;
import com.ixriro.zhuan.widget.indicatot.indicator.UILoader;
import com.ixriro.zhuan.widget.indicatot.indicator.page.OnPageClickListener;
import com.ixriro.zhuan.widget.indicatot.indicator.page.Page;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sina.weibo.sdk.utils.LogUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dallefen.antgame.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
		OnPageClickListener, ViewPager.OnPageChangeListener {
	private static final int DURTION_TIME = 1000;
	/**
	 * These request codes share mHandler with DOWNLOAD (3) and DOWNLOAD_FINISH (4), so all four
	 * values must stay distinct.
	 */
	private static final int REQUEST_SUCCESS = 1;
	private static final int REQUEST_FAIL = 2;
	private TextView home_hot;
	private TextView home_product;
	private TextView home_recommend;
	private TextView home_weal;
	private ScrollView home_sv;
	private PullToRefreshListView lv_game_list;
	private InfiniteIndicator home_vp;
	/**
	 * Sent as the page query parameter; it holds the count of items already loaded, not a page
	 * number.
	 */
	private int page = 0;
	/**
	 * Latest batch parsed on the network callback thread and read by mHandler in REQUEST_SUCCESS;
	 * each response overwrites it.
	 */
	private List<Total> date;

	private HomeGLAdapter adapter;
	private int time;

	private InfiniteIndicator mAnimLineIndicator;
	private long startTime;
	private ImageView home_yes_hot;
	private ImageView home_cus_good;
	private ImageView home_samrt_game;
	private ImageView home_cra_fight;
	private String name;
	/**
	 * Base64 of the user name plus a fixed suffix, appended as the zkg query parameter to every
	 * game URL opened from this screen.
	 */
	private String encode;
	/**
	 * Carousel entries from shared preferences; their index matches the carousel position passed
	 * to onPageClick.
	 */
	private List<VpImg> vps;
	private ArrayList<Page> pageViews;
	private String appid;
	private String adid;
	private TextView award_count;

	// 下载apk相关---------------------

	private final int DOWNLOAD = 3;
	private final int DOWNLOAD_FINISH = 4;
	private Dialog dialog;
	private ProgressBar mProgress;
	/* 记录进度条当前进度 */
	private int progress;

	/* 是否取消更新 */
	private boolean cancelUpdate = false;

	/**
	 * Set by the download thread and read again by installApk, so installApk only finds the file
	 * after the thread has assigned this path.
	 */
	private String mSavePath;
	/**
	 * URL of the update package, read from the "upath" preference.
	 */
	private String path;
	int id;
	String title;
	String maessage;
	int statusd;

	private boolean isUpdate;
	private int versionCode;

	// ----------------------
	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.show("weibo", "Homecreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		isUpdate = SharePerUtils.getBoolean(activity, "isUpdate",
				false);
		name = SharePerUtils.getString(activity, "userName", "");
		path = SharePerUtils.getString(activity, "upath", "");
		// Computed once per view creation, before initView, because the item and carousel
		// listeners use it.
		encode = Base64Encoder.encode(name + "SALT_PLACEHOLDER");
		appid = SharePerUtils.getString(activity, "appid", "");
		adid = SharePerUtils.getString(activity, "adid", "");
		vps = (List<VpImg>) SharePerUtils.getListSP(activity, "VPS", "vpimg",
				null);
		initView();
		return view;
	}

	private void initView() {
		// The header view is added before setAdapter is called, which older ListView versions
		// require for header views.
		view = View.inflate(activity, R.layout.frag_home, null);
		lv_game_list = (PullToRefreshListView) view
				.findViewById(R.id.lv_game_list);

		mAnimLineIndicator = (InfiniteIndicator) view
				.findViewById(R.id.home_vp);
		View headView = View.inflate(activity,
				R.layout.headview_homefragment, null);
		lv_game_list.getRefreshableView().addHeaderView(headView);
		home_hot = (TextView) headView.findViewById(R.id.home_hot);
		home_product = (TextView) headView.findViewById(R.id.home_product);
		home_recommend = (TextView) headView.findViewById(R.id.home_recommend);
		home_weal = (TextView) headView.findViewById(R.id.home_weal);
		home_yes_hot = (ImageView) headView.findViewById(R.id.home_yes_hot);
		home_cus_good = (ImageView) headView.findViewById(R.id.home_cus_good);
		home_samrt_game = (ImageView) headView
				.findViewById(R.id.home_samrt_game);
		home_cra_fight = (ImageView) headView.findViewById(R.id.home_cra_fight);
		home_hot.setOnClickListener(this);
		home_product.setOnClickListener(this);
		home_recommend.setOnClickListener(this);
		home_weal.setOnClickListener(this);
		home_yes_hot.setOnClickListener(this);
		home_cus_good.setOnClickListener(this);
		home_samrt_game.setOnClickListener(this);
		home_cra_fight.setOnClickListener(this);
		// initData must run first because testAnimLineIndicator hands pageViews to the carousel.
		initData();
		testAnimLineIndicator();
		lv_game_list.setFocusable(false);
		// The adapter wraps todayHotlist itself, so the handler's addAll followed by
		// notifyDataSetChanged is what refreshes the rows.
		adapter = new HomeGLAdapter(activity, todayHotlist);
		lv_game_list.setAdapter(adapter);
		// Only a pull from the bottom triggers onRefresh, which serves as load-more.
		lv_game_list.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		lv_game_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 上拉加载更多
						addDataForListView();
					}

				});
		lv_game_list
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// List positions count the header rows ahead of the data items, so
						// subtracting 2 maps the first game row to index 0 of todayHotlist.
						Total gameBean = todayHotlist
								.get(position - 2);
						Intent intent = new Intent();
						intent.putExtra("game_name", gameBean.getGamename());
						intent.putExtra("game_des", gameBean.getGamedec());
						intent.putExtra("game_address",
								gameBean.getGameurl() + "?zkg=" + encode);
						intent.putExtra("game_icon", gameBean.getGameimg());
						intent.putExtra("game_bg", gameBean.getGamebakimg());
						intent.putExtra("game_id", gameBean.getId());
						if (gameBean.getGoldnum() == 0) {
							intent.putExtra("award", 0);
						} else
							intent.putExtra("award", gameBean.getGoldnum());
						intent.setClass(activity, GameDetailsActivity.class);
						startActivity(intent);
						activity.overridePendingTransition(R.anim.right_center,
								R.anim.center_left);
					}
				});

		// 首次访问网络
		TodayHotThread awardThread = new TodayHotThread();
		Thread thread = new Thread(awardThread);
		thread.start();
		// The download starts at once, with no confirmation step, whenever the stored flag is
		// true.
		if (isUpdate) {
			// 从服务器端下载apk安装包
			showDownloadDialog();
		}
	}

	private void addDataForListView() {
		// Example: with 10 games shown, page becomes 10 and the next request asks for page=10.
		page = todayHotlist.size();
		TodayHotThread activityThread = new TodayHotThread();
		Thread thread = new Thread(activityThread);
		thread.start();
	}

	private void initData() {
		pageViews = new ArrayList<Page>();
		// Each Page gets an id "A0", "A1", and so on, and this fragment as its click listener.
		for (int i = 0; i < vps.size(); i++) {
			pageViews.add(new Page("A" + i, vps.get(i).getVpimg(), this));
		}
	}

	private void testAnimLineIndicator() {
		mAnimLineIndicator.setImageLoader(new UILoader());
		mAnimLineIndicator.addPages(pageViews);
		mAnimLineIndicator.setPosition(InfiniteIndicator.IndicatorPosition.Right_Bottom);
		mAnimLineIndicator.setOnPageChangeListener(this);
	}

	@Override
	public void onResume() {
		// Auto-scrolling runs only between onResume and onPause, so it stops while the fragment is
		// not visible.
		mAnimLineIndicator.start();
		super.onResume();
	}

	@Override
	public void onPause() {
		mAnimLineIndicator.stop();
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Each header view opens its own activity; home_weal only shows a toast.
		switch (v.getId()) {
		case R.id.home_hot:
			nextToActivity(activity, HotActivity.class);
			break;
		case R.id.home_product:
			nextToActivity(activity, ProductActivity.class);
			break;
		case R.id.home_recommend:
			nextToActivity(activity, RecommendActivity.class);
			break;
		case R.id.home_weal:
			Toast.makeText(activity, "后续版本将开通此功能", Toast.LENGTH_SHORT).show();
			break;
		case R.id.home_yes_hot:
			nextToActivity(activity, YesHotActivity.class);
			break;
		case R.id.home_cus_good:
			nextToActivity(activity, CusGoodActivity.class);
			break;
		case R.id.home_samrt_game:
			nextToActivity(activity, SmartGameActivity.class);
			break;
		case R.id.home_cra_fight:
			nextToActivity(activity, CraFightActivity.class);
			break;
		default:
			break;
		}
	}

	private void showDownloadDialog() {
		// 构造软件下载对话框
		// 给下载对话框设置布局
		dialog = new Dialog(activity);
		// The no-title feature has to be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View vv = View.inflate(activity, R.layout.softupdate_progress, null);
		dialog.setContentView(vv);
		TextView updater_cancel = (TextView) vv
				.findViewById(R.id.updater_cancel);
		mProgress = (ProgressBar) vv.findViewById(R.id.update_progress);

		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		android.view.WindowManager.LayoutParams p = dialogWindow
				.getAttributes(); // 获取对话框当前的参数值
		dialog.setCanceledOnTouchOutside(false);
		// Example: on a 1080 px wide screen the dialog is 972 px wide.
		p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
		dialogWindow.setAttributes(p);

		// Cancel only sets cancelUpdate; the download loop checks it after each chunk is written,
		// and the partly written file stays on disk.
		updater_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// 设置取消状态
				cancelUpdate = true;
			}
		});
		// The dialog and mProgress exist before the thread starts, so the first DOWNLOAD message
		// has a progress bar to update.
		dialog.show();
		// 下载文件
		downloadApk();
	}

	private void updateDialog() {
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
				.getInstance(activity);
		dialogBuilder
				.withTitle("更新提示")
				.withTitleColor("#ffffffff")
				.withDividerColor("#11000000")
				.withMessage("亲,为了给您一个更好的用户体验 ，快来下载最新版本吧！")
				.withMessageColor("#ff5a5a5a")
				.withDialogColor("#ffffffff")
				.isCancelableOnTouchOutside(true).withDuration(700)
				.withButton1Text("确认更新").withButton2Text("下次再说")
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showDownloadDialog();
						dialogBuilder.dismiss();
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
					}
				}).show();
	}

	public void downloadApk() {
		// Each call starts a new thread.
		new downloadApkThread().start();
	}

	/**
	 * 下载apk的线程
	 * 
	 * 
	 */
	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {

				/**
				 * 判断sd卡是否存在,确定路径
				 */
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// Runs only when external storage is mounted; otherwise nothing is downloaded
					// and the dialog is simply dismissed.
					String sdpath = Environment.getExternalStorageDirectory()
							+ "/";
					mSavePath = sdpath + "download";
					URL url = new URL(path);
					/**
					 * 进行网络连接
					 */
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();

					/**
					 * 获取文件总长度
					 */
					int length = conn.getContentLength();

					/**
					 * 获取文件流
					 */
					InputStream is = conn.getInputStream();

					// mkdir creates only the last level of the path, here the download directory
					// under the storage root.
					File file = new File(mSavePath);
					/**
					 * 判断目录是否存在
					 */
					if (!file.exists()) {
						/**
						 * 如果目录不存在，创建目录
						 */
						file.mkdir();
					}

					LogUtil.e("ezhuan", "1");
					// installApk reads the same fixed file name, so the two must change together.
					File apkFile = new File(mSavePath, "haowan");
					FileOutputStream fos = new FileOutputStream(apkFile);
					// Running total of bytes read, used for the progress percentage.
					int count = 0;
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中
					do {
						/**
						 * 获取下载到缓存数组的长度，len小于或等于 1024
						 */
						int numread = is.read(buf);
						// Example: after 307200 of 1228800 bytes, progress is 25; the float cast
						// keeps the quotient from truncating to 0.
						count += numread;
						// 计算进度条的当前位置
						progress = (int) (((float) count / length) * 100);
						// 更新进度条
						mHandler.sendEmptyMessage(DOWNLOAD);
						// 下载完成
						if (numread <= 0) {

							// read returns -1 at end of stream; this message makes the handler
							// call installApk on its own thread.
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						// 写入文件
						fos.write(buf, 0, numread);
					} while (!cancelUpdate);// 点击取消就停止下载.
					// 关闭文件流
					fos.close();
					is.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 取消下载对话框显示

			dialog.dismiss();
		}
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
	 * handleMessage runs there and may touch views, while the worker threads and network callbacks
	 * only post codes.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 更新进度条
			case DOWNLOAD:
				// mProgress comes from showDownloadDialog, which runs before the download thread
				// starts.
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				// 安装文件
				installApk();
				break;
			case REQUEST_SUCCESS:
				// addAll appends, so batches accumulate; both outcomes call onRefreshComplete to
				// reset the pull footer.
				todayHotlist.addAll(date);
				adapter.notifyDataSetChanged();
				lv_game_list.onRefreshComplete();
				break;
			case REQUEST_FAIL:
				Toast.makeText(activity, "连接服务器失败！", Toast.LENGTH_SHORT).show();
				lv_game_list.onRefreshComplete();
				break;

			default:
				break;
			}
		};
	};

	/**
	 * 下载完成后,安装apk
	 */
	private void installApk() {
		File apkfile = new File(mSavePath, "haowan");
		// Returns silently if the download never produced the file, for example when storage was
		// not mounted.
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		// A file URI with the package-archive MIME type makes the system open its installer for
		// the file.
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		activity.startActivity(i);
	}

	/**
	 * Backing list of the adapter; it changes only inside mHandler, and its size supplies the next
	 * page offset.
	 */
	private List<Total> todayHotlist = new ArrayList<Total>();

	/**
	 * 网络请求,获取今日热玩
	 * 
	 * @param url
	 * @throws IOException
	 */
	public void getTodayHot(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		// enqueue returns at once, so the TodayHotThread thread ends right after this call; the
		// callbacks run on an OkHttp thread and therefore go through mHandler.
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {

			@Override
			public void onFailure(Request arg0, IOException arg1) {
				Message msg = mHandler.obtainMessage();
				msg.what = REQUEST_FAIL;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				Gson gson = new Gson();
				// Only a successful status is parsed and reported; any other status posts nothing
				// to mHandler.
				if(response.isSuccessful()){
					ListAll listall = gson.fromJson(response.body().charStream(), ListAll.class);
					date = listall.getDate();
					Message msg = mHandler.obtainMessage();
					msg.what = REQUEST_SUCCESS;
					mHandler.sendMessage(msg);
				}
			}
		});
	}

	class TodayHotThread implements Runnable {

		@Override
		public void run() {
			// page is read when the thread runs, after addDataForListView has set it.
			String url = "http://www.game-api.example/myGameController/find_today_hot?page="+ page;
			try {
				getTodayHot(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	};

	@Override
	public void onPageClick(int position, Page page) {
		// The clicked carousel position indexes vps directly, and the entry's URL gets the same
		// zkg token as list items.
		VpImg vpImg = vps.get(position);
		String vpurl = vpImg.getVpurl() + "?zkg=" + encode;
		Intent intent = new Intent();
		intent.putExtra("game_addresss", vpurl);
		intent.putExtra("game_namee", vpImg.getVpname());
		intent.setClass(activity, GameWebViewActivity.class);
		startActivity(intent);
		activity.overridePendingTransition(R.anim.right_center, R.anim.center_left);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}
}
