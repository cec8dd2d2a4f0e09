/*
 * Runs barcode decoding on the Looper of a worker thread. The constructor sets up one reader that
 * is limited to 1D product and industrial codes, QR and Data Matrix, and the reader is reused for
 * every frame. Each decode message brings a preview frame. The frame is rotated, binarized and
 * decoded, and then a success message with the Result and a greyscale crop, or a failure message,
 * goes to the scan activity's handler. A quit message stops the thread's Looper.
 */
package com.dallelin.serlinkclient.util.qr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.ActivityScanerCode;

import java.util.Hashtable;
import java.util.Vector;

final class DecodeHandler extends Handler {

	/**
	 * Used only for its getHandler(), which receives every decode outcome.
	 */
	ActivityScanerCode	activity	= null;

	private final MultiFormatReader	multiFormatReader;

	DecodeHandler(ActivityScanerCode activity) {
		multiFormatReader = new MultiFormatReader();
		// 初始化解码参数
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
		Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
		// The vector was just created, so it is always empty and this block always runs. It adds
		// eight 1D formats, then QR_CODE and DATA_MATRIX.
		if (decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();

			Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<BarcodeFormat>(5);
			PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
			PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
			PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
			PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);
			Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<BarcodeFormat>(PRODUCT_FORMATS.size() + 4);
			ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
			ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
			ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
			ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
			ONE_D_FORMATS.add(BarcodeFormat.ITF);
			Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<BarcodeFormat>(1);
			QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
			Vector<BarcodeFormat> DATAMATRIX_FORMATS = new Vector<BarcodeFormat>(1);
			DATAMATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
			decodeFormats.addAll(ONE_D_FORMATS);
			decodeFormats.addAll(QR_CODE_FORMATS);
			decodeFormats.addAll(DATAMATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		multiFormatReader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message == null) {
			return;
		}
		// For a decode message, obj holds the frame bytes, arg1 its width and arg2 its height.
		if (message.what == R.id.decode) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			Looper.myLooper().quit();
		}
	}

	/**
	 * Decode the data within the viewfinder rectangle, and time how long it took. For efficiency, reuse the same reader
	 * objects from one decode to the next.
	 * 
	 * @param data
	 *            The YUV preview frame.
	 * @param width
	 *            The width of the preview frame.
	 * @param height
	 *            The height of the preview frame.
	 */
	private void decode(byte[] data, int width, int height) {
		long start = System.currentTimeMillis();
		// Rotates the luminance plane 90 degrees clockwise. Pixel (x, y) moves to row x, column
		// height-1-y, in an image that is height pixels wide. With width 4 and height 3, pixel
		// (0,0) lands at index 2. Only the first width*height bytes are copied. The rest of the
		// array stays zero.
		byte[] rotatedData = new byte[data.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				rotatedData[x * height + height - y - 1] = data[x + y * width];
			}
		}
		// Width and height are passed swapped to match the rotated frame.
		PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotatedData, height, width);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		Result rawResult = null;
		try {
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// continue
		} finally {
			multiFormatReader.reset();
		}
		if (rawResult != null) {
			long end = System.currentTimeMillis();
			Log.d("ContentValues", "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
			Message message = Message.obtain(activity.getHandler(), R.id.decode_succeeded, rawResult);
			Bundle bundle = new Bundle();
			bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message message = Message.obtain(activity.getHandler(), R.id.decode_failed);
			if (message != null) {
				message.sendToTarget();
			}
		}
	}

}
