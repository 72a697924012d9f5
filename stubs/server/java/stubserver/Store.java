// Stands in for the app's backend (stubs/server): the store's offer after a declined top-up, and the crediting of a paid order.
package stubserver;

import com.google.gson.JsonObject;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the store needs besides Backend's products, ways and orders: the offer the server makes
 * when a user says "no thanks" to a top-up (/v1/user/card/no_thank answers it as its error code:
 * 777 VIP store, 888 diamond store, 1000 a reward ad, 8xxx a store dialog, 999 none), and the
 * crediting of an order once its payment is confirmed. No payment service confirms one here:
 * only a test calls {@link #markPaid}.
 */
public final class Store {

    /** A VIP plan's term in its name or bonus: "1 week", "3 months", "7 days". */
    private static final Pattern TERM = Pattern.compile("(\\d+) (day|week|month|year)s?\\b", Pattern.CASE_INSENSITIVE);

    private final Backend backend;
    /** The offer made to a user after "no thanks", by user id; none (999) when unset. */
    public final Map<Integer, String> noThankOffer = new HashMap<>();

    Store(Backend backend) {
        this.backend = backend;
        backend.routes.put("/v1/user/card/no_thank", (u, p) -> {
            throw new Backend.ApiError(noThankOffer.getOrDefault(u.id, "999"), "Another offer");
        });
    }

    /**
     * The order's payment is confirmed (test only): it is paid and its product credited, diamonds
     * (the name's and the bonus's numbers), VIP (lifetime, or for the term its name or bonus gives), or chat cards.
     */
    public void markPaid(String orderNo) {
        synchronized (backend) {
            Backend.Order order = backend.order(orderNo);
            Backend.User u = backend.user(order.userId);
            JsonObject product = order.product;
            int count = number(product.get("name").getAsString());
            String bonusText = product.get("bonus_describe").getAsString();
            // A VIP plan's term ("VIP 1 month", or "VIP 7 days" as its bonus) is no diamonds.
            int bonus = TERM.matcher(bonusText).find() ? 0 : number(bonusText);
            order.paid = true;
            switch (product.get("type").getAsInt()) {
                case 2 -> {
                    Matcher term = TERM.matcher(product.get("name").getAsString() + " " + bonusText);
                    if (!term.find()) {
                        u.vipState = 1;
                    } else {
                        Backend.addVip(u, Long.parseLong(term.group(1)), ChronoUnit.valueOf(term.group(2).toUpperCase(Locale.ROOT) + "S"));
                    }
                    u.diamonds += bonus;
                }
                case 3 -> u.cardNum += count;
                default -> u.diamonds += count + bonus;
            }
        }
    }

    /** Orders the app created, oldest first. */
    public List<Backend.Order> orders() {
        synchronized (backend) {
            return backend.orders();
        }
    }

    private static int number(String text) {
        Matcher m = Pattern.compile("\\d+").matcher(text);
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }
}
