package com.dallelin.serlinkclient.util.qr;

/**
 * Scanner frame source: builds the luminance source that DecodeHandler decodes.
 */
public final class CameraManager {
    private static final CameraManager cameraManager = new CameraManager();

    private CameraManager() {
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** The whole frame (no camera viewfinder is set up, so nothing is cropped away). */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
    }
}
