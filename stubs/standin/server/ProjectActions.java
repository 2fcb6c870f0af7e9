package standin.server;

/**
 * Stand-in server actions of projects, comments, likes, searches and the static web pages (issue 7).
 */
public class ProjectActions implements StandinServer.Action {

    private final Store store;

    private ProjectActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        ProjectActions actions = new ProjectActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
