package app.util;

/**
 * The gender codes the server uses (1 male, 2 female) and their labels.
 */
public final class SexLabels {

    /**
     * Codes as sent by the server. getSexLabel maps only these two.
     */
    private static final int SEX_BOY = 1;
    private static final int SEX_GIRL = 2;

    private SexLabels() {
    }

    public static int getSexBoy() {
        return SEX_BOY;
    }

    public static int getSexGirl() {
        return SEX_GIRL;
    }

    /** "男" for 1, "女" for 2, "" for any other code. */
    public static String getSexLabel(int sex) {
        switch (sex) {
            case SEX_BOY:
                return "男";
            case SEX_GIRL:
                return "女";
            default:
                // Unset or unknown codes such as 0 show no label rather than a wrong one.
                return "";
        }
    }
}
