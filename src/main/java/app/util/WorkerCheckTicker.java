/*
 * Keeps an ordered list of CheckWorkerBean entries plus an optional currentWorker, and once
 * registered with TaskHub advances each of them by one on every onConfirm callback. After each
 * step it drops finished entries from the head and posts the head's remaining count on the
 * "check_worker" LiveDataBus key, or, when none remain, unregisters and posts "closeCheck" true
 * and "show_count" false. The currentWorker count goes to "SingleCount" separately. updateWorkers
 * replaces the list, keeps each entry's last play time by dtId, and registers on first use.
 */
package app.util;

import com.bradaro.worker.bean.CheckWorkerBean;
import com.bradaro.worker.listener.ConfirmListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WorkerCheckTicker implements ConfirmListener {
    public List<CheckWorkerBean> workers = new ArrayList<>();
    public CheckWorkerBean currentWorker;
    public static WorkerCheckTicker instance;
    public boolean registered = false;
    public boolean soundEnabled = false;

    public static WorkerCheckTicker getInstance() {
        if (instance == null) {
            instance = new WorkerCheckTicker() ;
        }
        return instance;
    }

    @Override
    public void onConfirm() {
        if(currentWorker != null){
            // currentWorker advances before the empty-list return, so it keeps counting even when
            // the list is empty.
            currentWorker.setCurrentTime(currentWorker.getCurrentTime() + 1);
            LiveDataBus.get().with("SingleCount",Integer.class).setValue(currentWorker.getCountDown() - currentWorker.getCurrentTime());
        }
        // An empty list returns here without sending the close events below.
        if (workers == null || workers.size() <= 0){return;}
        for(CheckWorkerBean workerBean : workers){
            workerBean.setCurrentTime(1 + workerBean.getCurrentTime());
            // Sound 6 plays only when soundEnabled is set and openSound is exactly 1, at most once
            // per soundTriggerInterval minutes, e.g. 3 needs 180,000 ms since playTime.
            if (soundEnabled
                    && workerBean.getOpenSound() != null
                    && workerBean.getOpenSound() == 1
                    && !((System.currentTimeMillis() - workerBean.getPlayTime()) < workerBean.getSoundTriggerInterval() * 60 * 1000)){
                SoundPlayer.play(6);
                workerBean.setPlayTime(System.currentTimeMillis());
            }
        }

        // Only leading entries are removed, so an expired entry behind a running one stays until
        // everything before it has expired.
        removeExpired();
        if(workers.size() > 0){
            LiveDataBus.get().with("check_worker", Integer.class).setValue(workers.get(0).getCountDown() - workers.get(0).getCurrentTime());
        }else {
            clearWorkers();
            LiveDataBus.get().with("closeCheck",Boolean.class).setValue(true);
            LiveDataBus.get().with("show_count",Boolean.class).setValue(false);
        }
    }

    public void register(){
        TaskHub.INSTANCE.register(WorkerCheckTicker.class.getName(),this::onConfirm);
        registered = true;
    }

    public boolean hasWorkers(){
        return workers != null && workers.size() > 0;
    }

    public void clearWorkers(){
        if(workers != null ){
            workers.clear();
        }
        currentWorker = null;
        TaskHub.INSTANCE.unregister(WorkerCheckTicker.class.getName());
        registered = false;
    }

    // 依次移除已倒计时结束的条目
    public final void removeExpired(){
        // Recurses until the head is still running or the list is empty; e.g. heads at 5 of 5 and
        // then 3 of 3 are both removed in one call.
        if(workers.size() > 0 && workers.get(0).getCurrentTime() >= workers.get(0).getCountDown()){
            workers.remove(0);
            removeExpired();
        }
    }

    public void setCurrentWorker(CheckWorkerBean workerBean){
        this.currentWorker = workerBean;
    }

    public void updateWorkers(List<CheckWorkerBean> list,CheckWorkerBean checkWorkerBean){
        // A null or empty list clears everything and posts "show_count" false.
        if(list == null || list.size() == 0){
            clearWorkers();
            LiveDataBus.get().with("show_count",Boolean.class).postValue(false);
            return;
        }

        if(workers != null && workers.size() > 0){
            for(CheckWorkerBean oldWorker:workers){
                for(CheckWorkerBean newWorker:list){
                    // Objects.equals also matches two null dtIds.
                    if(Objects.equals(oldWorker.getDtId(),newWorker.getDtId())){
                        newWorker.setPlayTime(oldWorker.getPlayTime());
                    }
                }
            }
        }
        if(workers == null){
            workers = new ArrayList<>();
        }else{
            workers.clear();
        }
        // Replaced on every non-empty update, even with null.
        currentWorker = checkWorkerBean;

        workers.addAll(list);
        LiveDataBus.get().with("show_count",Boolean.class).postValue(true);
        if(!registered){
            // Read from Hawk only when registering, defaulting to true when the key is missing;
            // while registered, later updates keep the earlier value.
            this.soundEnabled = Hawk.get("openSoundByDevice", true);
            register();
        }
    }
}
