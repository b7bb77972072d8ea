// Stand-in for the MSA/MIIT OAID SDK (closed SDK, no registry serves it): told once the ids are known.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
