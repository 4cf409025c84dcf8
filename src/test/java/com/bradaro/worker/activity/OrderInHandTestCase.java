package com.bradaro.worker.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import server.BackendServer;
import server.OrdersApi;

/** What the tests of an order in hand share: the driver signed in with his order's details open. */
public abstract class OrderInHandTestCase extends BackendTestCase {
    /**
     * This is null until signIn; signIn also uses it to tell a first call from a later one.
     */
    protected BackendServer.Driver driver;

    /** A new order E1 in the given stage. */
    protected static OrdersApi.Order order(String expressStatus) {
        // Every order here is E1 with fee "2000", so a test adds one order only.
        OrdersApi.Order order = new OrdersApi.Order("E1", "科技园", 22.60, 114.10, "海岸城", 22.52, 114.00, "2000");
        order.expressStatus = expressStatus;
        return order;
    }

    /** The app started (agreement accepted) and a driver signed in. */
    protected BackendServer.Driver signIn(String phone, String name) throws Exception {
        // Launch the app only on the first sign-in of a test.
        if (driver == null) assertNotNull(launch());
        // An existing driver with this phone is reused, so a repeated signIn adds no duplicate.
        driver = server.driver(phone) != null ? server.driver(phone) : server.addDriver(new BackendServer.Driver(phone, "abc123", name, 3));
        // The token is saved straight into the session; no login screen is used.
        UserSession.INSTANCE.getInstance().saveToken(server.issueToken(driver));
        return driver;
    }

    /** The order, taken by the signed-in driver, in the details screen the order lists open. */
    protected OrderTabDetailsActivity openOrder(OrdersApi.Order order) throws Exception {
        order.takenBy = driver.phone;
        // The take time is now, as a just-taken order has.
        order.timeTake = System.currentTimeMillis();
        OrdersApi.of(server).addOrder(order);
        OrderTabDetailsActivity details = this.<OrderTabDetailsActivity>start(new Intent(app, OrderTabDetailsActivity.class).putExtra("orderNo", order.orderNo)).get();
        settle(1000);
        return details;
    }
}
