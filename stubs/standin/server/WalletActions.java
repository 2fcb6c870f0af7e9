package standin.server;

/**
 * Stand-in server actions of the wallet: recharge, withdrawal, bank cards and their records (issue 12).
 */
public class WalletActions implements StandinServer.Action {

    private final Store store;

    private WalletActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        WalletActions actions = new WalletActions(server.store());
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            default:
                throw new IllegalArgumentException(req.a);
        }
    }
}
