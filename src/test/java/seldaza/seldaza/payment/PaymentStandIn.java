package seldaza.seldaza.payment;

/** Test code alone sets the online payment stand-in to paid. */
public class PaymentStandIn {

    public static void answerPaid(boolean paid) {
        OnlinePayment.paid = paid;
    }
}
