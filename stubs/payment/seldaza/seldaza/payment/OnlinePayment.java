package seldaza.seldaza.payment;

/**
 * Stand-in for the online payment service (a billing service is not rebuilt here). It takes no
 * money and answers unpaid; only test code sets it to paid.
 */
public class OnlinePayment {

    static boolean paid = false;

    /** Asks the service to take the amount; true when it was paid. */
    public static boolean pay(double amount) {
        return paid;
    }
}
