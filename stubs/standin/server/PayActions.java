package standin.server;

/**
 * Stand-in server actions of supporting a project, paying, pay password and receipt addresses (issue 8).
 */
public class PayActions implements StandinServer.Action {

    private final Store store;

    private PayActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        PayActions actions = new PayActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
