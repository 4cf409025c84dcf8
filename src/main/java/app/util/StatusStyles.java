/*
 * Maps a status code to an icon, a colour and a label: codes 3 and 7 each have their own, and
 * every other code gets the equipment-check set.
 */
package app.util;

import android.content.Context;

import com.bradaro.worker.R;

public class StatusStyles {

    public static int iconFor(int statusCode) {
        if (statusCode == 3) return R.drawable.icon_punishment_online;
        if (statusCode == 7) return R.drawable.icon_punishment_system;
        return R.drawable.icon_punishment_equip_check;
    }

    /**
     * Uses Resources.getColor(int), which resolves the colour without the context theme.
     */
    public static int colorFor(Context c, int statusCode) {
        if (statusCode == 3) return c.getResources().getColor(R.color.app_red);
        if (statusCode == 7) return c.getResources().getColor(R.color.color_FFD150);
        return c.getResources().getColor(R.color.color_333333);
    }

    public static String labelFor(int statusCode) {
        if (statusCode == 3) return "在线惩罚";
        if (statusCode == 7) return "系统惩罚";
        return "装备检测";
    }
}
