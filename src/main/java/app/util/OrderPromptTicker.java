/*
 * Keeps a shared list of TimeOrderBean entries and, once registered with TaskHub under its class
 * name, counts each order down on every onConfirm callback and plays sound 7 when an order's count
 * drops below its threshold. updateOrders replaces the list, keeps per-order sound state for
 * orders that reappear, and registers the callback if needed; clearOrders empties the list and
 * unregisters. The registered flag keeps the callback from being registered twice.
 */
package app.util;

import com.bradaro.worker.bean.TimeOrderBean;
import com.bradaro.worker.listener.ConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class OrderPromptTicker implements ConfirmListener {
    public List<TimeOrderBean> orders = new ArrayList<>();
    public static OrderPromptTicker instance;
    public boolean registered = false;

    public static OrderPromptTicker getInstance() {
        if (instance == null) {
            instance = new OrderPromptTicker();
        }
        return instance;
    }

    @Override
    public void onConfirm() {
        if (orders == null || orders.size() <= 0) {
            return;
        }
        for (TimeOrderBean orderBean : orders) {
            // Orders whose count is already below 1 are neither decremented nor prompted.
            if (orderBean.getCountTime() < 1) {
                continue;
            }
            // Prompt tone type 12 counts down the distribution timer; every other type counts down
            // the pick-up timer.
            if (orderBean.getPromptToneType() == 12) {
                orderBean.setDistributionCountdownTime(orderBean.getDistributionCountdownTime() - 1);
            } else {
                orderBean.setPickUpCountdownTime(orderBean.getPickUpCountdownTime() - 1);
            }
            if (orderBean.getCountTime() < orderBean.getPlaybackThreshold() * 60 && !orderBean.isNotNeedPlay()) {
                // Repeat mode 2 plays once and then sets notNeedPlay, which the check above uses
                // to silence the order from then on; other modes replay after promptInterval
                // minutes, e.g. 2 needs a 120,000 ms gap since playSoundTime.
                if (orderBean.getRepeatPrompt() == 2) {
                    SoundPlayer.play(7);
                    orderBean.setNotNeedPlay(true);
                } else {
                    if (!((System.currentTimeMillis() - orderBean.getPlaySoundTime()) < orderBean.getPromptInterval() * 60 * 1000)) {
                        SoundPlayer.play(7);
                        orderBean.setPlaySoundTime(System.currentTimeMillis());
                    }
                }
            }
        }
    }

    public void register() {
        TaskHub.INSTANCE.register(OrderPromptTicker.class.getName(), this::onConfirm);
        registered = true;
    }

    public void clearOrders() {
        orders.clear();
        TaskHub.INSTANCE.unregister(OrderPromptTicker.class.getName());
        registered = false;
    }

    public void updateOrders(List<TimeOrderBean> list) {
        if (list != null && orders.size() > 0) {
            for (TimeOrderBean timeOrderBean : orders) {
                for (TimeOrderBean order : list) {
                    // Sound state carries over only when both order number and prompt tone type
                    // match, so an order whose tone type changed starts with a fresh playSoundTime
                    // and notNeedPlay.
                    if (timeOrderBean.getOrderNo().equals(order.getOrderNo())) {
                        if (timeOrderBean.getPromptToneType().equals(order.getPromptToneType())) {
                            order.setPlaySoundTime(timeOrderBean.getPlaySoundTime());
                            order.setNotNeedPlay(timeOrderBean.isNotNeedPlay());
                        }
                    }
                }
            }
        }
        // Cleared only after the copy loop, which reads the old entries; the new beans are added
        // by reference, so onConfirm changes the caller's objects.
        orders.clear();
        if (list != null && list.size() > 0) {
            orders.addAll(list);
        }
        if (!registered) {
            register();
        }
    }
}
