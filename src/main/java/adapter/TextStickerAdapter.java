/*
 * Concrete, empty subclass; all binding comes from StickerIconAdapter.
 */
package adapter;

public class TextStickerAdapter extends StickerIconAdapter {
}
