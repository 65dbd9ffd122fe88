package com.lormevio.watermarkpunchcamera.gifmaker;

import android.graphics.Bitmap;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Writes an animated GIF89a from Bitmaps: start(out), setRepeat, setDelay, then addFrame for each
 * frame and finish. The encoding (colour quantisation, LZW) is done by com.squareup:gifencoder.
 * The first frame sets the picture size; later frames of another size are scaled to it.
 */
public class AnimatedGifEncoder {

    private OutputStream out;
    private GifEncoder encoder;
    private int width;
    private int height;
    /**
     * How often the animation plays again; 0 loops it for ever.
     */
    private int repeat;
    /**
     * Time each frame is shown, in milliseconds.
     */
    private int delay;

    /**
     * Starts a GIF on the given stream; the caller closes the stream after finish.
     */
    public void start(OutputStream os) {
        out = os;
        encoder = null;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setDelay(int ms) {
        this.delay = ms;
    }

    /**
     * Appends one frame. Returns false, adding nothing, for a null frame, before start, or when
     * the stream fails.
     */
    public boolean addFrame(Bitmap frame) {
        if (frame == null || out == null) {
            return false;
        }
        try {
            if (encoder == null) {
                width = frame.getWidth();
                height = frame.getHeight();
                encoder = new GifEncoder(out, width, height, repeat);
            }
            Bitmap sized = frame.getWidth() == width && frame.getHeight() == height
                    ? frame : Bitmap.createScaledBitmap(frame, width, height, true);
            int[] pixels = new int[width * height];
            sized.getPixels(pixels, 0, width, 0, 0, width, height);
            encoder.addImage(pixels, width, new ImageOptions().setDelay(delay, TimeUnit.MILLISECONDS));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the GIF trailer and flushes the stream. Returns false when no frame was added or the
     * stream fails.
     */
    public boolean finish() {
        if (encoder == null) {
            return false;
        }
        try {
            encoder.finishEncoding();
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            encoder = null;
            out = null;
        }
    }
}
