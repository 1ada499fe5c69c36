/* Stand-in for the guess library's candidate character (not served). */
package com.stark.guesstv.lib.module.bean;

public class GuessOption {

    public String content;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
