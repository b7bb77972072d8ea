/*
 * Wraps one AdConfig7 and answers whether its request-frequency config turns on high-price unshown
 * recycling.
 */
package unnamed;

public class ConfigHolder {
    private final AdConfig7 info;

    public ConfigHolder(AdConfig7 info) {
        this.info = info;
    }

    public boolean isEnabled() {
        long t=System.currentTimeMillis();
        // Each link in the chain is null-checked, so a missing config or sub-config yields false;
        // only a status of exactly 1 enables it.
        boolean res= this.getInfo() != null && this.getInfo().adReqFreqConfig != null && this.getInfo().adReqFreqConfig.highPriceUnshowRecycleStatus == 1;
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229234990L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public AdConfig7 getInfo() {
        long t=System.currentTimeMillis();
        AdConfig7 r=info;
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229234990L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
