package org.fenberex.drivelive.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DkRoadRankService$TtsPlayType {
}
