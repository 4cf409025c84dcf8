package common;

/**
 * A click on a row of the order demo list (OrderAnalogAdapter), given by its position.
 */
public interface OrderAnalogClickListener {

    /**
     * position is the row's position in the adapter.
     */
    void onItemClick(int position);
}
