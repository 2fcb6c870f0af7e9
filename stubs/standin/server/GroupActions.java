package standin.server;

/**
 * Stand-in server actions of project fan groups, announcements, members and messages (issue 10).
 */
public class GroupActions implements StandinServer.Action {

    private final Store store;

    private GroupActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        GroupActions actions = new GroupActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
