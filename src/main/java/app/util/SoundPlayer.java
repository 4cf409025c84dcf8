/*
 * Wraps one static SoundPool, shared by the whole app, that maps sound types 1 to 9 to raw
 * resources. init drops any previous pool and loads every sound; play looks a type up and plays it
 * once at full volume. On any failure during play the pool is released and rebuilt from the
 * application instance, so a later call can succeed.
 */
package app.util;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.bradaro.worker.R;
import com.bradaro.worker.view.App;

public class SoundPlayer {
    public static SoundPool soundPool;
    public static SparseIntArray soundIds = new SparseIntArray();
    public static long lastPlayTime = 0;
    public static void init(Context context){
        try {
            // Releasing first clears soundIds, which lets the size check below reload every sound
            // into the new pool.
            release();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(3)
                    .build();
            if (soundIds == null || soundIds.size() == 0){
                soundIds = new SparseIntArray();
                soundIds.put(1, soundPool.load(context, R.raw.order, 1));
                soundIds.put(2, soundPool.load(context, R.raw.balance, 1));
                soundIds.put(3, soundPool.load(context, R.raw.no_balance, 1));
                soundIds.put(4, soundPool.load(context, R.raw.starts, 1));
                soundIds.put(5, soundPool.load(context, R.raw.el_tip, 1));
                soundIds.put(6, soundPool.load(context, R.raw.single_dropout, 1));
                soundIds.put(7, soundPool.load(context, R.raw.shift_message_face, 1));
                soundIds.put(8, soundPool.load(context, R.raw.airdrop_point, 1));
                soundIds.put(9, soundPool.load(context, R.raw.airdrop_success, 1));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void play(int type){
        try {
            if (type == 1) {
                // Only type 1 is throttled: a request within 4000 ms of the last one played is
                // dropped, so calls at 0 s and 3 s play once.
                if (System.currentTimeMillis() - lastPlayTime < 4000) {
                    return;
                }
                lastPlayTime = System.currentTimeMillis();
            }
            // An unknown type reads as 0 from the SparseIntArray, its default for a missing key.
            soundPool.play(soundIds.get(type), 1f, 1f, 0, 0, 1f);
        }catch (Exception e){
            e.printStackTrace();
            // Also reached when init was never called and soundPool is null; the pool is rebuilt,
            // but the requested sound is not played again.
            release();
            init(App.getInstance());
        }
    }

    public static void release(){
        try {
            if (soundPool != null) {
                soundPool.autoPause();
                soundPool.release();
                soundPool = null;
                soundIds.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
