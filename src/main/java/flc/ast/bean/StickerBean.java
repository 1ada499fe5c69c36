package flc.ast.bean;

/**
 * A picture from the resources (sticker or background) and whether it is chosen.
 */
public class StickerBean {

    private int stickerIcon;
    private boolean selected;

    public StickerBean(int icon) {
        this.stickerIcon = icon;
    }

    public int getStickerIcon() {
        return stickerIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
