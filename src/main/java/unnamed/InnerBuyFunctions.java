/*
 * Combines AdModule and FunctionInnerBuy into one interface with a KEY constant built by
 * StringDecoder when the interface is initialised.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyFunctions extends AdModule, FunctionInnerBuy {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
