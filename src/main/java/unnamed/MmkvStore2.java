/*
 * Static entry point that returns the MMKV instance MmkvManager provides for the given mmap ID,
 * without caching it here.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore2 {
    public static MMKV openStore(String mmapID) {
        long tt = System.currentTimeMillis();
        MMKV rtv = MmkvManager.getMmkv(mmapID);
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229235004L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rtv;
    }
}
