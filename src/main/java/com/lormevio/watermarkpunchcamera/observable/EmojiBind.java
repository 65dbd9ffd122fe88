/*
 * Keeps one emoji listener in a static field and forwards change messages to it; a new bind
 * replaces the previous listener.
 */
package com.lormevio.watermarkpunchcamera.observable;

public class EmojiBind {
    private static EmojiChange emojiChange;

    public static void bindEmojiChange(EmojiChange emoji) {
        emojiChange = emoji;
    }

    public static void unBindEmojiChange() {
        emojiChange = null;
    }


    public static void sendChangeMessage(String unicode, String filePath, int id) {
        // Messages sent while no listener is bound are dropped.
        if (emojiChange != null) {
            emojiChange.onChanged(unicode, filePath, id);
        }
    }
}
