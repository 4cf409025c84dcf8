package common;

import com.bradaro.worker.bean.WorkerInfoBean;

/**
 * The shared session store: the worker info of the logged-in user, cleared (set to null) on logout.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * volatile so a session set on one thread is seen by readers on any other.
     */
    private volatile WorkerInfoBean session;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Pass null on logout.
     */
    public void setSession(WorkerInfoBean session) {
        this.session = session;
    }
}
