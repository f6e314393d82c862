/*
 * Adapts two MeStyle3Fragment callbacks to one Kotlin Function1 and returns whatever the chosen
 * handler returns.
 */
package com.dravator.basic.me.fragment;

import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import kotlin.jvm.functions.Function1;

/**
 * Index 0 expects a RequestSiteInfoResult and any other index a Long, so a mismatched value throws
 * ClassCastException.
 */
public final class MeStyle3Callback implements Function1 { public final int caseIndex; public final MeStyle3Fragment fragment; public MeStyle3Callback(MeStyle3Fragment fragment, int caseIndex) { this.caseIndex=caseIndex;this.fragment=fragment; } @Override public final Object invoke(Object value) { switch (caseIndex) { case 0: return MeStyle3Fragment.onSiteInfoLoaded(fragment,(RequestSiteInfoResult)value);default: return MeStyle3Fragment.onUploadTick(fragment,(Long)value); } } }
