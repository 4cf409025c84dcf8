package constant;

/**
 * Register states of a worker (WorkerInfoBean.registerStatus), by position: 0 registration not
 * finished, 1 waiting for review, 2 review failed, 5 approved.
 * And the register step flags (WorkerInfoBean.registerStepFlag): 0 steps not finished, 1 finished.
 */
public final class RegisterStatusCodes {
    /**
     * Index and value coincide here, so CODES[5] is 5, the approved state.
     */
    public static final int[] CODES = {0, 1, 2, 3, 4, 5};

    /**
     * Step flags as strings, for comparison with registerStepFlag: codes[1] is "1", finished.
     */
    public static final String[] codes = {"0", "1"};

    private RegisterStatusCodes() {
    }
}
