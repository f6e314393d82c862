package com.dravator.basic.me.fragment;

import android.view.View;

// Click listener for MeStyleBSGCFragment; caseIndex selects the handler.
public final class MeStyleBSGCClickListener implements View.OnClickListener { public final int caseIndex; public final MeStyleBSGCFragment fragment; public MeStyleBSGCClickListener(MeStyleBSGCFragment fragment, int caseIndex) { this.caseIndex=caseIndex;this.fragment=fragment; } @Override public final void onClick(View view) { switch (caseIndex) { case 0: MeStyleBSGCFragment.onBackClick(fragment,view);break; case 1: MeStyleBSGCFragment.onUserNameClick(fragment,view);break; case 2: MeStyleBSGCFragment.onEditInfoClick(fragment,view);break; case 3: MeStyleBSGCFragment.onUserInfoClick(fragment,view);break; default: MeStyleBSGCFragment.onCloseClick(fragment,view);break; } } }
