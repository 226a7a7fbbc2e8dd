/*
 * Plain data record for one wallpaper entry: a big-picture string, a small-picture URL with its
 * width and height, a title and a second type string, each read and written through a getter and
 * setter.
 */
package umhq.com.slgkpcevbty.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport lets instances be saved to and queried from the LitePal database, and
 * Serializable lets a whole record be put into an Intent or Bundle.
 */
public class WallpaperModel extends LitePalSupport implements Serializable {

    private String bigPicture;
    /**
     * LitePal maps a long field named id to the table's primary key.
     */
    private long id;
    /**
     * Pairs with smallPictureW for the small picture at smallPictureUrl; no range is checked here.
     */
    private int smallPictureH;
    private String smallPictureUrl;
    private int smallPictureW;
    private String title;
    private String type2;

    public String getBigPicture() {
        return bigPicture;
    }

    public long getId() {
        return id;
    }

    public int getSmallPictureH() {
        return smallPictureH;
    }

    public String getSmallPictureUrl() {
        return smallPictureUrl;
    }

    public int getSmallPictureW() {
        return smallPictureW;
    }

    public String getTitle() {
        return title;
    }

    public String getType2() {
        return type2;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSmallPictureH(int smallPictureH) {
        this.smallPictureH = smallPictureH;
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    public void setSmallPictureW(int smallPictureW) {
        this.smallPictureW = smallPictureW;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }
}
