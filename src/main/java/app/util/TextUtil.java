package app.util;

public class TextUtil
{
    /**
     * 处理：输入的手机号
     *
     * @param mobile 手机号
     * @return 处理后的文本
     */
    public static String maskMiddle(String mobile)
    {
        // Needs at least 7 characters, or substring throws; "13812345678" becomes "138 **** 5678".
        return mobile.substring(0, 3) + " **** " + mobile.substring(mobile.length() - 4);
    }

    /**
     * 处理：输入的身份证号、银行卡号
     *
     * @param number 身份证号、银行卡号
     * @return 处理后的文本
     */
    public static String groupDigits(String number)
    {
        // The second index is computed on the original length but applied after the first insert,
        // so the space lands before the last 4 characters; "123456789" gives "123 45 6789".
        return new StringBuilder(number).insert(3, " ").insert(number.length() - 3, " ").toString();
    }

    /**
     * 检查CharSequence对象是否为Empty或Null；
     * CharSequence对象：包括String，StringBuilder，StringBuffer。
     *
     * @param s CharSequence对象：包括String，StringBuilder，StringBuffer
     * @return 如果Empty/Null则true, 否则false
     */
    public static boolean isEmptyOrNull(CharSequence s)
    {
        // The literal text "null" counts as empty too, but only when s is a String, since equals
        // is exact.
        return s == null || s.length() == 0 || s.equals("null");
    }

    public static boolean isNotEmpty(String s)
    {
        return s != null && s.length() > 0;
    }
}
