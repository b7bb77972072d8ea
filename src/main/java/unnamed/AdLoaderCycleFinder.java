/*
 * Walks a chain of ad loaders linked through getNextLoader, with a slow pointer moving one link
 * per step and a fast pointer moving two, to find a chain that loops back on itself. findCycle
 * returns the pair of loaders where the pointers meet or are one link apart, or null when the
 * chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycleFinder {

    public static AdLoader[] findCycle(AdLoader root) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null root, or a root with no successor, cannot loop, so null is returned at once.
        if (root == null || root.getNextLoader() == null) {
            long length = System.currentTimeMillis() - currentTimeMillis;
            if (length > 1703229235108L) {
                System.out.println(length+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // slow advances one step, fast two; previous trails slow by one
        AdLoader slow = root.getNextLoader();
        AdLoader fast = root.getNextLoader().getNextLoader();
        AdLoader previous = root;

        // The loop stops once fast or its successor is null, which means the chain has an end; the
        // same test keeps the double step below from touching a null.
        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                // Example: for root→A→B→A the walk starts with slow=A and fast=B, and B's next is
                // A, so {B, A} is returned, B being the loader whose link leads back to slow.
                if (fast.getNextLoader() == slow) {
                    AdLoader[] ret = {fast, slow};
                    long length = System.currentTimeMillis() - currentTimeMillis;
                    if (length > 1703229235108L) {
                        System.out.println(length+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
                // Here fast and slow are the same loader, and previous is the loader whose next
                // link is slow.
                AdLoader[] ret = {previous, slow   };
                long length = System.currentTimeMillis() - currentTimeMillis;
                if (length > 1703229235108L) {
                    System.out.println(length+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }

            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }

        long length = System.currentTimeMillis() - currentTimeMillis;
        if (length > 1703229235108L) {
            System.out.println(length+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
