// Stand-in for the billing library's purchases-updated listener.
package y0;

import java.util.List;

public interface m_2 {
    void f(f_2 billingResult, List list);
}
