/*
 * Callback that receives an emoji's unicode text, file path and id.
 */
package com.lormevio.watermarkpunchcamera.observable;

public interface EmojiChange {
    void onChanged(String unicode, String filePath, int id);
}
