/*
 * Plays live RTSP camera streams for one station on a TextureView through HikVideoPlayer. A camera
 * picker sits beside the video: a two-column grid in portrait and a slide-out list in landscape.
 * The presenter fetches the camera list for the stationId extra; requestSuccess selects and plays
 * the first entry. Tapping another camera freezes the current stream to a still, stops it and
 * starts the chosen one. Playback state lives in mPlayerStatus: startRealPlay sets LOADING and
 * calls the player on a worker thread, and onPlayerStatus moves it to SUCCESS, FAILED or EXCEPTION
 * on the UI thread. Pausing stops a playing stream as STOPPING and resuming restarts it, while an
 * EventBus connection flag can block manual play.
 */
package com.dallelin.serlinkclient.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hikvision.open.hikvideoplayer.CustomRect;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.bean.home.VideoListBean;
import com.dallelin.serlinkclient.event.EventNoCon;
import com.dallelin.serlinkclient.home.mvp.presenter.VideoPresenter;
import com.dallelin.serlinkclient.home.mvp.view.IVideoView;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.MyUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.PlayWindowContainer;
import com.dallelin.serlinkclient.wedgit.PlayerStatus;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as player callback, presenter view and surface listener at once, so the fields below are
 * shared by all three paths; onPlayerStatus can also be reached from the worker thread in
 * startRealPlay, which is why it reposts its work to the UI thread.
 */
