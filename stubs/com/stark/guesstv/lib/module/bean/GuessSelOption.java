/* Stand-in for the guess library's answer slot (not served): the right character and the option filled in. */
package com.stark.guesstv.lib.module.bean;

public class GuessSelOption {

    public String rightContent;
    public GuessOption option;

    public boolean hasFilled() {
        return option != null;
    }

    public boolean isFillRight() {
        return option != null && rightContent.equals(option.content);
    }
}
