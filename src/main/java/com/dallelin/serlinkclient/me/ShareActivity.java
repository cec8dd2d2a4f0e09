/*
 * Builds a QR code of the share_url string once in init and keeps the bitmap in qrBitmap, which
 * both the on-screen image and the save action use. The share row sends the app name and address
 * as plain text through a chooser. The save button writes qrBitmap as a PNG into the app's
 * pictures folder. If the code could not be built, the image stays unset and save only reports
 * failure.
 */
package com.dallelin.serlinkclient.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 推荐给好友：应用分享地址的二维码，可分享地址或保存二维码图片
 */
public class ShareActivity extends BaseActivity<Presenter> implements IBaseView {

    private static final String TAG = ShareActivity.class.getName();
    /**
     * Requested width and height, in pixels, of the QR bitmap.
     */
    private static final int QR_SIZE = 600;

    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ra_qrcode)
    RelativeLayout raQrcode;

    private String shareUrl;
    private Bitmap qrBitmap;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    public void init() {
        tvTitle.setText(getResources().getString(R.string.share_title));
        shareUrl = getResources().getString(R.string.share_url);
        // Built once here so share and save reuse the same bitmap; a null result leaves the image
        // view unchanged.
        qrBitmap = createQRCode(shareUrl, QR_SIZE);
        if (qrBitmap != null) {
            ivQrcode.setImageBitmap(qrBitmap);
        }
        ivBack.setOnClickListener(noDoubleClickListener);
        llShare.setOnClickListener(noDoubleClickListener);
        tvSave.setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.ll_share:
                    share();
                    break;
                case R.id.tv_save:
                    save();
                    break;
            }
        }
    };

    /**
     * 生成二维码图片
     */
    private Bitmap createQRCode(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text be encoded, and a margin of 1 module keeps the quiet zone
            // around the code narrow.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // ZXing scales the matrix to at least the requested size, so each matrix cell becomes
            // one pixel of the bitmap.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row; with width 600, the cell at x 5, y 2 goes to
                    // index 2 * 600 + 5 = 1205.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LoggerUtils.e(TAG, "createQRCode:" + e.getMessage());
            return null;
        }
    }

    /**
     * 分享应用地址
     */
    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " " + shareUrl);
        // The chooser lets the user pick any app that accepts plain text, titled with the share
        // title.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_title)));
    }

    /**
     * 保存二维码到应用的图片目录
     */
    private void save() {
        if (qrBitmap == null) {
            ToastUtil.show(this, getResources().getString(R.string.share_save_failure));
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null when external storage is unavailable, so the app's
        // internal files folder is used instead.
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A fixed name means each save overwrites the previous image.
        File file = new File(dir, "serlink_qrcode.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless; try-with-resources
            // closes the stream even when writing fails.
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            ToastUtil.show(this, getResources().getString(R.string.share_save_success) + file.getAbsolutePath());
        } catch (IOException e) {
            LoggerUtils.e(TAG, "save:" + e.getMessage());
            ToastUtil.show(this, getResources().getString(R.string.share_save_failure));
        }
    }
}
