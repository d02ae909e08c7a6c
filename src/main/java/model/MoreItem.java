package model;

/**
 * A "more" row: a count, or a more-indicator when there is none.
 */
public class MoreItem {
    private String count;
    private int moreVisibility;
    private int countVisibility;

    public String getCount() { return count; }
    public int getMoreVisibility() { return moreVisibility; }
    public void setMoreVisibility(int moreVisibility) { this.moreVisibility = moreVisibility; }
    public int getCountVisibility() { return countVisibility; }
    public void setCountVisibility(int countVisibility) { this.countVisibility = countVisibility; }
}
