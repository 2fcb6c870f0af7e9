package standin.server;

/**
 * Stand-in server actions of the user centre: profile, real name, passwords, e-mail, feedback (issue 11).
 */
public class UserCentreActions implements StandinServer.Action {

    private final Store store;

    private UserCentreActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        UserCentreActions actions = new UserCentreActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