public class VideoActivity extends BaseActivity<VideoPresenter> implements HikVideoPlayerCallback, IVideoView, TextureView.SurfaceTextureListener {
    private static final String TAG = "VideoActivity";
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.frame_layout)
    PlayWindowContainer frameLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_station_name)
    TextView stationName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.re_title)
    LinearLayout reTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_stop)
    ImageView stop;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.re_title_h)
    RelativeLayout reTitleH;
    @BindView(R.id.iv_h_back)
    ImageView ivBackH;
    @BindView(R.id.recycle_h)
    RecyclerView recycleH;
    @BindView(R.id.lin_pull)
    LinearLayout linPull;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    @BindView(R.id.lin_hide_view)
    RelativeLayout linHideView;

    private MyAdapter myAdapter;
    private MyAdapterH myAdapterH;
    @BindView(R.id.texture_view)
    TextureView textureView;
    /**
     * Stream address handed to the player; it is overwritten with the selected camera's RTSP URL
     * before every start.
     */
    private String mUri = "rtsp://203.0.113.10:554/openUrl/exampleToken";
    /**
     * Toggle flags for sound, recording and digital zoom; resetExecuteState reads them to switch
     * each feature off before a stream stops.
     */
    private boolean mSoundOpen = false;
    private boolean mRecording = false;
    private boolean mDigitalZooming = false;
    /**
     * IDLE after a deliberate stop, LOADING while startRealPlay runs, then SUCCESS, FAILED or
     * EXCEPTION from the callback. STOPPING is set only when the surface goes away during SUCCESS,
     * and it is the one state onSurfaceTextureAvailable restarts from.
     */
    private PlayerStatus mPlayerStatus = PlayerStatus.IDLE;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.switch_screen_view)
    ImageView switchScreen;
    /**
     * True while laid out for landscape; the lin_pull tap only toggles the side list when this is
     * set.
     */
    private boolean horizontal = false;
    /**
     * Whether the landscape camera list is expanded; the overlay is hidden while it is.
     */
    private boolean pull = false;
    private HikVideoPlayer mPlayer;
    private boolean mPausing = false;
    private DecimalFormat decimalFormat;
    /**
     * Inverted sense: true means the user has stopped the stream and the play icon shows.
     * startRealPlay resets it to false together with the stop icon.
     */
    private boolean play;
    /**
     * File that capturePicture writes stills to and openImage reads them back from.
     */
    private String path;
    private String stationId;
    private List<VideoListBean> list;
    /**
     * Connection flag from EventNoCon, true until an event says otherwise; while false, play taps
     * and failed starts show an error tip instead.
     */
    private boolean con = true;

    /**
     * Delivered on the main thread. A null event is ignored, and a true value silently re-enables
     * play without a tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoCon(EventNoCon eventNoCon) {
        if (eventNoCon != null) {
            con = eventNoCon.isCon();
            if (!con) {
                TipDialog.show(this, "开启监控失败", TipDialog.TYPE.ERROR);
            }
        }
    }


    /**
     * Pairs with the register call in initPresenter so this subscriber stops receiving events.
     */
    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void initPresenter() {
        EventBusUtils.getIntance().register(this);
        // Extras may be absent; init then replaces the null bundle with an empty one.
        bundle = getIntent().getExtras();
        mPresenter = new VideoPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // With no extras, stationId below is null and is passed to the request unchanged.
        if (bundle == null) {
            bundle = new Bundle();
        }
        path = MyUtils.getCaptureImagePath(this);
        textureView.setOpaque(false);
        // The wait dialog stays up until requestSuccess or requestFailure dismisses it.
        WaitDialog.show(this, "数据获取中...");
        stationId = bundle.getString("stationId");
        // Once loaded, both adapters hold the same list object, so a check flag set from either
        // list shows in both after notifyDataSetChanged.
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        myAdapter = new MyAdapter();
        recycle.setAdapter(myAdapter);
        recycleH.setLayoutManager(new LinearLayoutManager(this));
        myAdapterH = new MyAdapterH();
        recycleH.setAdapter(myAdapterH);
        mPresenter.requestVideoUrlList(stationId, InfoPrefs.getData("source"));
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // One player instance is reused for every camera switch and restart.
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        textureView.setSurfaceTextureListener(this);
        initPlayWindowContainer();

        // Single selection: clear every check flag, mark the tapped camera, then switch streams.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListBean videoListBean = list.get(position);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                videoListBean.setCheck(true);

                // Only a SUCCESS stream is stopped, after its last frame is kept as a still.
                // Status becomes IDLE before resetExecuteState, and that function's toggles take
                // their off branches even when nothing is playing.
                if (mPlayerStatus == PlayerStatus.SUCCESS) {
                    if (mPlayer.capturePicture(path)) {
                        Bitmap bitmap = openImage(path);
                        stop.setImageBitmap(bitmap);
                    }
                    mPlayerStatus = PlayerStatus.IDLE;
                    progressBar.setVisibility(View.GONE);
                    resetExecuteState();
                    mPlayer.stopPlay();
                }

                mUri = list.get(position).getRtspURL();
                stationName.setText(list.get(position).getCameraName());
                startRealPlay(textureView.getSurfaceTexture());
                myAdapter.notifyDataSetChanged();
                myAdapterH.notifyDataSetChanged();
            }
        });
        // Same switch as the portrait grid, plus it collapses the landscape drawer and shows the
        // overlay again.
        myAdapterH.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListBean videoListBean = list.get(position);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                videoListBean.setCheck(true);
                if (mPlayerStatus == PlayerStatus.SUCCESS) {
                    if (mPlayer.capturePicture(path)) {
                        Bitmap bitmap = openImage(path);
                        stop.setImageBitmap(bitmap);
                    }
                    mPlayerStatus = PlayerStatus.IDLE;
                    progressBar.setVisibility(View.GONE);
                    resetExecuteState();
                    mPlayer.stopPlay();
                }

                mUri = list.get(position).getRtspURL();
                stationName.setText(list.get(position).getCameraName());
                startRealPlay(textureView.getSurfaceTexture());

                myAdapter.notifyDataSetChanged();
                myAdapterH.notifyDataSetChanged();

                recycleH.setVisibility(View.GONE);
                ivPull.setImageResource(R.drawable.ic_white_pull_h);
                pull = false;
                linHideView.setVisibility(View.VISIBLE);
            }
        });
        // Every tap goes through the one NoDoubleClickListener and is dispatched on view id.
        ivBack.setOnClickListener(noDoubleClickListener);
        ivBackH.setOnClickListener(noDoubleClickListener);
        linPull.setOnClickListener(noDoubleClickListener);
        textureView.setOnClickListener(noDoubleClickListener);
        ivPlay.setOnClickListener(noDoubleClickListener);
        switchScreen.setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                // Tapping the video or the play icon toggles playback. Trace: while playing, play
                // is false; a tap makes it true, shows the play icon and stops a SUCCESS stream
                // after saving a still. A second tap makes it false and restarts when status is
                // not SUCCESS and mUri passes getPreviewUri.
                case R.id.iv_play:
                case R.id.texture_view:
                    if (con) {
                        play = !play;
                        ivPlay.setImageResource(play ? R.drawable.icon_small_play : R.drawable.icon_small_stop);
                        if (play) {
                            if (mPlayerStatus == PlayerStatus.SUCCESS) {
                                if (mPlayer.capturePicture(path)) {
                                    Bitmap bitmap = openImage(path);
                                    stop.setImageBitmap(bitmap);
                                }
                                mPlayerStatus = PlayerStatus.IDLE;
                                progressBar.setVisibility(View.GONE);
                                resetExecuteState();
                                mPlayer.stopPlay();
                            }
                        } else {
                            if (mPlayerStatus != PlayerStatus.SUCCESS) {
                                if (getPreviewUri()) {
                                    startRealPlay(textureView.getSurfaceTexture());
                                }
                            }
                        }
                    } else {
                        TipDialog.show(VideoActivity.this, "开启监控失败", TipDialog.TYPE.ERROR);
                    }
                    break;
                // Forces portrait and closes the drawer; the resulting configuration change
                // rebuilds the layout through layoutViews.
                case R.id.iv_h_back:
                    MyUtils.getActivity(linHideView).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    switchScreen.setImageResource(R.drawable.ic_maximum);
                    recycleH.setVisibility(View.GONE);
                    linHideView.setVisibility(View.VISIBLE);
                    break;
                // The drawer toggle has an effect only in landscape, where recycleH and the
                // overlay swap visibility.
                case R.id.lin_pull:
                    if (horizontal) {
                        pull = !pull;
                        recycleH.setVisibility(pull ? View.VISIBLE : View.GONE);
                        ivPull.setImageResource(pull ? R.drawable.ic_white_pull : R.drawable.ic_white_pull_h);
                        linHideView.setVisibility(pull ? View.GONE : View.VISIBLE);
                    }
                    break;
                // Flips the requested orientation; if ScreenUtils reports neither portrait nor
                // landscape, nothing changes.
                case R.id.switch_screen_view:
                    if (ScreenUtils.isPortrait()) {
                        MyUtils.getActivity(linHideView).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        switchScreen.setImageResource(R.drawable.ic_minimum);
                    } else if (ScreenUtils.isLandscape()) {
                        MyUtils.getActivity(linHideView).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        switchScreen.setImageResource(R.drawable.ic_maximum);
                    }
                    break;
            }
        }
    };
    private final Runnable hideControlViewTask = new Runnable() {
        @Override
        public void run() {
        }
    };


    /**
     * Looks up the platform status_bar_height dimen and returns 0 when it is not found;
     * layoutViews uses the value as a negative top margin.
     */
    public int getStatusBarHeight() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Decodes the still written by capturePicture. It returns null when the file is missing, on an
     * IO error, or when BitmapFactory cannot decode the data; setImageBitmap with null then clears
     * the ImageView.
     */
    public static Bitmap openImage(String filename) {
        BufferedInputStream in = null;
        Bitmap bitmap = null;
        try {
            in = new BufferedInputStream(new FileInputStream(filename));
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Plain substring check, so any non-empty URI containing rtsp anywhere passes.
     */
    private boolean getPreviewUri() {
        if (TextUtils.isEmpty(mUri)) {
            return false;
        }
        if (!mUri.contains("rtsp")) {
            return false;
        }
        return true;
    }

    /**
     * Sets LOADING and shows progress on the calling thread, then runs the player's blocking
     * startRealPlay on a new thread so the UI thread is not held. Only a false return is reported
     * here, as FAILED; success and later errors arrive through the player calling onPlayerStatus
     * with this activity as callback.
     */
    private void startRealPlay(SurfaceTexture holder) {
        mPlayerStatus = PlayerStatus.LOADING;
        progressBar.setVisibility(View.VISIBLE);
        ivPlay.setImageResource(R.drawable.icon_small_stop);
        play = false;
        // The surface is bound on the calling thread before the worker starts.
        mPlayer.setSurfaceTexture(holder);
        new Thread(() -> {
            if (!TextUtils.isEmpty(mUri)) {
                boolean result = mPlayer.startRealPlay(mUri, VideoActivity.this);
                if (!result) {
                    onPlayerStatus(Status.FAILED, mPlayer.getLastError());
                }
            }
        }).start();
    }

    private void initPlayWindowContainer() {
        // The container reports its zoom gesture, which toggles zoom through executeDigitalZoom.
        frameLayout.setOnDigitalListener(new PlayWindowContainer.OnDigitalZoomListener() {
            @Override
            public void onDigitalZoomOpen() {
                executeDigitalZoom();
            }
        });
    }

    /**
     * Toggle. Turning on needs a SUCCESS stream; turning off is allowed in any state, which
     * resetExecuteState relies on after status is already IDLE. While zoom is on, every rect
     * change from the container goes to openDigitalZoom, and a pinch scale below 1 calls back here
     * to turn it off, e.g. scale 0.8 takes the off branch.
     */
    private void executeDigitalZoom() {
        if (mPlayerStatus != PlayerStatus.SUCCESS && !mDigitalZooming) {
            ToastUtils.showShort("没有视频在播放");
            return;
        }
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.0");
        }
        if (!mDigitalZooming) {
            frameLayout.setOnScaleChangeListener(new PlayWindowContainer.OnDigitalScaleChangeListener() {
                @Override
                public void onDigitalScaleChange(float scale) {
                    Log.i(TAG, "onDigitalScaleChange scale = " + scale);
                    if (scale < 1 && mDigitalZooming) {
                        executeDigitalZoom();
                    }
                }

                @Override
                public void onDigitalRectChange(CustomRect oRect, CustomRect rect) {
                    mPlayer.openDigitalZoom(oRect, rect);
                }
            });
            ToastUtils.showShort("电子放大开启");
            mDigitalZooming = true;
        } else {
            ToastUtils.showShort("电子放大关闭");
            mDigitalZooming = false;
            frameLayout.setOnScaleChangeListener(null);
            mPlayer.closeDigitalZoom();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        layoutViews();
    }

    /**
     * Portrait brings the system bars back, pulls the title up by the status bar height, makes the
     * player 250 dp tall and shows the grid. Landscape goes fullscreen, sets the player to the
     * screen height, shows the landscape title and hides the grid. horizontal records which branch
     * ran.
     */
    private void layoutViews() {
        ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
        if (ScreenUtils.isPortrait()) {
            showSystemUI();
            LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 24 px status bar, for example, gives a top margin of -24 px.
            lp0.setMargins(0, -getStatusBarHeight(), 0, 0);
            reTitle.setLayoutParams(lp0);
            // dp2px scales by display density, so 250 dp on a density-2 screen is 500 px.
            lp.height = SizeUtils.dp2px(250);
            reTitleH.setVisibility(View.GONE);
            reTitle.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.VISIBLE);
            horizontal = false;
        } else {
            if (ScreenUtils.isLandscape()) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                hideSystemUI();
                lp.height = ScreenUtils.getScreenHeight();
                reTitleH.setVisibility(View.VISIBLE);
                reTitle.setVisibility(View.GONE);
                recycle.setVisibility(View.GONE);
                horizontal = true;
            }
        }
        frameLayout.setLayoutParams(lp);
    }

    /**
     * Undoes hideSystemUI by clearing the system UI flags and FLAG_FULLSCREEN.
     */
    private void showSystemUI() {
        View decor = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Immersive sticky fullscreen: status and navigation bars are hidden and reappear only briefly
     * after an edge swipe.
     */
    private void hideSystemUI() {
        View decor = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Hides the progress bar for every status and allows the zoom gesture only while SUCCESS.
     */
    @Override
    public void onPlayerStatus(Status status, int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                frameLayout.setAllowOpenDigitalZoom(status == Status.SUCCESS);
                switch (status) {
                    case SUCCESS:
                        mPlayerStatus = PlayerStatus.SUCCESS;
                        // Keeps the screen on while a stream is showing.
                        textureView.setKeepScreenOn(true);
                        break;
                    // The error tip text depends on whether con reports a working connection.
                    case FAILED:
                        mPlayerStatus = PlayerStatus.FAILED;
                        ivPlay.setImageResource(R.drawable.icon_small_play);
                        if (con) {
                            TipDialog.show(VideoActivity.this, "监控地址已失效，请刷新", TipDialog.TYPE.ERROR);
                        } else {
                            TipDialog.show(VideoActivity.this, "开启监控失败", TipDialog.TYPE.ERROR);
                        }
                        break;
                    // Unlike FAILED, a stream that was running is frozen to a still and stopped.
                    // EXCEPTION is not SUCCESS, so the next play tap can start it again.
                    case EXCEPTION:
                        ivPlay.setImageResource(R.drawable.icon_small_play);
                        if (mPlayer.capturePicture(path)) {
                            Bitmap bitmap = openImage(path);
                            stop.setImageBitmap(bitmap);
                        }
                        mPlayerStatus = PlayerStatus.EXCEPTION;
                        mPlayer.stopPlay();
                        TipDialog.show(VideoActivity.this, "开启监控失败", TipDialog.TYPE.ERROR);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Unchecked cast of the presenter result. A null or empty list leaves the default URI and
     * empty adapters. Otherwise the first camera is checked and played unless a stream is already
     * SUCCESS, and the same list instance feeds both adapters and the click handlers. The wait
     * dialog is dismissed in every case.
     */
    @Override
    public void requestSuccess(Object o) {
        list = (List<VideoListBean>) o;
        if (list != null) {
            if (list.size() > 0) {
                mUri = list.get(0).getRtspURL();
                list.get(0).setCheck(true);
                stationName.setText(list.get(0).getCameraName());
                if (mPlayerStatus != PlayerStatus.SUCCESS) {
                    startRealPlay(textureView.getSurfaceTexture());
                }
                myAdapter.setNewData(list);
                myAdapterH.setNewData(list);
            }
        }

        WaitDialog.dismiss();
    }

    @Override
    public void requestFailure(int errcode, String errmsg) {
        WaitDialog.dismiss();
    }

    /**
     * Calls each toggle only when its flag is on, so each one flips to off, then disallows the
     * zoom gesture until the next SUCCESS.
     */
    private void resetExecuteState() {
        if (mDigitalZooming) {
            executeDigitalZoom();
        }
        if (mSoundOpen) {
            executeSoundEvent();
        }
        if (mRecording) {
            executeRecordEvent();
        }
        frameLayout.setAllowOpenDigitalZoom(false);
    }

    /**
     * Toggle. The no-video toast does not return, so stopping a recording still runs after callers
     * set IDLE. A start sets the flag only when the player reports true; a stop clears it
     * unconditionally.
     */
    private void executeRecordEvent() {
        if (mPlayerStatus != PlayerStatus.SUCCESS) {
            ToastUtils.showShort("没有视频在播放");
        }
        if (!mRecording) {
            String recordPath = MyUtils.getLocalRecordPath(this);
            if (mPlayer.startRecord(recordPath)) {
                ToastUtils.showShort("开始录像");
                mRecording = true;
            }
        } else {
            mPlayer.stopRecord();
            mRecording = false;
        }
    }

    /**
     * Toggle; the flag changes only when enableSound returns true, so a failed change leaves
     * mSoundOpen as it was.
     */
    private void executeSoundEvent() {
        if (mPlayerStatus != PlayerStatus.SUCCESS) {
            ToastUtils.showShort("没有视频在播放");
        }
        if (!mSoundOpen) {
            if (mPlayer.enableSound(true)) {
                ToastUtils.showShort("声音开");
                mSoundOpen = true;
            }
        } else {
            if (mPlayer.enableSound(false)) {
                ToastUtils.showShort("声音关");
                mSoundOpen = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as a camera switch, minus the still capture. A SUCCESS or LOADING stream
        // is stopped.
        if (mPlayerStatus == PlayerStatus.SUCCESS || mPlayerStatus == PlayerStatus.LOADING) {
            mPlayerStatus = PlayerStatus.IDLE;
            resetExecuteState();
            mPlayer.stopPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (textureView.isAvailable()) {
            Log.e(TAG, "onResume: onSurfaceTextureAvailable");
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (textureView.isAvailable()) {
            Log.e(TAG, "onPause: onSurfaceTextureDestroyed");
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }

    /**
     * Restarts only from STOPPING; the first start comes from requestSuccess instead.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mPlayerStatus == PlayerStatus.STOPPING) {
            startRealPlay(textureView.getSurfaceTexture());
            Log.d(TAG, "onSurfaceTextureAvailable: startPlayback");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mPlayerStatus == PlayerStatus.SUCCESS) {
            mPlayerStatus = PlayerStatus.STOPPING;
            mPlayer.stopPlay();
            Log.d(TAG, "onSurfaceTextureDestroyed: stopPlay");
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video;
    }

    /**
     * Portrait grid cell; background and text color switch with the item's check flag.
     */
    class MyAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_video_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCameraName());
            tvName.setBackground(item.getCheck() ? getResources().getDrawable(R.drawable.color_main_radius6) : getResources().getDrawable(R.drawable.color_white_radius6));
            tvName.setTextColor(item.getCheck() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }
    }

    /**
     * Landscape list row; only the background switches with the check flag, so the text color
     * comes from the layout.
     */
    class MyAdapterH extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

        public MyAdapterH() {
            super(R.layout.item_video_h_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCameraName());
            tvName.setBackground(item.getCheck() ? getResources().getDrawable(R.drawable.color_main_radius6) : getResources().getDrawable(R.drawable.color_white50_radius6));
        }
    }
}
