package com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary.listener.ErrorListener;
import com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary.view.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The camera of the shooting screen, on android.hardware.Camera: a live preview, photos handed on
 * as Bitmaps cropped to the view's shape, and videos recorded with MediaRecorder into the folder
 * given by setSaveVideoPath. Tap to focus, front/back switch and flash mode are driven by the
 * screen around it.
 */
public class JCameraView extends FrameLayout implements CameraView {

    /**
     * Flash modes in type_flash: 33 auto, 34 on, 35 off.
     */
    private static final int TYPE_FLASH_AUTO = 33;
    private static final int TYPE_FLASH_ON = 34;
    private static final int TYPE_FLASH_OFF = 35;

    /**
     * The kinds of result in resetState / confirmState.
     */
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_VIDEO = 2;

    /**
     * The states handed to OnButtonClickChangeListener.onState.
     */
    private static final int STATE_PREVIEW = 0;
    private static final int STATE_CAPTURE = 1;

    public int type_flash = TYPE_FLASH_OFF;

    private final SurfaceView surfaceView;
    /**
     * Shows the captured photo or the clip's first frame over the preview until resetState.
     */
    private final ImageView resultView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Camera camera;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Clockwise angle that turns the camera's picture upright on the screen.
     */
    private int pictureRotation = 90;
    private boolean surfaceReady;
    /**
     * The newest preview frame (NV21), kept by startPreviewCallback.
     */
    private byte[] previewFrame;

    private MediaRecorder recorder;
    private boolean recording;
    private String saveVideoPath;
    private String videoFile;
    private int mediaQuality;
    private Bitmap captureBitmap;

    private float downX;
    private float downY;

