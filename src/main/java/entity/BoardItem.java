/*
 * A saved board row that Room stores, that travels between screens as a Parcelable, and that can
 * be copied with clone. The parcel constructor and writeToParcel must read and write the seven
 * fields in the same order and types; the id comes first, and the deletable flag goes as an int, 1
 * or 0.
 */
package entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved board: one row of badminton-board.db. The board itself is the JSON of a BoardInfoData.
 * Dates are milliseconds since the epoch; a new row takes the time it is built for both.
 */
@Entity(tableName = "board_item")
public class BoardItem implements Parcelable, Cloneable {

    /**
     * Stays zero until Room inserts the row and assigns an id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String boardInfo;
    private long createDate = System.currentTimeMillis();
    /**
     * Field initialisers run in declaration order, so createDate is already set here.
     */
    private long modifyDate = createDate;
    /** The list shows the highest order first; rows of equal order in the order they were saved. */
    private int order;
    private boolean deletable = true;

    public BoardItem() {
    }

    /**
     * Room ignores this constructor and builds rows with the no-argument one.
     */
    @Ignore
    protected BoardItem(Parcel in) {
        id = in.readLong();
        title = in.readString();
        boardInfo = in.readString();
        createDate = in.readLong();
        modifyDate = in.readLong();
        order = in.readInt();
        // Any value other than 1 reads as not deletable.
        deletable = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(boardInfo);
        dest.writeLong(createDate);
        dest.writeLong(modifyDate);
        dest.writeInt(order);
        dest.writeInt(deletable ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BoardItem> CREATOR = new Creator<BoardItem>() {
        @Override
        public BoardItem createFromParcel(Parcel in) {
            return new BoardItem(in);
        }

        @Override
        public BoardItem[] newArray(int size) {
            return new BoardItem[size];
        }
    };

    @Override
    public BoardItem clone() {
        try {
            // A shallow copy: the copy shares the title and board strings and keeps the id, so it
            // still names the same row.
            return (BoardItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBoardInfo() { return boardInfo; }
    public void setBoardInfo(String boardInfo) { this.boardInfo = boardInfo; }
    public long getCreateDate() { return createDate; }
    public void setCreateDate(long createDate) { this.createDate = createDate; }
    public long getModifyDate() { return modifyDate; }
    public void setModifyDate(long modifyDate) { this.modifyDate = modifyDate; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public boolean isDeletable() { return deletable; }
    public void setDeletable(boolean deletable) { this.deletable = deletable; }
}
