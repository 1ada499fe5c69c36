/*
 * Empty concrete subclass that makes the abstract StickerIconAdapter instantiable unchanged.
 */
package adapter;

public class EmotionStickerAdapter extends StickerIconAdapter {
}
