// Stand-in for the MSA/MIIT OAID SDK (closed SDK, no registry serves it): the ids a device supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
