// Stand-in for the billing library's account identifiers of a purchase.
package B0;

public final class a_2 {
    public final String a;

    public a_2(String accountId, String profileId) {
        this.a = accountId;
    }
}
