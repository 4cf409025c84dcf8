/*
 * Describes one registration item: a picture given either as an int or as an image string, plus a
 * type and a description.
 */
package com.bradaro.worker.bean;

public class RegisterBean {
    private String imageLoadPic;
    private String desc;
    private int type;
    private int registerPic;

    /**
     * Sets registerPic and leaves imageLoadPic null, so a null imageLoadPic shows which form was
     * used.
     */
    public RegisterBean(int registerPic, int type, String desc) {
        this.registerPic = registerPic;
        this.type = type;
        this.desc = desc;
    }

    /**
     * Sets imageLoadPic and leaves registerPic at 0. A null first argument can only match this
     * constructor, since null is not an int.
     */
    public RegisterBean(String imageLoadPic, int type, String desc) {
        this.imageLoadPic = imageLoadPic;
        this.type = type;
        this.desc = desc;
    }

    public RegisterBean() {
    }

    public String getImageLoadPic() {
        return imageLoadPic;
    }

    public void setImageLoadPic(String imageLoadPic) {
        this.imageLoadPic = imageLoadPic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRegisterPic() {
        return registerPic;
    }

    public void setRegisterPic(int registerPic) {
        this.registerPic = registerPic;
    }
}
