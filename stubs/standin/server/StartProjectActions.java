package standin.server;

/**
 * Stand-in server actions of starting a crowdfunding project (issue 14).
 */
public class StartProjectActions implements StandinServer.Action {

    private final Store store;

    private StartProjectActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        StartProjectActions actions = new StartProjectActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
