package standin.server;

/**
 * Stand-in server actions of information: article categories, lists, search and likes (issue 9).
 */
public class ArticleActions implements StandinServer.Action {

    private final Store store;

    private ArticleActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        ArticleActions actions = new ArticleActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