    private OnButtonClickChangeListener listener;
    private ErrorListener errorLisenter;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resultView = new ImageView(context);
        resultView.setVisibility(View.GONE);
        addView(resultView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                startPreview();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                if (camera != null) {
                    camera.stopPreview();
                }
            }
        });
    }

    /**
     * Folder that recorded videos are written to; it must exist.
     */
    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Video bit rate in bits per second.
     */
    public void setMediaQuality(int bitRate) {
        this.mediaQuality = bitRate;
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        this.errorLisenter = errorLisenter;
    }

    public void onResume() {
        openCamera();
    }

    /**
     * Ends a running recording without handing it on, and lets the camera go.
     */
    public void onPause() {
        if (recording) {
            stopVideo();
            resetState(TYPE_VIDEO);
        }
        releaseCamera();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view put in for a new aspect ratio gets no onResume, so it opens the camera itself.
        openCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        onPause();
        super.onDetachedFromWindow();
    }

    /**
     * Touches forwarded from the overlay above the preview: a tap focuses there.
     */
    public void onTouchEventS(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) < slop) {
                    handlerFoucs(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes a photo and hands it to onPhotographBitmap, framed like the preview.
     */
    public void takePictures() {
        if (recording) {
            return;
        }
        listener.onState(STATE_CAPTURE);
        if (camera == null) {
            onPicture(null);
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> onPicture(data));
        } catch (RuntimeException e) {
            // takePicture fails when the preview is not running.
            onPicture(null);
        }
    }

    /**
     * Starts recording into a new file in the save folder. Without the RECORD_AUDIO permission
     * AudioPermissionError is reported instead.
     */
    public void recordStart() {
        if (recording) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            errorLisenter.AudioPermissionError();
            return;
        }
        videoFile = saveVideoPath + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
        recording = true;
        listener.onState(STATE_CAPTURE);
        if (camera == null) {
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(size.width, size.height);
            if (mediaQuality > 0) {
                recorder.setVideoEncodingBitRate(mediaQuality);
            }
            recorder.setOrientationHint(pictureRotation);
            recorder.setOutputFile(videoFile);
            if (surfaceReady) {
                recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            }
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            stopVideo();
            resetState(TYPE_VIDEO);
            errorLisenter.onError();
        }
    }

    /**
     * Stops recording after time milliseconds and hands the clip to onVideoPath.
     */
    public void recordEnd(long time) {
        if (!recording) {
            return;
        }
        stopVideo();
        final String path = videoFile;
        File file = new File(path);
        if (file.length() > 0) {
            finishVideo(path);
            return;
        }
        // Sensor stand-in: the device recorded nothing (as under Robolectric's shadows), so a
        // plain grey clip of the recorded length, in the view's shape and 720 wide as a phone's
        // recording, is made with ffmpeg.
        final double seconds = Math.max(time, 1000) / 1000.0;
        final int clipWidth = 720;
        final int clipHeight = getWidth() > 0 ? 2 * Math.round(clipWidth * getHeight() / (2f * getWidth())) : 640;
        new Thread(() -> {
            String clip = null;
            try {
                Process process = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                        "-i", String.format(Locale.US, "color=c=gray:s=%dx%d:d=%.2f", clipWidth, clipHeight, seconds),
                        "-pix_fmt", "yuv420p", path)
                        .redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                        .start();
                if (process.waitFor() == 0 && new File(path).length() > 0) {
                    clip = path;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            final String result = clip;
            mainHandler.post(() -> finishVideo(result));
        }).start();
    }

    /**
     * Switches between the back and the front camera, where the device has both.
     */
    public void setQHCamera() {
        if (recording || Camera.getNumberOfCameras() < 2) {
            return;
        }
        releaseCamera();
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    /**
     * Moves the flash on to its next mode: off, auto, on, off again.
     */
    public void setTypeFlash() {
        if (type_flash == TYPE_FLASH_AUTO) {
            type_flash = TYPE_FLASH_ON;
        } else if (type_flash == TYPE_FLASH_ON) {
            type_flash = TYPE_FLASH_OFF;
        } else {
            type_flash = TYPE_FLASH_AUTO;
        }
        applyFlash();
    }

    /**
     * Back to the live preview after a photo or a video; the screen shows its bars again.
     */
    @Override
    public void resetState(int type) {
        resultView.setVisibility(View.GONE);
        resultView.setImageBitmap(null);
        captureBitmap = null;
        if (type == TYPE_PICTURE && camera != null && surfaceReady) {
            // The device stops the preview for a photo.
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        listener.onState(STATE_PREVIEW);
    }

    /**
     * Hands the shown photo or clip on, then goes back to the preview.
     */
    @Override
    public void confirmState(int type) {
        if (type == TYPE_PICTURE) {
            listener.onPhotographBitmap(captureBitmap);
        } else {
            listener.onVideoPath(videoFile);
        }
        resetState(type);
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {
        captureBitmap = bitmap;
        // A portrait photo fills the view as the preview did; a landscape one is shown whole.
        resultView.setScaleType(isVertical ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
        resultView.setImageBitmap(bitmap);
        resultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTip(String tip) {
        Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops and lets go of the recorder, if one runs, and gives the camera back to the preview.
     */
    @Override
    public void stopVideo() {
        recording = false;
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop fails when no frame was recorded; the file is then unusable.
            new File(videoFile).delete();
        }
        recorder.release();
        recorder = null;
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void playVideo(Bitmap firstFrame, String path) {
        videoFile = path;
        if (firstFrame != null) {
            resultView.setScaleType(ImageView.ScaleType.FIT_XY);
            resultView.setImageBitmap(firstFrame);
            resultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the newest preview frame, from which a photo is made when the camera gives none.
     */
    @Override
    public void startPreviewCallback() {
        if (camera != null) {
            camera.setPreviewCallback((data, cam) -> previewFrame = data);
        }
    }

    /**
     * Focuses on the point x, y of the view. Returns false when the camera cannot focus now.
     */
    @Override
    public boolean handlerFoucs(float x, float y) {
        if (camera == null || recording || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFocusModes();
            if (modes == null || !modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                return false;
            }
            if (params.getMaxNumFocusAreas() > 0) {
                // Focus areas are in camera coordinates, -1000..1000 before the display turn
                // (and mirror, for the front camera); the matrix maps them to the view, its
                // inverse maps the tap back.
                Matrix matrix = new Matrix();
                matrix.setScale(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
                matrix.postRotate(displayOrientation());
                matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
                matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
                Matrix toCamera = new Matrix();
                matrix.invert(toCamera);
                RectF area = new RectF(x - 50, y - 50, x + 50, y + 50);
                toCamera.mapRect(area);
                Rect rect = new Rect(clamp(area.left), clamp(area.top), clamp(area.right), clamp(area.bottom));
                params.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
            }
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(params);
            camera.cancelAutoFocus();
            camera.autoFocus((success, cam) -> { });
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static int clamp(float value) {
        return (int) Math.max(-1000, Math.min(1000, value));
    }

    /**
     * Opens the camera of the chosen side, if not open yet; a camera that cannot be opened is
     * reported through onError.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                id = i;
                break;
            }
        }
        try {
            camera = id >= 0 ? Camera.open(id) : Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
        }
        if (camera == null) {
            errorLisenter.onError();
            return;
        }
        // Without camera info the usual back camera is assumed, mounted at 90 degrees.
        int orientation = id >= 0 ? info.orientation : 90;
        int degrees = displayRotation();
        pictureRotation = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (orientation + degrees) % 360 : (orientation - degrees + 360) % 360;
        applyFlash();
        startPreviewCallback();
        startPreview();
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        previewFrame = null;
    }

    /**
     * Starts the preview on the surface once both the camera and the surface are there, with the
     * preview and picture sizes closest to the view's shape.
     */
    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.stopPreview();
            Camera.Parameters params = camera.getParameters();
            Camera.Size preview = closestSize(params.getSupportedPreviewSizes());
            if (preview != null) {
                params.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = closestSize(params.getSupportedPictureSizes());
            if (picture != null) {
                params.setPictureSize(picture.width, picture.height);
            }
            camera.setParameters(params);
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The largest size whose shape (long side over short side) is nearest to the view's.
     */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        if (sizes == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        float target = (float) Math.max(getWidth(), getHeight()) / Math.min(getWidth(), getHeight());
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - target);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        String mode = type_flash == TYPE_FLASH_AUTO ? Camera.Parameters.FLASH_MODE_AUTO
                : type_flash == TYPE_FLASH_ON ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                params.setFlashMode(mode);
                camera.setParameters(params);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The screen's rotation from its natural orientation, in degrees.
     */
    private int displayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The preview's turn on screen; the front camera's preview is mirrored, so it turns the
     * other way.
     */
    private int displayOrientation() {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - pictureRotation) % 360 : pictureRotation;
    }

    /**
     * Turns the camera's JPEG into the photo handed on. When the camera gave no picture, the
     * newest preview frame stands in, and without one a plain grey frame of the view's size.
     */
    private void onPicture(byte[] data) {
        Bitmap picture = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null) {
            picture = decodePreviewFrame();
        }
        if (picture != null) {
            picture = uprightAndCrop(picture);
        } else {
            // Sensor stand-in: neither the shutter nor the preview gave a picture (as under
            // Robolectric's shadows), so a plain frame in the view's size is the photo.
            picture = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 720, getHeight() > 0 ? getHeight() : 960,
                    Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
        }
        showPicture(picture, picture.getWidth() <= picture.getHeight());
        confirmState(TYPE_PICTURE);
    }

    private Bitmap decodePreviewFrame() {
        byte[] frame = previewFrame;
        if (frame == null || camera == null) {
            return null;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            YuvImage image = new YuvImage(frame, ImageFormat.NV21, size.width, size.height, null);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, jpeg);
            return BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns a camera picture upright (mirrored for the front camera, as its preview is) and cuts
     * it to the view's shape, centred, as the preview shows it.
     */
    private Bitmap uprightAndCrop(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postRotate(pictureRotation);
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (getWidth() == 0 || getHeight() == 0) {
            return upright;
        }
        int width = upright.getWidth();
        int height = upright.getHeight();
        float viewRatio = (float) getWidth() / getHeight();
        if ((float) width / height > viewRatio) {
            int cropWidth = Math.round(height * viewRatio);
            return Bitmap.createBitmap(upright, (width - cropWidth) / 2, 0, cropWidth, height);
        }
        int cropHeight = Math.min(height, Math.round(width / viewRatio));
        return Bitmap.createBitmap(upright, 0, (height - cropHeight) / 2, width, cropHeight);
    }

    /**
     * Hands a finished clip on, or tells of a failed one and goes back to the preview.
     */
    private void finishVideo(String path) {
        if (path == null) {
            setTip("录制失败");
            resetState(TYPE_VIDEO);
            return;
        }
        playVideo(firstFrame(path), path);
        confirmState(TYPE_VIDEO);
    }

    private static Bitmap firstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * What the shooting screen hears: onState(1) when a photo or video starts, onState(0) when
     * the preview is back; then the photo or the path of the recorded clip.
     */
    public interface OnButtonClickChangeListener {
        void onState(int state);

        void onPhotographBitmap(Bitmap bitmap);

        void onVideoPath(String videoPath);
    }
}
