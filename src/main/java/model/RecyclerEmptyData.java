package model;

import java.util.List;

/**
 * What an empty list shows (EmptyViewHolder on viewholder_empty): one text in the colour colorRes.
 * The row's other slots stay blank.
 */
public class RecyclerEmptyData {
    private final String text;
    private int colorRes = android.R.color.black;

    public RecyclerEmptyData(String text) {
        this.text = text;
    }

    public String getText() { return text; }
    public void setColorRes(int colorRes) { this.colorRes = colorRes; }

    public String getFirstName() { return text; }
    public int getFirstTextColor() { return colorRes; }
    public String getSecondName() { return null; }
    public int getSecondTextColor() { return colorRes; }
    public int getFlagImage() { return android.R.color.transparent; }
    public List<Integer> getBackgroundColors() { return null; }
}
