// Stand-in for the Shuzilm device-id SDK (closed SDK, no registry serves it): receives an id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
