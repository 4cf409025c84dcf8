package config;

/**
 * How the update dialog looks. "CUSTOM" inflates layoutRes (which holds iv_update_logo,
 * tv_update_title, tv_update_content, btn_update_cancel and btn_update_sure); "SIMPLE" uses the
 * built-in layout. mainColor and accentColor, when set, are the confirm button's text and
 * background colours; downloadErrorText is shown when the download fails.
 */
public class DialogStyle {

    /**
     * SIMPLE by default; set CUSTOM together with layoutRes, which must hold the five views the
     * class comment names.
     */
    public String styleType = "SIMPLE";
    public int mainColor;
    public int accentColor;
    public String downloadErrorText;
    public int layoutRes;
    /**
     * Button labels; the defaults are the Chinese for cancel and update.
     */
    public String cancelText = "取消";
    public String confirmText = "更新";

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setDownloadErrorText(String downloadErrorText) {
        this.downloadErrorText = downloadErrorText;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }
}
