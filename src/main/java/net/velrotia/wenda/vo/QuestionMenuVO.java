/*
 * A mutable menu entry whose img is a drawable resource id and whose title is a string resource
 * id, bound by QuestionDetailMenuAdapter through setImageResource and setText.
 */
package net.velrotia.wenda.vo;

/**
 * One entry of the question detail's drawer menu: an icon and a title, both resource ids.
 */
public class QuestionMenuVO {
    private int img;
    private int title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
