package standin.billing;

/**
 * A stand-in for the Alipay payment service (billing; no Alipay app or account can be had here):
 * the cashier that takes a signed order and answers Alipay's result code. This one answers
 * "6001", cancelled by the user, so nothing is ever paid. The cashier is a seam: only a test may
 * put one in its place.
 */
public class AlipayStandin {
    public static final String PAID = "9000";
    public static final String CONFIRMING = "8000";
    public static final String CANCELLED = "6001";

    public interface Cashier {
        String pay(String orderInfo);
    }

    public static Cashier cashier = new Cashier() {
        @Override
        public String pay(String orderInfo) {
            return CANCELLED;
        }
    };

    /** Blocks like the real cashier would: call it off the main thread. */
    public static String pay(String orderInfo) {
        return cashier.pay(orderInfo);
    }
}
