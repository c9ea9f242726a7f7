package ir.draneza.rainbowkeyboard.model;

/**
 * The key found under a touch: its level (row), its index in that level (-1 for none) and its
 * distance in px from the touch.
 */
public class KeyIDModel {

    int level;
    int index;
    float minLength;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getMinLength() {
        return minLength;
    }

    public void setMinLength(float minLength) {
        this.minLength = minLength;
    }
}
