/*
 * Lets the user pick one image with the gallery picker, which opens as soon as the screen starts
 * and again from the select button, then decodes that image on a background thread. loadBitmap
 * reads the chosen path at reduced size, decodeBitmap passes its pixels to a zxing
 * MultiFormatReader, and the outcome comes back as a message to the main-looper handler.
 * handleDecode checks that the text splits into at least four comma-separated fields before
 * broadcasting it and closing. destory clears queued messages when the screen is torn down.
 */
package com.dallelin.serlinkclient.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.event.EventQr;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * 扫描二维码：从相册（或相册里的拍照）选一张图片，用 zxing 识别，结果以 EventQr 发出后关闭。
 * 识别结果由 getHandler() 收到 R.id.decode_succeeded / R.id.decode_failed 消息。
 */
public class ActivityScanerCode extends BaseActivity<Presenter> {
    private static final String TAG = ActivityScanerCode.class.getSimpleName();
    //设备二维码内容的分隔符，拆分后下标2为类型，下标3为设备id
    private static final String QR_SEPARATOR = ",";
    //识别前把图片缩到不超过这个边长
    private static final int MAX_DECODE_SIZE = 1024;

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSelect;

    /**
     * Bound to the main looper, so messages posted from the decode thread are handled on the UI
     * thread, where dialogs can be shown and the activity finished. The message codes reuse the
     * resource ids decode_succeeded and decode_failed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.decode_succeeded) {
                handleDecode((Result) message.obj);
            } else if (message.what == R.id.decode_failed) {
                TipDialog.show(ActivityScanerCode.this, "未识别到二维码", TipDialog.TYPE.WARNING);
            }
        }
    };

    /**
     * Returns the same handler that decodePicture posts its results to.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        ivBack = findViewById(R.id.iv_base_back);
        tvTitle = findViewById(R.id.tv_base_back_title);
        tvSelect = findViewById(R.id.tv_select_picture);
        tvTitle.setText("扫一扫");
        ivBack.setOnClickListener(noDoubleClickListener);
        tvSelect.setOnClickListener(noDoubleClickListener);
        // Opens the picker straight away, so the user starts in the gallery. If the picker is
        // cancelled, this screen stays open with its select button.
        selectPicture();
    }

    /**
     * The back arrow and the select button share this listener, which acts on the clicked view's
     * id.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_base_back) {
                finish();
            } else if (id == R.id.tv_select_picture) {
                selectPicture();
            }
        }
    };

    /**
     * 选择二维码图片
     */
    private void selectPicture() {
        // Single mode with direct return, and no preview, crop, compression or GIFs, so one
        // unaltered image comes back. The camera tile is allowed so a new photo can be taken. The
        // result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(false)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and only the first selected item is
        // used.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                decodePicture(path);
            }
        }
    }

    /**
     * 后台线程识别图片，结果发到 getHandler()
     */
    private void decodePicture(String path) {
        // Runs on a new plain thread. An Exception while loading or decoding is logged and counted
        // as a failure, so one success or failure message is posted at the end.
        new Thread(() -> {
            Result result = null;
            try {
                Bitmap bitmap = loadBitmap(path);
                if (bitmap != null) {
                    result = decodeBitmap(bitmap);
                    // decodeBitmap has already copied the pixels into its own array, so the bitmap
                    // can be recycled at once.
                    bitmap.recycle();
                }
            } catch (Exception e) {
                LoggerUtils.e(TAG, "decode error:" + e.getMessage());
            }
            if (result != null) {
                Message.obtain(handler, R.id.decode_succeeded, result).sendToTarget();
            } else {
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
            }
        }).start();
    }

    /**
     * Reads in two passes: first the bounds only, then the real image with a power-of-two sample
     * size. For example, a 4000x3000 image fails the size check at 1 and 2 (2000 > 1024) and
     * passes at 4 (1000x750), so it is decoded at about 1000x750. An empty path returns null,
     * which decodePicture reports as a failure.
     */
    private Bitmap loadBitmap(String path) throws Exception {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        readBitmap(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_DECODE_SIZE || options.outHeight / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return readBitmap(path, options);
    }

    private Bitmap readBitmap(String path, BitmapFactory.Options options) throws Exception {
        if (path.startsWith("content://")) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private Result decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Because loadBitmap keeps each side near 1024 or less, this array holds about a million
        // ints at most.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // The hints limit the search to QR and Data Matrix, read the text as UTF-8, and set
        // TRY_HARDER, which trades speed for a more thorough search.
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        Vector<BarcodeFormat> formats = new Vector<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.DATA_MATRIX);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        // Any decode exception, including zxing's NotFoundException when no code is present,
        // becomes null, which decodePicture reports as decode_failed.
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 二维码内容拆分后至少4段（下标2类型，3设备id）才发出 EventQr
     */
    private void handleDecode(Result result) {
        String text = result == null ? null : result.getText();
        LoggerUtils.e(TAG, "qr:" + text);
        // The text is trimmed and then split on commas. "a,b,c,d" gives 4 fields and passes, while
        // "a,b,c" gives 3 and shows the warning. String.split drops trailing empty fields, so
        // "a,b,c," also counts as 3. Null or empty text gives an empty array.
        String[] strings = TextUtils.isEmpty(text) ? new String[0] : text.trim().split(QR_SEPARATOR);
        if (strings.length < 4) {
            TipDialog.show(this, "无法识别该二维码", TipDialog.TYPE.WARNING);
            return;
        }
        EventQr eventQr = new EventQr();
        eventQr.setStrings(strings);
        // The whole field array goes to subscribers. The screen only finishes on this path, so
        // after a warning the user can pick another image.
        EventBusUtils.getIntance().eventSendMsg(eventQr);
        finish();
    }

    @Override
    protected void destory() {
        // Drops messages that are already queued so they are not handled after teardown.
        handler.removeCallbacksAndMessages(null);
    }
}
