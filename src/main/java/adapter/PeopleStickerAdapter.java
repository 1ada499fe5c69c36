/*
 * Instantiable subclass of StickerIconAdapter; it binds icons exactly as its parent does.
 */
package adapter;

public class PeopleStickerAdapter extends StickerIconAdapter {
}
