package standin.server;

/**
 * Stand-in server actions of orders, logistics, my projects and a starter's project orders (issue 13).
 */
public class OrderActions implements StandinServer.Action {

    private final Store store;

    private OrderActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        OrderActions actions = new OrderActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
