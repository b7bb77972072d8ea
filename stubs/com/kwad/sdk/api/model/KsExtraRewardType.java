// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
